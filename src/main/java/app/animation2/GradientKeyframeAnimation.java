/*
 * Interpolates gradients stop by stop. Each call writes positions and colors into one
 * GradientColor allocated in the constructor and returns that same object. Callers therefore share
 * one mutable result across frames and must copy it to keep a snapshot.
 */
package app.animation2;

import android.graphics.PointF;

import androidx.lifecycle.k0_2;

import app.animation.keyframe.Keyframe;

import com.onesignal.k3_2;
import com.onesignal.n1_2;

import content.GradientColor;

import java.util.List;
import java.util.Objects;

import utils.MathUtils;

public final class GradientKeyframeAnimation extends KeyframeAnimation {
    public final GradientColor gradientColors;

    /**
     * Sizes the shared result from the first keyframe's start value, or 0 when that value is null.
     * Every keyframe must have this same number of stops for the writes in getValueInternal to
     * fit.
     */
    public GradientKeyframeAnimation(List list) {
        super(list);
        int length;
        GradientColor startColor = (GradientColor) ((Keyframe) list.get(0)).startValue;
        if (startColor == null) {
            length = 0;
        } else {
            length = startColor.colors.length;
        }
        this.gradientColors = new GradientColor(new float[length], new int[length]);
    }

    @Override
    public final Object getValueInternal(Keyframe keyframe, float f) {
        GradientColor result = this.gradientColors;
        GradientColor start = (GradientColor) keyframe.startValue;
        GradientColor end = (GradientColor) keyframe.endValue;
        Objects.requireNonNull(result);
        // Start and end must have equal stop counts. Example: 3 stops against 4 throws, with "3 vs
        // 4" in the message.
        if (start.colors.length == end.colors.length) {
            int i = 0;
            while (true) {
                int[] startColors = start.colors;
                if (i < startColors.length) {
                    float[] positions = result.positions;
                    float startPosition = start.positions[i];
                    float endPosition = end.positions[i];
                    PointF pointF = MathUtils.POINT;
                    // For each stop i, the start and end position go with f through k0_2.b and the
                    // two colors through n1_2.f; f is not clamped here.
                    positions[i] = k0_2.b(endPosition, startPosition, f, startPosition);
                    result.colors[i] = n1_2.f(f, startColors[i], end.colors[i]);
                    i++;
                } else {
                    return this.gradientColors;
                }
            }
        } else {
            throw new IllegalArgumentException(k3_2.b(android.support.v4.media.d_2.a("Cannot interpolate between gradients. Lengths vary (")
                    .append(start.colors.length).append(" vs "), end.colors.length, ")"));
        }
    }
}
