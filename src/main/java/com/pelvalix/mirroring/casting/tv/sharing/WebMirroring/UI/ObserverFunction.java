/*
 * Adapts a Kotlin Function1 to a LiveData Observer: each value passed to onChanged is handed to
 * the wrapped function, and the function's result is discarded.
 */
package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverFunction implements Observer {
    public final Function1 function;

    public ObserverFunction(Function1 function2) {
        this.function = function2;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        function1.invoke(obj);
    }
}
