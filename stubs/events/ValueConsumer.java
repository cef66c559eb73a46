// Stand-in for a Consumer the copied lambdas implement.
package events;

public interface ValueConsumer {
    void accept(Object value);
}
