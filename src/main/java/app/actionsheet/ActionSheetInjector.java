/*
 * Cast target for the activity component; injects an ActionSheetActivity.
 */
package app.actionsheet;

public interface ActionSheetInjector {
  void injectActionSheetActivity(com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetActivity activity);
}
