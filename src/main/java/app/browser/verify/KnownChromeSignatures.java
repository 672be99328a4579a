package app.browser.verify;

import java.util.Collections;
import java.util.Set;

/**
 * A list of signature hashes known to belong to Chrome (or a Chrome derivative
 * browser)
 */
public final class KnownChromeSignatures {
	public static final Set<String> chromeSignatures = Collections.singleton("7fmduHKTdHHrlMvldlEqAIlSfii1tl35bxj1OXN5Ve8c4lU6URVu4xtSHc3BVZxS6WWJnxMDhIfQN0N0K2NDJg==");
	/**
	 * The default Chrome matcher rejects Chrome builds whose version is below 45.
	 */
	public static final Version chromeMinVersion = Version.parse("45");
}
