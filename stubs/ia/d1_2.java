// Stand-in for the protobuf-java runtime (renamed "ia" in this app): MessageOrBuilder.
package ia;

public interface d1_2 {
}
