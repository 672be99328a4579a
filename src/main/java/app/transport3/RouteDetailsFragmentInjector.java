package app.transport3;

/** Fragment-component entry point that injects the route detail screen. */
public interface RouteDetailsFragmentInjector {
  void injectRouteDetailsFragment(RouteDetailsFragment fragment);
}
