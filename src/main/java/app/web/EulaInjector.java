package app.web;

/**
 * RoadmapEulaActivityBase's listener casts its component to this type; it takes no activity argument.
 */
public interface EulaInjector {
    void injectEula(com.ixsatix.travel.mobileui.web.RoadmapEulaActivity activity);
}
