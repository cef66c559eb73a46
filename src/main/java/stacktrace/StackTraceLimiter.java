package stacktrace;

public final class StackTraceLimiter implements StackTraceFilter {
    public final int maxDepth;

    public StackTraceLimiter() {
        this.maxDepth = 1024;
    }

    // Keeps the top and bottom halves of an over-long trace, dropping the middle.
    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        // A trace at or under maxDepth comes back as the same array, not a copy.
        int length = stackTraceElementArr.length;
        int i = this.maxDepth;
        if (length <= i) {
            return stackTraceElementArr;
        }
        int i2 = i / 2;
        // With an odd maxDepth the top part gets the extra frame. For 1024 and a 3000-frame trace,
        // frames 0-511 and 2488-2999 are kept.
        int i3 = i - i2;
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[i];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, i3);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - i2, stackTraceElementArr2, i3, i2);
        return stackTraceElementArr2;
    }
}
