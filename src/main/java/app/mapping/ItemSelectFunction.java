package app.mapping;

import kotlin.jvm.functions.Function1;

public final class ItemSelectFunction implements io.reactivex.functions.Function {
    // Which of the merged function references this instance stands for
    public final int index;
    public final Function1 function;

    public ItemSelectFunction(Function1 function, int index) {
        this.index = index;
        this.function = function;
    }

    /**
     * Passes the argument straight through to the function and returns its result, ignoring index.
     */
    @Override
    public final Object apply(Object input) {
        return this.function.invoke(input);
    }
}
