package app.browser.verify;

import androidx.annotation.NonNull;

/**
 * Signature matcher that allows *all* browsers.
 * This is an extremely unsafe matching.
 */
public final class AllowAllMatcher implements SignatureMatcher {
	/**
	 * The matcher is stateless, so one shared instance serves every caller.
	 */
	public static final AllowAllMatcher INSTANCE = new AllowAllMatcher();

	@Override
	public final boolean matches(@NonNull PackageSignature signature) {
		return true;
	}
}
