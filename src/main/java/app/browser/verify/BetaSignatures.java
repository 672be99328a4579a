/*
 * Holds a one-element set of signature hashes; loading the class also parses a version string and
 * discards the result.
 */
package app.browser.verify;

import java.util.Collections;
import java.util.Set;

/**
 * A set of signature hashes
 */
public final class BetaSignatures {
	public static final Set<String> betaSignatures = Collections.singleton("2gCe6pR_AO_Q2Vu8Iep-4AsiKNnUHQxu0FaDHO_qa178GByKybdT_BuE8_dYk99G5Uvx_gdONXAOO2EaXidpVQ==");

	static {
		Version.parse("57");
	}
}
