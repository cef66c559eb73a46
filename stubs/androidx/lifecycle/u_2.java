// Stand-in for a shrunk provider class of the app-update object graph: kind 5 gives the app's
// default SharedPreferences from the context provider.
package androidx.lifecycle;

import android.content.Context;

import javax.inject.Provider;

public final class u_2 implements Provider<Object> {
    private final Provider source;
    private final int kind;

    public u_2(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Context context = (Context) source.get();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
