/*
 * Mutable pair of x and y scale factors, defaulting to 1 each; toString gives, for example,
 * "2.0x0.5".
 */
package app.animation.keyframe;

public final class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY() {
        scaleX = 1;
        scaleY = 1;
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final String toString() {
        return scaleX + "x" + scaleY;
    }
}
