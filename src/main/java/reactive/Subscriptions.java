package reactive;

import java.util.ArrayList;
import java.util.List;

/** Work a screen holds on to until it goes away; clear() cancels it all. */
public final class Subscriptions {
    private final List<Runnable> cancels = new ArrayList<>();

    public synchronized void add(Runnable cancel) {
        cancels.add(cancel);
    }

    public synchronized void clear() {
        for (Runnable cancel : cancels) {
            cancel.run();
        }
        cancels.clear();
    }
}
