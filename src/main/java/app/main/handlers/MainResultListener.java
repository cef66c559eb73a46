/*
 * Serves two callbacks for MainActivity: the result of a Boolean activity-result contract, and the
 * success result of an in-app update query. On update success it starts an immediate update flow
 * through the activity's AppUpdateManager, but only when an update is available and the immediate
 * type is allowed. The Boolean result only passes through null checks.
 */
package app.main.handlers;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

public final class MainResultListener implements ActivityResultCallback<Boolean>, OnSuccessListener {
    public final MainActivity activity;

    public MainResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean obj) {
        MainActivity activity = this.activity;
        ((Boolean) obj).getClass();
        int defaultFlag =
                MainActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        MainActivity activity = this.activity;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        int defaultFlag =
                MainActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // 2 is UpdateAvailability.UPDATE_AVAILABLE in Play Core; any other availability state
        // starts nothing here.
        if (appUpdateInfo.updateAvailability() == 2) {
            // The same default immediate options are checked here and then passed to
            // startUpdateFlow, so the flow only starts for a type the info allows.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                AppUpdateManager appUpdateHandler =
                        activity.appUpdateManager;
                // appUpdateManager must be set on the activity by the time the query succeeds, or
                // checkNotNull throws.
                Intrinsics.checkNotNull(appUpdateHandler);
                appUpdateHandler.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
            }
        }
    }
}
