/*
 * Consumes a slider response and fills the profile tab's image slider with one image per result
 * item, routing taps to ErrorToastHandler with this fragment, response and service.
 */
package app.viewmodels;

import co.caldefen.loadowner.data.network.response.ResSlider;
import co.caldefen.loadowner.data.network.response.SliderResultItem;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.profile.ProfileFragment;

import java.util.List;
import java.util.Objects;

public final class SliderLoadCallback implements io.reactivex.functions.Consumer {
    public final ProfileFragment profile;
    public final ServiceApi serviceApi;

    public SliderLoadCallback(ProfileFragment profile, ServiceApi serviceApi) {
        this.profile = profile;
        this.serviceApi = serviceApi;
    }

    @Override
    public final void accept(Object resSlider) {
        ResSlider slider = (ResSlider) resSlider;
        List<SliderResultItem> sliderResult = slider.getSliderResult();
        // Throws NullPointerException on a null result list before the profile is touched.
        Objects.requireNonNull(sliderResult);
        for (SliderResultItem item : sliderResult) {
            profile.items.add(new com.denzcoskun.imageslider.SliderImage("https://media.example/parse/files/YOUR_PARSE_APP_ID" + item.getImage()));
            // This runs once per item, so an empty result sets neither the image list nor the
            // click listener, and profile.items is only appended to here.
            profile.binding.imageSlider.setImageList(profile.items);
            profile.binding.imageSlider.setItemClickListener(new ErrorToastHandler(profile, slider, serviceApi));
        }
    }
}
