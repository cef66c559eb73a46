// Stand-in for datatransport's TransportContext (transport-runtime): the backend and priority events go to.
// The copies also name it runtime.SimpleTransportContext, delivery.DeliveryContext and o4.s_2: this is the one class.
package runtime;

public class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
