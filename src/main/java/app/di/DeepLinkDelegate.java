/*
 * Combines the app's parser and a registry into one delegate, passing them to the base class in
 * that order.
 */
package app.di;

import app.deeplink.DeepLinkRegistry;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {

    public DeepLinkDelegate(AppDeepLinkParser appParser, DeepLinkRegistry deepLinkRegistry) {
        super(Arrays.asList(appParser, deepLinkRegistry));
    }

}
