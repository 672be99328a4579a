/*
 * Numeric version made of long parts, parsed from free-form strings, ordered part by part and then
 * by length, and printed back in dotted form. parse drops trailing zero parts, so "45.0" and "45"
 * compare and hash alike; a null string gives an empty version, printed as "0".
 */
package app.browser.verify;

import androidx.annotation.NonNull;

public final class Version implements Comparable<Version> {
	public final long[] parts;

	public Version(long[] parts) {
		this.parts = parts;
	}

	/**
	 * Parses version string into structured {@link Version} string
	 *
	 * @param str String to parse into {@link Version}
	 * @return {@link Version} instance
	 */
	public static Version parse(String str) {
		if (str == null) {
			return new Version(new long[0]);
		}

		// Any run of non-digits separates parts, so "v1.2-beta3" yields 1, 2 and 3; the leading
		// separator leaves an empty first piece, which is skipped below. Long.parseLong fails on a
		// digit run beyond the long range.
		String[] parts = str.split("[^0-9]+");
		long[] partsNumeric = new long[parts.length];

		int size = 0;
		for (String part : parts) {
			if (!part.isEmpty()) {
				partsNumeric[size++] = Long.parseLong(part);
			}
		}

		// Trailing zero parts are dropped
		while (--size >= 0) {
			if (partsNumeric[size] > 0) {
				break;
			}
		}

		// After the loop, size is the index of the last nonzero part, or -1 when all parts are
		// zero, so ++size is the kept length: "1.2.0" keeps 2 parts and "0.0" keeps none.
		long[] versionNumbers = new long[++size];
		System.arraycopy(partsNumeric, 0, versionNumbers, 0, size);

		return new Version(versionNumbers);
	}

	@Override
	public int compareTo(@NonNull Version other) {
		int startPartsResult = compareParts(this.parts, other.parts);
		if (startPartsResult != 0) {
			return startPartsResult;
		}

		// With equal common prefixes the shorter version is lower, so 1.2 sorts before 1.2.1.
		return this.parts.length < other.parts.length ? -1 : (this.parts.length > other.parts.length ? 1 : 0);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || !(o instanceof Version))
			return false;
		return this.compareTo((Version) o) == 0;
	}

	@Override
	public int hashCode() {
		long[] parts = this.parts;
		int length = parts.length;

		int result = 0;
		for (int i = 0; i < length; ++i) {
			long part = parts[i];
			// The cast keeps only the low 32 bits of each part.
			result = 92821 * result + (int) (~0L & part);
		}

		return result;
	}

	@Override
	public String toString() {
		if (this.parts.length == 0) {
			return "0";
		}

		StringBuilder sb = new StringBuilder();
		sb.append(this.parts[0]);

		for (int i = 1; i < this.parts.length; ++i) {
			sb.append('.').append(this.parts[i]);
		}

		return sb.toString();
	}

	private static int compareParts(long[] v1Parts, long[] v2Parts) {
		for (int i = 0; i < v1Parts.length && i < v2Parts.length; ++i) {
			if (compareSinglePart(v1Parts[i], v2Parts[i]) != 0) {
				return compareSinglePart(v1Parts[i], v2Parts[i]);
			}
		}

		return 0;
	}

	private static int compareSinglePart(long v1Part, long v2Part) {
		return v1Part < v2Part ? -1 : (v1Part > v2Part ? 1 : 0);
	}
}
