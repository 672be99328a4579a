// Stand-in (not app code) for androidbrowserhelper's SplashScreenStrategy (see ../TwaLauncher.java):
// the Auth0 SDK names the type and passes none.
package com.google.androidbrowserhelper.trusted.splashscreens;

public interface SplashScreenStrategy {
}
