// Stand-in for the protobuf-java runtime (renamed "ia" in this app): ExtensionRegistryLite.
// No extensions are used by the app's messages, so the registry holds nothing.
package ia;

public class s_2 {
    public static final s_2 EMPTY = new s_2();
}
