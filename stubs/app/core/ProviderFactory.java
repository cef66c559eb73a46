// Stand-in for the app-update library's provider factories: kind 0 makes a StorageSizer from the
// context module, kind 1 hands on what the wrapped provider gives.
package app.core;

import android.content.Context;

import javax.inject.Provider;

public final class ProviderFactory implements Provider<Object> {
    public final Object source;
    public final int kind;

    public ProviderFactory(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new StorageSizer((Context) ((Provider) source).get());
        }
        return ((Provider) source).get();
    }
}
