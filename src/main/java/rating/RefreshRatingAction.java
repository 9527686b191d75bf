package rating;

/**
 * Given to RetryLoadStateAdapter; every retry calls C on the fragment's current adapter.
 */
public final class RefreshRatingAction extends eg.i_2 implements dg.a_2 {
    public final RatingFragment fragment;

    @Override
    public final Object b() {
        this.fragment.adapter.C();
        return uf.k_2.a;
    }

    public RefreshRatingAction(RatingFragment ratingFragment) {
        super(0);
        this.fragment = ratingFragment;
    }
}
