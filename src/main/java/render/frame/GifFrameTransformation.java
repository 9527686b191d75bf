/*
 * Applies a bitmap transformation to a GIF by running it on the drawable's first frame and storing
 * the delegate and its result in the GIF state, leaving the drawable resource itself in place.
 * Equality, hash code and disk-cache key all come from the delegate alone, so two wrappers around
 * equal delegates count as the same transformation.
 */
package render.frame;

import android.content.Context;
import android.graphics.Bitmap;

import bitmap.FrameBitmapResource;
import com.bumptech.glide.Glide;
import pool.BitmapPool;
import resource.ResourceHolder;
import transformation.ResourceTransformation;

import java.security.MessageDigest;
import java.util.Objects;

public final class GifFrameTransformation implements ResourceTransformation<GifDrawable> {

    public final ResourceTransformation<Bitmap> delegate;

    public GifFrameTransformation(ResourceTransformation<Bitmap> delegate) {
        this.delegate = Objects.requireNonNull(delegate, "Argument must not be null");
    }


    @Override
    public ResourceHolder<GifDrawable> transform(Context context, ResourceHolder<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable drawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).r;
        Bitmap bitmap = drawable.getFirstFrame();
        FrameBitmapResource frameBitmapResource = new FrameBitmapResource(bitmap, bitmapPool);
        ResourceHolder<Bitmap> applied = delegate.transform(context, frameBitmapResource, outWidth, outHeight);
        // A delegate that returns a new resource leaves the first-frame wrapper unused, so the
        // wrapper is recycled; when the delegate returns the wrapper itself, it is kept.
        if(!frameBitmapResource.equals(applied)){
            frameBitmapResource.recycle();
        }
        Bitmap result = applied.get();
        drawable.state.gifState.setFrameTransformation(delegate, result);
        // The same holder comes back, because the change lives in the GIF state.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        delegate.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifFrameTransformation) {
            GifFrameTransformation other = (GifFrameTransformation) o;
            return delegate.equals(other.delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
