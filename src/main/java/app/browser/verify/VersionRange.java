/*
 * Optional lower bound on a version. A null minimum means no bound, and toString gives "any
 * version" or, for example, "45 or higher".
 */
package app.browser.verify;

import androidx.annotation.Nullable;

/**
 * A representation of version interval to match against
 */
public final class VersionRange {
	@Nullable
	public final Version minVersion;

	public VersionRange(@Nullable Version minVersion) {
		this.minVersion = minVersion;
	}

	@Override
	public String toString() {
		if (minVersion == null) {
			return "any version";
		} else {
			return minVersion.toString() + " or higher";
		}
	}
}
