package app.component

public interface ComponentViewModel {

    public val id: String

    public val type: ComponentType

    /**
     * Adds the type to the id, so one id reused across component types still gives distinct
     * values.
     */
    public val comparator: String
        get() = id + type

    /** The default [comparator], for view models that override it and keep the same value. */
    public object ComparatorHelper {
        public fun comparatorOf(model: ComponentViewModel): String = model.id + model.type
    }
}
