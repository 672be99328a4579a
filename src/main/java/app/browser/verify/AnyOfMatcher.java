/*
 * Combines matchers with logical OR. Each matcher is asked in list order, and the first acceptance
 * ends the search; no acceptance, or an empty list, gives false.
 */
package app.browser.verify;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

public final class AnyOfMatcher implements SignatureMatcher {
	public final List<SignatureMatcher> matchers;

	public AnyOfMatcher(SignatureMatcher... matchers) {
		this.matchers = Arrays.asList(matchers);
	}

	@Override
	public final boolean matches(@NonNull PackageSignature signature) {
		for (SignatureMatcher matcher : matchers) {
			if (matcher.matches(signature)) {
				return true;
			}
		}
		return false;
	}
}
