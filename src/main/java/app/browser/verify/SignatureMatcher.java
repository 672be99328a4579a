package app.browser.verify;

import androidx.annotation.NonNull;

/**
 * Callback to check if a particular browser can be verified
 *
 */
public interface SignatureMatcher {
	/**
	 * Performs the actual check for whether particular browser is safe
	 *
	 * @param signature Signature to check against
	 * @return true if current browser can be deemed safe
	 */
	boolean matches(@NonNull PackageSignature signature);
}
