// Stand-in for Crashlytics' report persistence serializer (its shared instance).
package serialize;

public final class ReportSerializer {
    public static final ReportSerializer instance = new ReportSerializer();

    private ReportSerializer() {}
}
