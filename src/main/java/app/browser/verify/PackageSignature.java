/*
 * Captures what matchers check about an installed package: its name, its version name, an official
 * flag given by the caller, and the set of SHA-512 digests of its signing certificates, encoded as
 * URL-safe Base64 without line breaks. ChromeVersionMatcher compares that whole set by equality
 * against its known hashes, so the encoding must match theirs exactly. equals and hashCode cover
 * all four fields.
 */
package app.browser.verify;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A full signature of the package.
 */
public final class PackageSignature {
	// Package name
	public final String packageName;
	// SHA-512 hashes of the package signatures, URL-safe base64 encoded
	public final Set<String> signatureHashes;
	// Package version name
	public final String versionName;
	// A value indicating on whether the package is official
	public final Boolean isOfficial;

	/**
	 * Reads info.signatures directly, so info must carry a non-null signatures array; an empty
	 * array gives an empty hash set.
	 */
	public PackageSignature(@NonNull PackageInfo info, boolean isOfficial) throws NoSuchAlgorithmException {
		String packageName = info.packageName;

		Signature[] signatures = info.signatures;
		Set<String> signatureHashes = new HashSet<>();
		for (Signature signature : signatures) {
			byte[] signatureBytes = signature.toByteArray();
			String signatureHash;
			try {
				MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
				signatureHash = Base64.encodeToString(messageDigest.digest(signatureBytes), Base64.URL_SAFE | Base64.NO_WRAP);
			} catch (NoSuchAlgorithmException e) {
				throw new IllegalStateException("Platform does not support" + "SHA-512 hashing");
			}
			// Identical certificates collapse to one set entry.
			signatureHashes.add(signatureHash);
		}
		String versionName = info.versionName;

		this.packageName = packageName;
		this.signatureHashes = signatureHashes;
		this.versionName = versionName;
		this.isOfficial = isOfficial;
	}

	public PackageSignature() {
		throw null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || !(o instanceof PackageSignature))
			return false;
		PackageSignature other = (PackageSignature) o;
		return this.packageName.equals(other.packageName) && this.versionName.equals(other.versionName) && this.isOfficial == other.isOfficial && this.signatureHashes.equals(other.signatureHashes);
	}

	@Override
	public int hashCode() {
		int result = packageName.hashCode();
		// Folds the fields in with multiplier 92821, wrapping on int overflow: a name hash of 1
		// and a version hash of 2 give 92821*1+2 = 92823 before the flag is folded in.
		result = 92821 * result + versionName.hashCode();
		result = 92821 * result + (isOfficial.booleanValue() ? 1 : 0);
		Iterator iterator = signatureHashes.iterator();
		while (iterator.hasNext()) {
			String str = (String) iterator.next();
			result = 92821 * result + str.hashCode();
		}
		return result;
	}
}
