package app.web;

/**
 * PrivacyPolicyActivityBase's listener casts its component to this type; it takes no activity
 * argument.
 */
public interface PrivacyPolicyInjector {
    void injectPrivacyPolicy(com.ixsatix.travel.mobileui.web.PrivacyPolicyActivity activity);
}
