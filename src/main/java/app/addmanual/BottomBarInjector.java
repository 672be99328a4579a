/*
 * Declares the hook that injects dependencies into a BottomBar view instance.
 */
package app.addmanual;

import com.ixsatix.travel.mobileui.bottomBar.BottomBar;

public interface BottomBarInjector {
    void injectBottomBar(BottomBar bottomBar);
}
