// Stand-in for an R8-outlined appcompat helper the copied lambda calls; nothing in the app reaches it.
package androidx.appcompat.widget;

public final class m_2 {
    private m_2() {}

    public static void f(Object owner) {
    }
}
