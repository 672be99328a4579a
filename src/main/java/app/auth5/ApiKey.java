/*
 * Serves as a value key for an API registration. The hash is computed once from the api, options
 * and account name, and equals compares those same three fields, so equal keys always have equal
 * hashes.
 */
package app.auth5;

import androidx.annotation.Nullable;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

/**
 * Identity of an API registration, compared by api, options and account name.
 */
public final class ApiKey<O extends Api.ApiOptions> {

    public final Api<?> api;
    public final int hash;
    @Nullable
    public final Api.ApiOptions options;
    @Nullable
    public final String accountName;

    public ApiKey(Api<?> api, @Nullable Api.ApiOptions options, @Nullable String accountName) {
        this.api = api;
        this.options = options;
        this.accountName = accountName;

        // The three fields are final, so a hash cached here stays in step with equals. A null
        // options or account name contributes 0 inside the array hash.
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
        return Objects.equal(this.api, other.api)
                && Objects.equal(this.options, other.options)
                && Objects.equal(this.accountName, other.accountName);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
