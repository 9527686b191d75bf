/*
 * Gathers the asset state an animation drawable needs: a typeface cache, font and image maps, a
 * ".ttf" default font extension, and an AssetManager taken from the callback's View context.
 */
package render.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import fonts.TypefaceCache;
import logging.LogUtil;

import java.util.HashMap;

public final class AnimationAssets {

    public final TypefaceCache fontCache = new TypefaceCache();
    public final HashMap fonts = new HashMap<>();
    public final HashMap images = new HashMap<>();
    public final AssetManager assets;
    public String fontExtension = ".ttf";

    public AnimationAssets(Drawable.Callback callback) {
        // A non-View callback only logs a warning, so assets stays null and callers must allow for
        // that.
        AssetManager a = null;
        if (!(callback instanceof View)) {
            LogUtil.warning("LottieDrawable must be inside of a view for images to work.");
        } else {
            a = ((View) callback).getContext().getAssets();
        }
        assets = a;
    }
}
