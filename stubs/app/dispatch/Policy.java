// Stand-in for androidx.fragment's FragmentStrictMode.Policy as the copied lambda names it (unqualified).
package app.dispatch;

public final class Policy {
    private Policy() {}

    /** A policy's rule. */
    public static class Rule {
    }
}
