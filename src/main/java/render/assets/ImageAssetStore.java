/*
 * Keeps an animation's image assets keyed by id, with the images folder, the host View's context
 * and a loader. Bitmaps are swapped in under one static lock shared by every store.
 */
package render.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import animation.ImageAsset;
import animation.ImageLoader;
import logging.LogUtil;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetStore {

    public static final Object LOCK = new Object();
    public final String imagesFolder;
    public final Context context;
    public final Map<String, ImageAsset> imageAssets;
    public ImageLoader imageLoader;

    /**
     * The id must already be a key in imageAssets; the bitmap is stored on that asset and handed
     * back.
     */
    public Bitmap updateBitmap(String id, Bitmap bitmap) {
        synchronized (LOCK) {
            imageAssets.get(id).bitmap = bitmap;
            return bitmap;
        }
    }

    public ImageAssetStore(
            Drawable.Callback callback, String imagesFolder, ImageLoader imageLoader, Map<String, ImageAsset> imageAssets) {
        // Appends a missing trailing slash, e.g. "images" becomes "images/"; a null or empty
        // folder is kept as given.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolder += '/';
        }
        this.imagesFolder = imagesFolder;
        // Without a View there is no context, so the given assets and loader are dropped and an
        // empty map is used.
        if (!(callback instanceof View)) {
            LogUtil.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            this.context = null;
        } else {
            context = ((View) callback).getContext();
            this.imageAssets = imageAssets;
            this.imageLoader = imageLoader;
        }
    }
}
