// Stand-in for a shrunk provider class of the app-update object graph: kind 8 gives the dispatcher
// for its background work (kotlinx-coroutines' IO dispatcher).
package androidx.appcompat.widget;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

public final class o_2 implements Provider<Object> {
    private final int kind;
    private final Provider context;
    private final Provider preferences;

    public o_2(int kind, Provider context, Provider preferences) {
        this.kind = kind;
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public Object get() {
        return Dispatchers.getIO();
    }
}
