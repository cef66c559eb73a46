/*
 * Supplies StringBuilder helpers for building names and for registering algorithms with a Bouncy
 * Castle provider. As a listener event it calls onProviderRegistered on each target.
 */
package app.worker;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ProviderRegistrar implements support.ListenerGroup.Event {
    public static String appendBoth(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder buildKey(String prefix, int id, String suffix) {
        return new StringBuilder().append(prefix).append(id).append(suffix);
    }

    /**
     * Appends the algorithm identifier to the builder and registers the resulting text as an
     * algorithm name mapped to key. The caller's builder keeps that text, while the returned fresh
     * builder holds only suffix, ready for the next name.
     */
    public static StringBuilder registerAlgorithm(StringBuilder builder, org.bouncycastle.asn1.ASN1ObjectIdentifier algorithm, ConfigurableProvider provider, String key, String suffix) {
        builder.append(algorithm);
        provider.addAlgorithm(builder.toString(), key);
        return new StringBuilder().append(suffix);
    }

    @Override
    public void accept(Object target) {
        ((EventListener) target).onProviderRegistered();
    }

    /**
     * All constructor arguments are ignored.
     */
    public ProviderRegistrar(EventListener.EventInfo factory, int count, long start, long end) {}
}
