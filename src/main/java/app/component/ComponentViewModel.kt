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
}
