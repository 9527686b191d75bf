/*
 * Holds the header parsers, data registry, array pool and content resolver as final fields that
 * the constructor sets once, alongside one static Attribution instance shared by all instances.
 */
package image.params;

import android.content.ContentResolver;

import app.attribution.Attribution;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import pools.ArrayPool;

public final class ImageLoaderParams {

    public static final Attribution defaultFactory = new Attribution();

    public final ImageQuery dataRegistry;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    /**
     * The parsers come first in the parameter list, and the array pool parameter is named
     * byteArrayPool.
     */
    public ImageLoaderParams(List<ImageHeaderParser> parsers, ImageQuery dataRegistry,
                           ArrayPool byteArrayPool, ContentResolver contentResolver) {
        this.dataRegistry = dataRegistry;
        this.arrayPool = byteArrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }

}
