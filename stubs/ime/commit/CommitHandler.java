// Stand-in for androidx.core's InputConnectionCompat internals (OnCommitContentListener,
// InputContentInfoCompat) as the copies name them.
package ime.commit;

import android.os.Bundle;

public interface CommitHandler {
    boolean commitInputContent(InputContentHolder inputContentHolder, int flags, Bundle opts);
}
