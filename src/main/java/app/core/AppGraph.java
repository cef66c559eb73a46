/*
 * Assembles a small dependency graph when constructed from a ContextSource, wrapping every factory
 * in DoubleCheck.provider so each value is created on its first get and then reused. Providers are
 * built in dependency order: the context module feeds three providers, a CompositeFactory combines
 * them, and that result backs the public graphProvider.
 */
package app.core;

import androidx.appcompat.widget.o_2;
import androidx.lifecycle.u_2;

import appcontext.ContextSource;

import factory.CompositeFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppGraph {
    public final Provider graphProvider;

    public AppGraph(ContextSource contextSource) {
        ContextModule contextModule = new ContextModule(contextSource);
        Provider sharedPreferencesProvider = DoubleCheck.provider(new u_2(contextModule, 5));
        Provider coroutineDispatcherProvider =
                DoubleCheck.provider(
                        new o_2(
                                8, contextModule, sharedPreferencesProvider));
        Provider storageSizerProvider = DoubleCheck.provider(new ProviderFactory(contextModule, 0));
        Provider rawRepository =
                DoubleCheck.provider(
                        new CompositeFactory(
                                coroutineDispatcherProvider,
                                storageSizerProvider,
                                contextModule));
        this.graphProvider = DoubleCheck.provider(new ProviderFactory(rawRepository, 1));
    }
}
