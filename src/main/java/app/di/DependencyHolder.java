/*
 * Wraps one AppComponent reference in a holder whose field cannot be reassigned.
 */
package app.di;

public final class DependencyHolder {

    public final AppComponent dependencies;

    public DependencyHolder(AppComponent dependencies) {
        this.dependencies = dependencies;
    }

}
