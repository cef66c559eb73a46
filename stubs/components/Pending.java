// Stand-in for firebase-components internals (events, LazySet, deferred providers) that the copied lambdas
// use, under the names they use; nothing in the app reaches them.
package components;

import java.util.Set;

public class Pending {
    public Set resolved;
    public Set queued;
}
