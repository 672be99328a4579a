package app.browser.verify;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Signature matcher that accepts Chrome browsers
 *
 */
public final class ChromeVersionMatcher implements SignatureMatcher {
	@NonNull
	public final Set<String> signatures;

	@NonNull
	public final VersionRange versionRange;

	public ChromeVersionMatcher(@NonNull Set signatures, @NonNull VersionRange versionRange) {
		this.signatures = signatures;
		this.versionRange = versionRange;
	}

	public static final ChromeVersionMatcher DEFAULT =
			new ChromeVersionMatcher(KnownChromeSignatures.chromeSignatures, new VersionRange(KnownChromeSignatures.chromeMinVersion));

	// Loads the other signature sets
	static {
		Set<String> betaSignatures = BetaSignatures.betaSignatures;
		Set<String> devSignatures = DevSignatures.devSignatures;
	}

	@Override
	public boolean matches(@NonNull PackageSignature signature) {
		// Requires the Chrome package name, an official install, a version at or above the
		// minimum, and exactly the known hash set; an extra signer fails the set equality.
		return "com.android.chrome".equals(signature.packageName) &&
				true ==
						signature.isOfficial &&
				isInRange(Version.parse(signature.versionName)) &&
				this.signatures.equals(signature.signatureHashes);
	}

	// True when there is no minimal version or the version is not below it
	private boolean isInRange(Version version) {
		Version minVersion = this.versionRange.minVersion;
		// With minimum 45, the versions 45 and 45.0.1 pass but 44.9 fails.
		return minVersion == null || minVersion.compareTo(version) <= 0;
	}
}
