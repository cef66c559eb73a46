// Stand-in for the protobuf-java runtime (renamed "ia" in this app): GeneratedMessageV3.BuilderParent.
// The app names it as a top-level class whose name holds a '$'.
package ia;

public interface d0_2$a {
    void a();
}
