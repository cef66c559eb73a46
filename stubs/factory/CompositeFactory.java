// Stand-in for the app-update library's repository factory: the values of its three providers, in order.
package factory;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

public final class CompositeFactory implements Provider<List<Object>> {
    private final Provider first;
    private final Provider second;
    private final Provider third;

    public CompositeFactory(Provider first, Provider second, Provider third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public List<Object> get() {
        return Arrays.asList(first.get(), second.get(), third.get());
    }
}
