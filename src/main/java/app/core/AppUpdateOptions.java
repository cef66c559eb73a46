/*
 * Immutable value holder for an update type and an asset-pack-deletion flag that implements the
 * Play Core AppUpdateOptions getters with value-based equality, hashing and a readable toString.
 */
package app.core;

public final class AppUpdateOptions extends com.google.android.play.core.appupdate.AppUpdateOptions {
    public final int appUpdateType;
    public final boolean allowAssetPackDeletion;

    public AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final int appUpdateType() {
        return this.appUpdateType;
    }

    @Override
    public final boolean allowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        // Any app-update AppUpdateOptions can be equal, compared through its getters, so other subclasses
        // holding the same values compare equal.
        if (obj instanceof com.google.android.play.core.appupdate.AppUpdateOptions) {
            com.google.android.play.core.appupdate.AppUpdateOptions that = (com.google.android.play.core.appupdate.AppUpdateOptions) obj;
            return this.appUpdateType == that.appUpdateType()
                    && this.allowAssetPackDeletion == that.allowAssetPackDeletion();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields with the prime 1000003 and maps the flag to 1231 or 1237 as
        // Boolean.hashCode does, so equal field values give equal hashes; the multiplication may
        // overflow int, which only wraps.
        return ((1000003 ^ this.appUpdateType) * 1000003)
                ^ (true == this.allowAssetPackDeletion ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Output takes the form AppUpdateOptions{appUpdateType=1, allowAssetPackDeletion=true}.
        return "AppUpdateOptions{appUpdateType="
                + this.appUpdateType
                + ", allowAssetPackDeletion="
                + this.allowAssetPackDeletion
                + "}";
    }
}
