/*
 * Part of the backend stand-in: the profile tab's image slider, which the staff fill.
 * get_main_slider_details_by_loadowner lists the slides (SliderResultItem: image path, link,
 * objectId), oldest first; set_main_slider_clicked_by (sliderId) counts a click on a slide (an
 * unknown id is refused, 101). Tests put slides in with addSlide and read the counts with clicks.
 */
package backend;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class Slider {
    /** A slide: the image's path on the files server and the address it opens. */
    public record Slide(String objectId, String image, String link, String createdAt, AtomicInteger clicks) {
    }

    private static final Map<Backend, Slider> ALL = new ConcurrentHashMap<>();

    private final Backend backend;
    public final List<Slide> slides = new CopyOnWriteArrayList<>();

    private Slider(Backend backend) {
        this.backend = backend;
    }

    /** The slider of this server. */
    public static Slider of(Backend backend) {
        return ALL.get(backend);
    }

    public Slide addSlide(String image, String link) {
        Slide slide = new Slide(backend.newId(), image, link, Instant.now().toString(), new AtomicInteger());
        slides.add(slide);
        return slide;
    }

    /** How often the slide was clicked. */
    public int clicks(String slideId) {
        return slide(slideId).clicks().get();
    }

    private Slide slide(String objectId) {
        return slides.stream().filter(slide -> slide.objectId().equals(objectId)).findFirst()
                .orElseThrow(() -> new Backend.Failure(101, "Object not found."));
    }

    static void register(Backend backend) {
        Slider data = new Slider(backend);
        ALL.put(backend, data);
        backend.function("get_main_slider_details_by_loadowner", (caller, request) -> {
            Backend.requireUser(caller);
            List<Object> items = new ArrayList<>();
            for (Slide slide : data.slides) {
                items.add(Backend.map("objectId", slide.objectId(), "className", "MainSlider", "image", slide.image(),
                        "link", slide.link(), "createdAt", slide.createdAt(), "updatedAt", slide.createdAt(),
                        "clicked_by", Backend.map("__type", "Relation", "className", "_User")));
            }
            return Backend.result(items);
        });
        backend.function("set_main_slider_clicked_by", (caller, request) -> {
            Backend.requireUser(caller);
            data.slide(request.string("sliderId")).clicks().incrementAndGet();
            return Backend.result("clicked");
        });
    }
}
