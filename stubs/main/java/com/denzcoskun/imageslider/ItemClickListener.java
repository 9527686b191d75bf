/* Stand-in for the image-slider SDK's click listener (see ImageSlider): told the tapped slide's position. */
package com.denzcoskun.imageslider;

public interface ItemClickListener {
    void onItemSelected(int position);
}
