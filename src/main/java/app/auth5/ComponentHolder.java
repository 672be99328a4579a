/*
 * Wraps one Firebase component in a final public field and adds no behavior.
 */
package app.auth5;

import com.google.firebase.components.Component;

public final class ComponentHolder {
    public final Component<?> component;
    public ComponentHolder(Component<?> component) {
        this.component = component;
    }
}
