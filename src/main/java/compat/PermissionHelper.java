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

/**
 * On API 23 and above this requests runtime permissions. On older releases it reports the current
 * grant state through RequestPermissionsCallback instead.
 */
public final class PermissionHelper extends ContextCompat {
    public static final int DEFAULT_VALUE = 0;

    public static final class ActivityApi {

        public static void finishAffinity(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResult(Activity activity, Intent intent, int i, Bundle bundle) {
            activity.startActivityForResult(intent, i, bundle);
        }

        public static void startIntentSenderForResult(Activity activity, IntentSender intentSender, int i, Intent intent, int i2, int i3, int i4, Bundle bundle) {
            try {
                activity.startIntentSenderForResult(intentSender, i, intent, i2, i3, i4, bundle);
            } catch (Throwable thrown) {
                // rethrow never returns. Writing it as a throw tells the compiler this branch ends
                // here.
                throw rethrow(thrown);
            }
        }

        // rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so the original exception, checked or not, propagates
            // unchanged.
            throw (T) thrown;
        }
    }

    public static final class PermissionApi {

        public static boolean shouldShowRationale(Activity activity, String str) {
            return activity.shouldShowRequestPermissionRationale(str);
        }

        public static void requestPermissions(Activity activity, String[] strArr, int i) {
            activity.requestPermissions(strArr, i);
        }

        public static void notifySharedElementsReady(Object obj) {
            ((SharedElementCallback.OnSharedElementsReadyListener) obj).onSharedElementsReady();
        }
    }

    public interface PermissionAware {
        void prepare();
    }

    public interface RequestPermissionsCallback {
        void onRequestPermissionsResult(int i, String[] strArr, int[] iArr);
    }

    /**
     * The whole request is rejected if any entry is null or empty, before anything is requested.
     * An empty array passes this check.
     */
    public static void run(Activity activity, String[] strArr, int i) {
        for (String permission : strArr) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(strArr)
                        + " must not contain null or empty values");
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // prepare() is called just before the system request, and only when the activity
            // implements PermissionAware.
            if (activity instanceof PermissionAware) {
                ((PermissionAware) activity).prepare();
            }
            PermissionApi.requestPermissions(activity, strArr, i);
        } else if (activity instanceof RequestPermissionsCallback) {
            // older platforms: report the current grant state back on the main thread
            final String[] strArr2 = strArr;
            final Activity activity2 = activity;
            final int i2 = i;
            // Posting delays the callback until after run() has returned, matching the
            // asynchronous result of the API 23 path.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    int[] iArr = new int[strArr2.length];
                    PackageManager packageManager = activity2.getPackageManager();
                    String packageName = activity2.getPackageName();
                    int length = strArr2.length;
                    for (int i = 0; i < length; i++) {
                        // Each entry is PERMISSION_GRANTED or PERMISSION_DENIED, in the same order
                        // as the requested names.
                        iArr[i] = packageManager.checkPermission(strArr2[i], packageName);
                    }
                    ((RequestPermissionsCallback) activity2).onRequestPermissionsResult(i2, strArr2, iArr);
                }
            });
        }
    }
}
