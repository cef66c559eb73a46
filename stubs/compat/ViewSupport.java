// Stand-in for androidx.core internals (ContentInfoCompat builders, ViewCompat.performReceiveContent) as
// the copied InputConnectionCompat lambda names them; they hand over to the real androidx.core API.
package compat;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewSupport {
    private ViewSupport() {}

    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
