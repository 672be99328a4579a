package app.auth5;

public final class ComponentHolder {
    public final ComponentDescriptor component;
    public ComponentHolder(ComponentDescriptor component) {
        this.component = component;
    }
}
