/*
 * Shared no-op Glide transformation used through its single INSTANCE; transform ignores the
 * context and the target width and height.
 */
package transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/** Transformation that hands back the resource unchanged. */
public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation INSTANCE;

    static {
        INSTANCE = new IdentityTransformation();
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
