// Stand-in for firebase-common's LibraryVersionComponent: a value read from the app's Context.
package versions;

import android.content.Context;

public final class VersionComponent {
    private VersionComponent() {}

    public interface Extractor {
        String detectDeviceType(Context context);
    }
}
