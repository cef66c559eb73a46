/*
 * Requests runtime permissions through run. It first checks that every permission name is
 * non-empty. On API 23 and later it calls prepare when the activity is PermissionAware, then
 * forwards to the platform request. On older APIs, if the activity implements
 * RequestPermissionsCallback, it posts a task that reports the current grant state for each
 * permission; without that interface, nothing happens. ActivityApi and PermissionApi are thin
 * forwarders to Activity methods.
 */
package compat;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

public final class PermissionHelper extends ContextCompat {
    public static final int DEFAULT_VALUE = 0;

    public static final class ActivityApi {

        public static void finishAffinity(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle bundle) {
            activity.startActivityForResult(intent, requestCode, bundle);
        }

        public static void startIntentSenderForResult(Activity activity, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle) {
            try {
                activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, bundle);
            } catch (Throwable thrown) {
                // rethrow never returns. The outer throw only lets this block end in a throw, and
                // the original Throwable, including a checked SendIntentException, reaches the
                // caller unwrapped.
                throw rethrow(thrown);
            }
        }

        // rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class PermissionApi {

        public static boolean shouldShowRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }

        public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        /**
         * The argument must be an OnSharedElementsReadyListener, or the cast throws
         * ClassCastException.
         */
        public static void notifySharedElementsReady(Object listener) {
            ((SharedElementCallback.OnSharedElementsReadyListener) listener).onSharedElementsReady();
        }
    }

    /**
     * On API 23 and later, prepare is called right before the platform permission request.
     */
    public interface PermissionAware {
        void prepare();
    }

    public interface RequestPermissionsCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static void run(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            // TextUtils.isEmpty is true for both null and "", so either one rejects the whole
            // request before anything is asked. The message lists the full array.
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions)
                        + " must not contain null or empty values");
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity instanceof PermissionAware) {
                ((PermissionAware) activity).prepare();
            }
            PermissionApi.requestPermissions(activity, permissions, requestCode);
        } else if (activity instanceof RequestPermissionsCallback) {
            // older platforms: report the current grant state back on the main thread
            // Posting delays the callback until after run() has returned, matching the
            // asynchronous result of the API 23 path.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    // grantResults keeps the order of permissions, and each entry is
                    // PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). With two permissions where
                    // only the first is held, the result is [0, -1].
                    int[] grantResults = new int[permissions.length];
                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();
                    int length = permissions.length;
                    for (int i = 0; i < length; i++) {
                        grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                    }
                    ((RequestPermissionsCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            });
        }
    }
}
