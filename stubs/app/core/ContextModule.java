// Stand-in for the app-update library's context module: provides the application Context.
package app.core;

import android.content.Context;

import javax.inject.Provider;

import appcontext.ContextSource;

public final class ContextModule implements Provider<Context> {
    public final ContextSource source;

    public ContextModule(ContextSource source) {
        this.source = source;
    }

    @Override
    public Context get() {
        return source.getContext().getApplicationContext();
    }
}
