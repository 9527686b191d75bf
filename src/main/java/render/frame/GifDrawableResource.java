/*
 * Wraps a GIF drawable as a cacheable resource. Its size is the decoder's byte size plus the first
 * frame's size, initialize prepares the first frame for drawing, and recycle tears down the shared
 * GifState.
 */
package render.frame;

import drawables.DrawableResource;

public final class GifDrawableResource extends DrawableResource<GifDrawable> {

    public GifDrawableResource( GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        GifState state = drawable.state.gifState;
        return state.decoder.getByteSize() + state.firstFrameSize;
    }

    @Override
    public void initialize() {
        ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        ((GifDrawable) drawable).stop();
        ((GifDrawable) drawable).recycled = true;
        // Playback is stopped first. Then the callbacks are dropped, the first frame goes back to
        // the bitmap pool, and each current, next and pending frame load is cleared through the
        // loader before the decoder is cleared.
        GifState state = ((GifDrawable) drawable).state.gifState;
        state.callbacks.clear();
        if (state.firstFrame != null) {
            state.bitmapPool.put(state.firstFrame);
            state.firstFrame = null;
        }
        state.running = false;
        if (state.current != null) {
            state.loader.clear(state.current);
            state.current = null;
        }
        if (state.next != null) {
            state.loader.clear(state.next);
            state.next = null;
        }
        if (state.pending != null) {
            state.loader.clear(state.pending);
            state.pending = null;
        }
        state.decoder.clear();
        state.cleared = true;
    }

    @Override
    public  Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }
}
