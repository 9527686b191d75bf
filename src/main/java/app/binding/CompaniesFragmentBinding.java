/*
 * Abstract data-binding base for a companies list screen. It holds the screen's search field,
 * retry button, error container, loading animation, empty-state text and title text, plus a list
 * inside a swipe-refresh layout. A concrete subclass stores the bindable fragment and view model
 * variables through the abstract setters. The static inflate method builds that subclass from the
 * fragment_companies layout. Each view is also exposed under a second, layout-id style name that
 * points at the same object.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contact.CompaniesViewModel;

import co.caldefen.loadowner.ui.companies.CompaniesFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class CompaniesFragmentBinding extends ViewDataBinding {
    public static final int defaultVisibility = 0;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final RelativeLayout container;

    @Bindable
    public CompaniesFragment fragment;

    @NonNull
    public final LottieAnimationView loadingView;
    @NonNull
    public final AppCompatTextView emptyText;

    @Bindable
    public CompaniesViewModel viewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final AppCompatTextView titleText;

    public CompaniesFragmentBinding(Object _bindingComponent, View _root, EditText searchEdit, MaterialButton retryButton, RelativeLayout container,
                                    LottieAnimationView loadingView, AppCompatTextView emptyText, RecyclerView recyclerView,
                                    SwipeRefreshLayout swipeRefresh, AppCompatTextView titleText) {
        // One observed local field is reserved for the concrete subclass.
        super(_bindingComponent, _root, 1);
        this.searchEdit = searchEdit;
        this.retryButton = retryButton;
        this.container = container;
        this.loadingView = loadingView;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        // The aliases get the very same instances, so errorView and container, or
        // recyclerCompanies and recyclerView, are one view. They must be assigned here because
        // final fields need a value before the constructor ends.
        this.edtSearch = searchEdit; this.errorView = container; this.progressBar = loadingView;
        this.emptyView = emptyText; this.recyclerCompanies = recyclerView; this.txtLocation = titleText;
    }

    // CompaniesFragment's (layout-id) names for the same views.
    public final EditText edtSearch;
    public final RelativeLayout errorView;
    public final LottieAnimationView progressBar;
    public final AppCompatTextView emptyView, txtLocation;
    public final RecyclerView recyclerCompanies;

    public static CompaniesFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the concrete binding registered for the fragment_companies
        // layout. As with LayoutInflater, attachToRoot false only sizes the view against root and
        // leaves adding it to the caller.
        return androidx.databinding.DataBindingUtil.inflate(inflater, co.caldefen.loadowner.R.layout.fragment_companies, root, attachToRoot);
    }

    public abstract void setFragment(@Nullable CompaniesFragment fragment);

    public abstract void setViewModel(@Nullable CompaniesViewModel viewModel);

}
