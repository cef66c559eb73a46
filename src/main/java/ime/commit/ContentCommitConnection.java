/*
 * Wraps an `InputConnection` so that content committed by an input method is first offered to a
 * `CallbackRouter` through `commitInputContent`. Only when that call returns false does the commit
 * go on to the wrapped connection.
 */
package ime.commit;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitHandler host;

    public ContentCommitConnection(InputConnection wrapped, CallbackRouter host) {
        // `false` makes the wrapper immutable, so `setTarget` cannot swap the wrapped connection.
        super(wrapped, false);
        this.host = host;
    }

    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle opts) {
        InputContentHolder payload = null;
        // The holder is built only for non-null content on API 25 or later; otherwise null is
        // passed to the router.
        if (contentInfo != null && Build.VERSION.SDK_INT >= 25) {
            payload = new InputContentHolder(new InputContentHolder.ContentInfoHolder(contentInfo));
        }
        if (((CallbackRouter) host).commitInputContent(payload, flags, opts)) {
            return true;
        }
        return super.commitContent(contentInfo, flags, opts);
    }
}
