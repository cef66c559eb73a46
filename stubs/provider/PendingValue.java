// Stand-in for firebase-components internals (events, LazySet, deferred providers) that the copied lambdas
// use, under the names they use; nothing in the app reaches them.
package provider;

import deferred.DeferredValue;
import deferred.ValueHandler;

import java.util.List;

public class PendingValue {
    public DeferredValue delegate;
    public List<ValueHandler> handlers;
}
