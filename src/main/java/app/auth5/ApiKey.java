package app.auth5;

import androidx.annotation.Nullable;

import java.util.Arrays;

import api.ApiDefinition;
import util.Objects2;

/**
 * Identity of an API registration, compared by api, options and account name.
 */
public final class ApiKey<O extends ApiDefinition.Options> {

    public final ApiDefinition api;
    public final int hash;
    @Nullable
    public final ApiDefinition.Options options;
    @Nullable
    public final String accountName;

    public ApiKey(ApiDefinition api, @Nullable ApiDefinition.Options options, @Nullable String accountName) {
        this.api = api;
        this.options = options;
        this.accountName = accountName;

        this.hash = Arrays.hashCode(new Object[] { api, options, accountName});
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (object == null) {
            return false;
        }

        if (object == this) {
            return true;
        }

        if (!(object instanceof ApiKey)) {
            return false;
        }

        ApiKey other = (ApiKey) object;
        return Objects2.equal(this.api, other.api)
                && Objects2.equal(this.options, other.options)
                && Objects2.equal(this.accountName, other.accountName);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
