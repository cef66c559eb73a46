// Stand-in for androidx.core's InputConnectionCompat internals (OnCommitContentListener,
// InputContentInfoCompat) as the copies name them.
package ime.commit;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentHolder {
    public final ContentInfoHolder content;

    public InputContentHolder(ContentInfoHolder content) {
        this.content = content;
    }

    /** Wraps the platform InputContentInfo (API 25+). */
    public static final class ContentInfoHolder {
        final InputContentInfo info;

        /**
         * Only the platform InputContentInfo is held, unlike androidx, which also has a pre-API-25
         * implementation.
         */
        public ContentInfoHolder(InputContentInfo info) {
            this.info = info;
        }

        public void requestPermission() {
            info.requestPermission();
        }

        public Object unwrap() {
            return info;
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }

        public Uri getContentUri() {
            return info.getContentUri();
        }

        public Uri getLinkUri() {
            return info.getLinkUri();
        }
    }
}
