// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, served only by
// Google's repository): the interface the hand-written bindings of the app implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
