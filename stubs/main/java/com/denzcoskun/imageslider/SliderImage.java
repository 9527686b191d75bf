/* Stand-in for the image-slider SDK's slide model (see ImageSlider): one slide, shown from its image address. */
package com.denzcoskun.imageslider;

public final class SliderImage {
    public final String imageUrl;

    public SliderImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
