/*
 * Maps Paging load states to view visibility for one of two screens, chosen by kind. Kind 0 drives
 * the vehicle list in AddNewLoadActivity, and any other kind drives the loads list in
 * HamkarLoadsFragment. Each call receives a CombinedLoadStates and reads only its refresh state,
 * switching between Loading, Error and the remaining case, where the adapter's item count decides
 * what shows. Visibility values are Android's constants, 0 for VISIBLE and 8 for GONE. invoke
 * returns null on every path, so it is used only for its side effects.
 */
package app.callback2;

import android.view.View;

import app.loads2.HamkarLoadsFragment;

import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import androidx.paging.LoadState;
import androidx.paging.CombinedLoadStates;

public final class LoadStateVisibilityObserver implements Function1 {

    /**
     * kind selects the branch in invoke, and target must be the screen type that branch casts to,
     * or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public LoadStateVisibilityObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // default is written before case 0, but Java matches by label, so kind 0 still reaches the
        // activity branch and every other value reaches the fragment branch.
        switch (kind) {
            default:
                HamkarLoadsFragment hamkarLoadsFragment = (HamkarLoadsFragment) this.target;
                CombinedLoadStates loadStates = (CombinedLoadStates) obj;


                // The fragment branch first resets to a baseline: list, empty view and error view
                // hidden and content shown, so each later branch only reveals what applies.
                hamkarLoadsFragment.binding.loadsList.setVisibility(8);
                hamkarLoadsFragment.binding.contentLayout.setVisibility(0);
                hamkarLoadsFragment.binding.emptyView.setVisibility(8);

                hamkarLoadsFragment.binding.contentLayout.setVisibility(0);

                hamkarLoadsFragment.binding.errorView.setVisibility(8);

                // While the refresh is loading, only the progress bar is added on top of the
                // baseline.
                if (loadStates.getRefresh() instanceof LoadState.Loading) {
                    hamkarLoadsFragment.binding.progressBar.setVisibility(0);
                    return null;

                } else if (!(loadStates.getRefresh() instanceof LoadState.Error)) {

                    // This branch covers a refresh that finished without error, so progress and
                    // error views are hidden.
                    hamkarLoadsFragment.binding.contentLayout.setVisibility(0);
                    hamkarLoadsFragment.binding.errorView.setVisibility(8);
                    hamkarLoadsFragment.binding.progressBar.setVisibility(8);
                    // When not loading and without an error, the list shows only if getItemCount() is
                    // nonzero. Otherwise the empty view shows.
                    if (hamkarLoadsFragment.loadsAdapter.getItemCount() != 0) {

                        hamkarLoadsFragment.binding.loadsList.setVisibility(0);
                        hamkarLoadsFragment.binding.emptyView.setVisibility(8);
                        return null;
                    } else {

                        hamkarLoadsFragment.binding.loadsList.setVisibility(8);
                        hamkarLoadsFragment.binding.emptyView.setVisibility(0);
                        return null;

                    }

                } else {
                    // On error, every view but the error view is hidden, including the content
                    // layout.
                    hamkarLoadsFragment.binding.progressBar.setVisibility(8);
                    hamkarLoadsFragment.binding.errorView.setVisibility(0);
                    hamkarLoadsFragment.binding.loadsList.setVisibility(8);
                    hamkarLoadsFragment.binding.emptyView.setVisibility(8);
                    hamkarLoadsFragment.binding.emptyView.setVisibility(8);
                    hamkarLoadsFragment.binding.contentLayout.setVisibility(8);
                    return null;
                }


            case 0:
                AddNewLoadActivity addNewLoadActivity = (AddNewLoadActivity) this.target;
                CombinedLoadStates loadStates2 = (CombinedLoadStates) obj;

                int defaultCode = AddNewLoadActivity.defaultCode;
                Objects.requireNonNull(addNewLoadActivity);

                // Loading hides any earlier error text and shows the progress bar, leaving the
                // list as it was.
                if (loadStates2.getRefresh() instanceof LoadState.Loading) {

                    addNewLoadActivity.binding.errorText.setVisibility(8);
                    addNewLoadActivity.binding.progressBar.setVisibility(0);
                    return null;
                } else if (loadStates2.getRefresh() instanceof LoadState.Error) {
                    addNewLoadActivity.binding.progressBar.setVisibility(8);
                    addNewLoadActivity.binding.errorText.setText("خطایی رخ داده");
                    addNewLoadActivity.binding.errorText.setVisibility(0);
                    addNewLoadActivity.binding.progressBar.setVisibility(8);
                    addNewLoadActivity.binding.recyclerView.setVisibility(8);
                    return null;
                } else {
                    addNewLoadActivity.binding.progressBar.setVisibility(8);
                    if (addNewLoadActivity.vehicleSelector.getItemCount() != 0) {
                        addNewLoadActivity.binding.recyclerView.setVisibility(0);
                    } else {
                        addNewLoadActivity.binding.recyclerView.setVisibility(8);
                        addNewLoadActivity.binding.errorText.setText("خطایی رخ داده");
                        addNewLoadActivity.binding.progressBar.setVisibility(8);
                    }
                    return null;
                }

        }
    }
}
