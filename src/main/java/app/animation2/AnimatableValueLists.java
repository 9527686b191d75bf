/*
 * Builds two parallel lists of animations from a list of value pairs. Index i of each list holds
 * the animation created from the first or the second member of pair i.
 */
package app.animation2;

import content.ValuePair;

import java.util.ArrayList;
import java.util.List;

public final class AnimatableValueLists {
    public final List<ValuePair> data;
    public final ArrayList firstAnimations;
    public final ArrayList secondAnimations;

    public AnimatableValueLists(List<ValuePair> list) {
        this.data = list;
        this.firstAnimations = new ArrayList(list.size());
        this.secondAnimations = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            this.firstAnimations.add(list.get(i).first.createAnimation());
            this.secondAnimations.add(list.get(i).second.createAnimation());
        }
    }
}
