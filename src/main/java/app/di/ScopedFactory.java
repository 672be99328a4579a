/*
 * Stores the application component and activity-level services it is built with, as final fields,
 * while implementing os.a_2.
 */
package app.di;

public final class ScopedFactory implements os.a_2 {

    public final AppComponent applicationComponent;
    public final AppServices activityComponent;

    public ScopedFactory(AppComponent applicationComponent,
                         AppServices activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityComponent = activityComponent;
    }
}
