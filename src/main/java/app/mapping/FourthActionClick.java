package app.mapping;

import kotlin.jvm.functions.Function1;

public final class FourthActionClick implements io.reactivex.functions.Function {
    // Which of the merged function references this instance stands for
    public final int index;
    public final Function1 function;

    public FourthActionClick(Function1 function, int index) {
        this.index = index;
        this.function = function;
    }

    /**
     * Returns the function's result for the same argument; index is never read here.
     */
    @Override
    public final Object apply(Object input) {
        return this.function.invoke(input);
    }
}
