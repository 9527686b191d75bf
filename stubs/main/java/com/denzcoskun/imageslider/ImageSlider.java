/*
 * Stand-in for the image-slider SDK's ImageSlider view, which no registry serves. Only what the app
 * calls: setImageList and setItemClickListener. It shows the slides side by side in a horizontal
 * scroller (each image loaded with Glide, the app's image loader) and reports a tap on a slide with
 * its position. Written from the app's calls, not from the SDK.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageSlider extends HorizontalScrollView {
    private final LinearLayout slides;
    private ItemClickListener itemClickListener;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        slides = new LinearLayout(context);
        addView(slides);
    }

    /** Shows these slides in their order, replacing the ones shown before. */
    public void setImageList(List<SliderImage> images) {
        slides.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription(images.get(i).imageUrl);
            Glide.with(getContext()).load(images.get(i).imageUrl).into(image);
            final int position = i;
            image.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(position);
                }
            });
            slides.addView(image, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
