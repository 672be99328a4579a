/*
 * Holds the application component and activity component given at construction as final fields; it
 * has no methods of its own.
 */
package app.di;

public final class SubcomponentFactory {

    public final AppComponent applicationComponent;
    public final ActivityComponentImpl activityComponent;

    public SubcomponentFactory(AppComponent applicationComponent,
                               AppServices services,
                               ActivityComponentImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityComponent = activityComponent;
    }
}
