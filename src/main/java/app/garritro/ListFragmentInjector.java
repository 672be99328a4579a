/*
 * Declares the one method the fragment component uses to inject a GarriTroFragment.
 */
package app.garritro;

public interface ListFragmentInjector {
    public void inject(GarriTroFragment fragment);
}
