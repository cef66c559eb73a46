// Stand-in for the app-update library's context source: the Context its object graph is built on.
package appcontext;

import android.content.Context;

public interface ContextSource {
    Context getContext();
}
