// Stand-in for Crashlytics' CrashlyticsReport (type only).
package crash;

public final class CrashReport {
}
