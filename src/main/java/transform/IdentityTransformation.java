package transform;

import com.bumptech.glide.h_2;

import imageload.Transformation;

import java.security.MessageDigest;

import resource.Resource;

/** Transformation that hands back the resource unchanged. */
public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation INSTANCE;

    static {
        INSTANCE = new IdentityTransformation();
    }

    @Override
    public final Resource transform(h_2 context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
