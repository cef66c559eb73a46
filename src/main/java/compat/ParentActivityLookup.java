/*
 * Resolves the parent activity used for Up navigation. The Activity variant asks the platform
 * first, then falls back to reading the manifest through getParentActivityName. That method
 * prefers the parentActivityName attribute and then the "android.support.PARENT_ACTIVITY"
 * meta-data entry. If the parent declares no parent of its own, the intent is built with
 * makeMainActivity; otherwise it is a plain intent carrying only the component. ActivityMethods
 * forwards directly to the matching platform Activity methods.
 */
package compat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

public final class ParentActivityLookup {
    public static final class ActivityMethods {

        public static Intent getParentActivityIntent(Activity activity) {
            return activity.getParentActivityIntent();
        }

        public static boolean shouldUpRecreateTask(Activity activity, Intent intent) {
            return activity.shouldUpRecreateTask(intent);
        }

        public static boolean navigateUpTo(Activity activity, Intent intent) {
            return activity.navigateUpTo(intent);
        }
    }

    public static Intent getParentActivityIntent(Activity activity) {
        Intent parentActivityIntent = ActivityMethods.getParentActivityIntent(activity);
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentActivityName;
        try {
            parentActivityName = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure for the calling activity itself becomes an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(activity, parentActivityName);
        try {
            // The parent's own parent is looked up only to choose between the two intent forms.
            if (getParentActivityName(activity, componentName) == null) {
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            // A parent name that cannot be resolved is logged and yields null rather than an
            // exception.
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivityName + "' in manifest");
            return null;
        }
    }

    /**
     * Unlike the Activity variant, this one lets NameNotFoundException propagate. It resolves the
     * parent inside componentName's package.
     */
    public static Intent getParentActivityIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        componentName = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(context, componentName) == null) {
            return Intent.makeMainActivity(componentName);
        }
        return new Intent().setComponent(componentName);
    }

    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        int i = Build.VERSION.SDK_INT >= 29 ? 269222528 : Build.VERSION.SDK_INT >= 24 ? 787072 : 640;
        // getActivityInfo throws NameNotFoundException for an unknown component, and each caller
        // above handles that in its own way.
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, i);
        String str = activityInfo.parentActivityName;
        // The manifest attribute takes precedence over the meta-data entry.
        if (str != null) {
            return str;
        }
        Bundle bundle = activityInfo.metaData;
        if (bundle == null) {
            return null;
        }
        String string = bundle.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // A leading dot marks a name relative to the context's package: ".Settings" in package
        // "app.demo" becomes "app.demo.Settings".
        if (string.charAt(0) == '.') {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(context.getPackageName());
            stringBuilder.append(string);
            return stringBuilder.toString();
        }
        return string;
    }
}
