/*
 * Serves the pages of an image slider. Each page inflates pager_row, hides its linear layout and
 * builds an image request: from the slide's URL, or from its drawable resource when the URL is
 * null. It picks center crop, center inside or plain fit from the adapter-wide and per-image scale
 * types. It adds a corner transformation with the adapter's radius, applies the placeholder and
 * error images, and then loads into the ImageView. Each page gets a click listener bound to its
 * position. When a touch handler is already set, it also gets a touch listener, and both listeners
 * read the handler fields at event time.
 */
package ui.slider;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.viewpager.CustomPagerAdapter;

import checks.Preconditions;

import co.caldefen.loadowner.R;

import imageloading.ImageLoader;
import imageloading.LoadRequest;
import imageloading.LoadRequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listeners.ItemClickListener;
import listeners.ItemTouchListener;

import models.SliderImage;

import transforms.CornerTransformation;

public final class SliderPagerAdapter extends CustomPagerAdapter {
    /**
     * Checked only when a page is instantiated; pages made while it was null never get a touch
     * listener. SliderTouchListener throws if it is null when a touch arrives.
     */
    public ItemTouchListener touchHandler;
    /**
     * Read at tap time by SliderClickListener; null makes taps do nothing.
     */
    public ItemClickListener clickHandler;
    /**
     * Values 1, 2 and 3 select fit, crop and inside in instantiateItem; other values defer to each
     * image's own scale type.
     */
    public int scaleType;
    /**
     * Must be non-zero: instantiateItem throws IllegalArgumentException for a zero placeholder or
     * error resource.
     */
    public int placeholderRes;
    public int errorRes;
    public List<SliderImage> imageList;
    public LayoutInflater inflater;
    /**
     * Passed to a new CornerTransformation for every page.
     */
    public int cornerRadius;

    public SliderPagerAdapter(Context context,
                              List<SliderImage> imageList,
                              int cornerRadius,
                              int errorRes,
                              int placeholderRes,
                              int indicatorPosition,
                              int scaleType,
                              String textAlign) {
        // The list and text alignment are null-checked before any field is assigned.
        Preconditions.checkParameterIsNotNull(imageList, "imageList");
        Preconditions.checkParameterIsNotNull(textAlign, "textAlign");
        this.cornerRadius = cornerRadius;
        this.errorRes = errorRes;
        this.placeholderRes = placeholderRes;
        this.scaleType = scaleType;
        this.imageList = imageList;
        // A null context always ends in a NullPointerException, since throw null raises one even
        // if throwNpe returns.
        if (context == null) {
            Preconditions.throwNpe();
            throw null;
        }
        // The inflater is fetched once here and reused for every page.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Page count is the list size; a null list throws instead of returning zero.
     */
    @Override
    public final int getCount() {
        List<SliderImage> list = this.imageList;
        if (list != null) {
            return list.size();
        }
        Preconditions.throwNpe();
        throw null;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        Preconditions.checkParameterIsNotNull(view, "view");
        Preconditions.checkParameterIsNotNull(obj, "obj");
        // A page's key object is the page view itself, because instantiateItem returns the
        // inflated row.
        return Preconditions.areEqual(view, obj);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Preconditions.checkParameterIsNotNull(container, "container");
        LayoutInflater inflater2 = this.inflater;
        if (inflater2 != null) {
            // attachToRoot is false; the row is added to the container explicitly, and only after
            // the image request has been started.
            View view = inflater2.inflate(R.layout.pager_row, container, false);
            ImageView slideImageView = (ImageView) view.findViewById(R.id.image_view);
            View linearLayout = (LinearLayout) view.findViewById(R.id.linear_layout);
            TextView textView = (TextView) view.findViewById(R.id.text_view);
            List<SliderImage> list = this.imageList;
            if (list != null) {
                // Fails with NullPointerException on a null slide entry, before any request is
                // built.
                Objects.requireNonNull(list.get(position));
                Preconditions.checkExpressionValueIsNotNull(linearLayout, "linearLayout");
                // 4 is View.INVISIBLE, so the text block keeps its space in the layout but is not
                // shown.
                linearLayout.setVisibility(4);
                // Every branch below either assigns this or throws, so it is non-null by the time
                // scaling runs.
                LoadRequestCreator imageRequestBuilder = null;
                List<SliderImage> images = this.imageList;
                if (images == null) {
                    Preconditions.throwNpe();
                    throw null;
                } else if (images.get(position).imageUrl == null) {
                    // No URL: load the bundled resource instead.
                    ImageLoader loader = ImageLoader.get();
                    images = this.imageList;
                    if (images != null) {
                        // Example: a null imageUrl with a null imageRes throws
                        // NullPointerException, and with imageRes 0 it throws
                        // IllegalArgumentException.
                        Integer num = images.get(position).imageRes;
                        if (num != null) {
                            int intValue = num.intValue();
                            Objects.requireNonNull(loader);
                            if (intValue != 0) {
                                // A null Uri with a non-zero id makes this a resource request.
                                imageRequestBuilder = new LoadRequestCreator(loader, null, intValue);
                            } else {
                                throw new IllegalArgumentException("Resource ID must not be zero.");
                            }
                        } else {
                            Preconditions.throwNpe();
                            throw null;
                        }
                    } else {
                        Preconditions.throwNpe();
                        throw null;
                    }
                } else {
                    ImageLoader loader = ImageLoader.get();
                    images = this.imageList;
                    if (images != null) {
                        // A null URL cannot reach here, because the null case took the resource
                        // branch above.
                        String str = images.get(position).imageUrl;
                        if (str != null) {
                            Objects.requireNonNull(loader);
                            // A blank URL is rejected: "  " trims to length zero and throws; any
                            // other string is parsed with resource id 0.
                            if (str.trim().length() != 0) {
                                imageRequestBuilder = new LoadRequestCreator(loader, Uri.parse(str), 0);
                            } else {
                                throw new IllegalArgumentException("Path must not be empty.");
                            }
                        } else {
                            Preconditions.throwNpe();
                            throw null;
                        }
                    } else {
                        Preconditions.throwNpe();
                        throw null;
                    }
                }
                // Scale type 2 crops to the center, 3 fits inside, 1 only fits; the adapter's
                // scale type wins over the image's own.
                int type = this.scaleType;
                // Each matching case sets its options and breaks out, so at most one of crop,
                // inside or fit applies, and none applies when nothing equals 1, 2 or 3.
                scale:
                {
                    // type == 0 || type != 2 reduces to type != 2. Crop is tested first for both
                    // values, so adapter 3 with image 2 still crops, and adapter 0 with image 3
                    // gives center inside.
                    if (type == 0 || type != 2) {
                        images = this.imageList;
                        if (images == null) {
                            Preconditions.throwNpe();
                            throw null;
                        }
                        if (images.get(position).scaleType != 2) {
                            type = this.scaleType;
                            if (type == 0 || type != 3) {
                                images = this.imageList;
                                if (images == null) {
                                    Preconditions.throwNpe();
                                    throw null;
                                }
                                if (images.get(position).scaleType != 3) {
                                    type = this.scaleType;
                                    if (type == 0 || type != 1) {
                                        images = this.imageList;
                                        if (images == null) {
                                            Preconditions.throwNpe();
                                            throw null;
                                        }
                                        if (images.get(position).scaleType != 1) {
                                            break scale;
                                        }
                                    }
                                    // Fit case: only deferred is set, with neither crop nor
                                    // inside.
                                    imageRequestBuilder.deferred = true;
                                    break scale;
                                }
                            }
                            // deferred is set by all three scaling cases.
                            imageRequestBuilder.deferred = true;
                            LoadRequest.Builder insideData = imageRequestBuilder.data;
                            // Crop and inside exclude each other; setting one after the other
                            // throws IllegalStateException.
                            if (insideData.centerCrop) {
                                throw new IllegalStateException("Center inside can not be used after calling centerCrop");
                            }
                            insideData.centerInside = true;
                            break scale;
                        }
                    }
                    imageRequestBuilder.deferred = true;
                    LoadRequest.Builder cropData = imageRequestBuilder.data;
                    if (cropData.centerInside) {
                        throw new IllegalStateException("Center crop can not be used after calling centerInside");
                    }
                    cropData.centerCrop = true;
                    // 17 is the value of Android's Gravity.CENTER.
                    cropData.centerCropGravity = 17;
                }
                // A new transformation per page, all using the same adapter-wide radius.
                CornerTransformation transformation = new CornerTransformation(this.cornerRadius);
                LoadRequest.Builder requestData = imageRequestBuilder.data;
                Objects.requireNonNull(requestData);
                // A null key throws before the transformation list is touched.
                if (transformation.key() == null) {
                    throw new IllegalArgumentException("Transformation key must not be null.");
                }
                // The list is created lazily with room for two entries, and the transformation is
                // appended to any entries already there.
                if (requestData.transformations == null) {
                    requestData.transformations = new ArrayList<>(2);
                }
                requestData.transformations.add(transformation);
                int placeholder = this.placeholderRes;
                // Placeholder is checked before error, so both zero gives the placeholder message.
                // In either failing case the row is never added to the container.
                if (placeholder != 0) {
                    imageRequestBuilder.placeholderResId = placeholder;
                    int error = this.errorRes;
                    if (error != 0) {
                        imageRequestBuilder.errorResId = error;
                        // Starts loading into the image view with no callback; then the row joins
                        // the container and gets this page's click listener.
                        imageRequestBuilder.into(slideImageView, null);
                        container.addView(view);
                        slideImageView.setOnClickListener(new SliderClickListener(this, position));
                        // Decided once per page: setting the touch handler later does not reach
                        // pages that already exist.
                        if (this.touchHandler != null) {
                            slideImageView.setOnTouchListener(new SliderTouchListener(this));
                        }
                        // The row view is returned as the page key, matching isViewFromObject.
                        return view;
                    }
                    throw new IllegalArgumentException("Error image resource invalid.");
                }
                throw new IllegalArgumentException("Placeholder image resource invalid.");
            }
            Preconditions.throwNpe();
            throw null;
        }
        Preconditions.throwNpe();
        throw null;
    }

    @Override
    public void destroyItem(ViewGroup container, Object object) {
        Preconditions.checkParameterIsNotNull(container, "container");
        Preconditions.checkParameterIsNotNull(object, "object");
        // The cast requires pager_row's root to be a RelativeLayout; any other root type throws
        // ClassCastException.
        container.removeView((RelativeLayout) object);
    }
}
