/*
 * Drives a place-picker layout for a CityPickerDialog, with a search icon, a search input, a
 * tappable place container and a list. executeBindings() attaches a cached SearchTextWatcher that
 * forwards the input's text changes to the SearchTextListener view model, and on the first pass
 * after invalidateAll() it attaches two ClickListeners. Tapping the search icon (source 1) puts
 * the dialog in search mode and opens the keyboard. Tapping the place container (source 2) leaves
 * search mode and observes the state list again, or dismisses the dialog when not searching. The
 * dialog is read from cityPicker only when a click arrives, so setCityPicker() changes no view.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.citypicker.CityPickerDialog;
import androidx.databinding.adapters.TextViewBindingAdapter;
import util.ErrorParser;
import util.SearchTextListener;

public final class ProvinceSelectBinding extends RecyclerBinding implements ClickListener.ClickHandler
{


    /**
     * Lists slots 4 to 7. The constructor reads slots 0 to 3 directly.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.caldefen.loadowner.R.id.toolbar_id, 4);
        viewIdMap.put(co.caldefen.loadowner.R.id.tv_title, 5);
        viewIdMap.put(co.caldefen.loadowner.R.id.img_back, 6);
        viewIdMap.put(co.caldefen.loadowner.R.id.recycle_place, 7);
    }

    /**
     * Slot 3, which receives stateSelectListener on the first pass.
     */
    public final LinearLayout placeContainer;



    /**
     * Carries source id 1 and is attached to searchIcon.
     */
    public final ClickListener showInputListener;


    /**
     * Carries source id 2 and is attached to placeContainer.
     */
    public final ClickListener stateSelectListener;

    /**
     * Created by the first executeBindings() that sees a non-null view model and reused
     * afterwards. Later passes only replace its listener.
     */
    public SearchTextWatcher textWatcher;

    /**
     * All bits stay set until invalidateAll() runs in the constructor. Bits: 0x1 viewModel, 0x2 cityPicker,
     * 0x10 the first pass that attaches click listeners.
     */
    public long dirtyFlags = -1L;


    public ProvinceSelectBinding(@NonNull final DataBindingComponent _bindingComponent,
                                 @NonNull final View root)
    {
        // Eight slots: 0 to 3 come from bound views and 4 to 7 from viewIdMap.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 8,
                null, viewIdMap));
    }



    private ProvinceSelectBinding(DataBindingComponent _bindingComponent, View root,
                                  Object[] bindings)
    {



        // The parent receives slot 0 as the container, 2 as searchInput, 1 as searchIcon, 7 as the
        // list and 5 as the title view.
        super(_bindingComponent, root, (LinearLayout) bindings[0],
                (AppCompatEditText) bindings[2], (ImageView) bindings[1],
                (RecyclerView) bindings[7], (AppCompatTextView) bindings[5]);
        this.container.setTag(null);
        this.searchInput.setTag(null);
        this.searchIcon.setTag(null);
        this.placeContainer = (LinearLayout) bindings[3];
        this.placeContainer.setTag(null);
        // Stores this binding on the root view so it can be found from the view.
        root.setTag(co.caldefen.loadowner.R.id.dataBinding, this);

        this.showInputListener = new ClickListener(this, 1);
        this.stateSelectListener = new ClickListener(this, 2);

        // Runs after both listeners exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    
    @Override
    public final void onClick(final int sourceId, final View view)
    {
        // Ids 1 and 2 match the two ClickListener fields. Other ids do nothing.
        switch (sourceId) {
            case 1:
            {
                boolean viewModelNonNull0;


                CityPickerDialog cityPicker1 = this.cityPicker;


                viewModelNonNull0 = (cityPicker1) != (null);
                // Clicks before setCityPicker(), or with cityPicker set to null, are ignored.
                if (viewModelNonNull0) {

                    // Works on the dialog's own binding rather than this one, swapping the empty
                    // text and icon out for the search input.
                    cityPicker1.binding.emptyText.setVisibility(View.GONE);
                    cityPicker1.binding.searchInput.setVisibility(View.VISIBLE);
                    cityPicker1.binding.searchIcon.setVisibility(View.GONE);
                    View input = cityPicker1.binding.searchInput;
                    if (input != null) {
                        input.requestFocus();
                        // Requests the keyboard twice, first with SHOW_IMPLICIT and then with no
                        // flags.
                        InputMethodManager inputManager = (InputMethodManager) input.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                        ((InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
                        // force the keyboard open when the requests above did not show it
                        if (!ErrorParser.isKeyboardVisible(input)) {
                            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        }
                    }
                    // Search mode 1 makes the next place-container tap leave search instead of
                    // dismissing the dialog.
                    cityPicker1.searchMode = 1;
                }
                break;
            }
            case 2:
            {
                boolean viewModelNonNull0;


                CityPickerDialog cityPicker1 = this.cityPicker;


                viewModelNonNull0 = (cityPicker1) != (null);
                if (viewModelNonNull0) {

                    // In search mode the tap restores the non-search views. Otherwise it closes
                    // the dialog.
                    if (cityPicker1.searchMode == 1) {
                        // %S makes Formatter insert the dialog title upper-cased into the fixed
                        // text.
                        cityPicker1.binding.emptyText.setText(String.format("\u0627\u0646\u062a\u062e\u0627\u0628 \u0627\u0633\u062a\u0627\u0646 %S",
                                cityPicker1.dialogTitle));
                        cityPicker1.resetSearch();
                        cityPicker1.binding.emptyText.setVisibility(View.VISIBLE);
                        cityPicker1.binding.searchInput.setVisibility(View.GONE);
                        cityPicker1.binding.searchIcon.setVisibility(View.VISIBLE);
                        // Hides the keyboard only when ErrorParser reports it open for the
                        // dialog's root view.
                        if (ErrorParser.isKeyboardVisible(cityPicker1.binding.getRoot())) {
                            ErrorParser.hideKeyboard(cityPicker1.binding.getRoot());
                        }
                        // Observes the states from the view model's stateDao, with the dialog as
                        // lifecycle owner, through a CallbackHandler2 built from the dialog and 4.
                        cityPicker1.viewModel.stateDao.getStates().observe(cityPicker1, new app.callbacks2.CallbackHandler2(cityPicker1, 4));
                    } else {
                        cityPicker1.dismiss();
                    }
                }
                break;
            }
        }
    }

    public final void executeBindings()
    {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so changes made during the pass schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = (0L);
        }
        final SearchTextListener viewModel;

        SearchTextWatcher viewModelTextAndroidx = null;

        // 0x11 means the first pass (0x10) or a view model change (0x1).
        boolean dirtyFlagsField5 = (dirtyFlags & (0x11L)) != (0x0L);
        if (dirtyFlagsField5) {


            viewModel = this.viewModel;

            // With a null view model the watcher local stays null, and setTextWatcher() below then
            // detaches the previously installed watcher.
            dirtyFlagsField5 = (viewModel) != (null);
            if (dirtyFlagsField5) {



                viewModelTextAndroidx = this.textWatcher;
                if ((viewModelTextAndroidx) == (null)) {
                    // Created once and cached in textWatcher, so repeated passes do not build new
                    // watchers.
                    viewModelTextAndroidx = (this.textWatcher = new SearchTextWatcher());
                }
                viewModelTextAndroidx.listener = (viewModel);
            }
        }



        if (((dirtyFlags) & (0x11L)) != (0x0L)) {

            // Only the on-change callback is supplied, and the before and after callbacks stay
            // null.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, viewModelTextAndroidx, null, null);
        }

        // Listeners are attached only on the first pass after invalidateAll(). Setters never set 0x10.
        if (((dirtyFlags) & (0x10L)) != (0x0L)) {

            this.searchIcon.setOnClickListener(this.showInputListener);
            this.placeContainer.setOnClickListener(this.stateSelectListener);
        }
    }

    
    @Override
    public final void setCityPicker(final CityPickerDialog cityPicker)
    {

        // Bit 0x2 is in no mask of executeBindings(). The dialog is used only when a click
        // arrives.
        this.cityPicker = (cityPicker);
        synchronized (this) {
            this.dirtyFlags |= (0x2L);
        }
        // setVariable() dispatches on no id, so this setter and setViewModel() are the only way to
        // assign the variables.
        this.notifyPropertyChanged(29);
        requestRebind();
    }

    
    @Override
    public final void setViewModel(final SearchTextListener viewModel)
    {

        // Bit 0x1 makes the next pass point the cached watcher at this view model.
        this.viewModel = (viewModel);
        synchronized (this) {
            this.dirtyFlags |= (0x1L);
        }
        this.notifyPropertyChanged(69);
        requestRebind();
    }

    /**
     * True while any change waits for executeBindings().
     */
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            return this.dirtyFlags != (0L);
        }
    }

    
    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // Sets only the first-pass bit. That bit also matches the 0x11 mask, so executeBindings() attaches
            // the text watcher as well.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    
    @Override
    public final boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    )
    {
        // This class calls updateRegistration() nowhere, so no observed field can change.
        return false;
    }

    /**
     * executeBindings() hands this to the input only after setting listener, so listener is non-null once
     * attached.
     */
    public static final class SearchTextWatcher implements TextViewBindingAdapter.OnTextChanged {

        public SearchTextListener listener;

        @Override
        public final void onTextChanged(CharSequence text, int start, int before, int count) {
            listener.onTextChanged(text, start, before, count);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is routed here. Use setCityPicker() and setViewModel() directly.
        return false;
    }
}
