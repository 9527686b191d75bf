package coworker.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class CoworkerDataObserver extends RecyclerView.g_2 {

    public CoworkerDataObserver(CoworkerFragment2 fixable) {
        this.fragment=fixable;
    }

    public final CoworkerFragment2 fragment;


    /**
     * Ignores positionStart and itemCount; position 0 is passed to the list every time.
     */
    @Override
    public void d(int positionStart, int itemCount) {
        fragment.binding.coworkersList.e0(0);
        fragment.coworkerAdapter.x(this);
    }
}
