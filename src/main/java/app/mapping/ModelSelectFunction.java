package app.mapping;

import kotlin.jvm.functions.Function1;

/**
 * Delegates to the function; index is ignored, so instances differing only by index act alike.
 */
public final class ModelSelectFunction implements io.reactivex.functions.Function {
    // Which of the merged function references this instance stands for
    public final int index;
    public final Function1 function;

    public ModelSelectFunction(Function1 function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        return this.function.invoke(input);
    }
}
