// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under its shrunk name re.i_2, for the members
// the served kotlin-stdlib does not offer in this form: g is Intrinsics' package-private
// sanitizeStackTrace (drops the frames up to and including the last one of the named class).
package re;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    private i_2() {}

    public static Throwable g(String classNameToDrop, Throwable throwable) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (classNameToDrop.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
