package app.core;

import androidx.appcompat.widget.o_2;
import androidx.lifecycle.u_2;

import appcontext.ContextSource;

import factory.CompositeFactory;

import inject.Provider;
import inject.Providers;

public final class AppGraph {
    public final Provider graphProvider;

    /**
     * Providers are built in dependency order, because each one takes the providers created before
     * it.
     */
    public AppGraph(ContextSource contextSource) {
        ContextModule contextModule = new ContextModule(contextSource);
        Provider sharedPreferencesProvider = Providers.cached(new u_2(contextModule, 5));
        Provider coroutineDispatcherProvider =
                Providers.cached(
                        new o_2(
                                8, contextModule, sharedPreferencesProvider));
        Provider storageSizerProvider = Providers.cached(new ProviderFactory(contextModule, 0));
        // The repository factory gets the dispatcher, the storage sizer and the context module.
        // graphProvider wraps the result once more.
        Provider rawRepository =
                Providers.cached(
                        new CompositeFactory(
                                coroutineDispatcherProvider,
                                storageSizerProvider,
                                contextModule));
        this.graphProvider = Providers.cached(new ProviderFactory(rawRepository, 1));
    }
}
