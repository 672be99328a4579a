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
public final class DevSignatures {
	public static final Set<String> devSignatures = Collections.singleton("ABi2fbt8vkzj7SJ8aD5jc4xJFTDFntdkMrYXL3itsvqY1QIw-dZozdop5rgKNxjbrQAd5nntAGpgh9w84O1Xgg==");

	static {
		Version.parse("4.0");
	}
}
