/*
 * Binds a status header, a Lottie animation and a text view inside a LinearLayout, to a
 * CityHeaderState, and sends clicks on the layout to a city picker dialog. setLottieModel() and
 * setSourceCallback() store their values and set dirty bits. When the model bit or the full-rebind
 * bit is set, executeBindings() applies visibility, icon, text, text color and icon tint. A click
 * builds an Address from the dialog's pending hint, query and current location and hands it to the
 * dialog's listener.
 */
package app.binding;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.citypicker.CityAdapter;
import app.citypicker.CityHeaderState;
import app.citypicker.CityPickerDialog;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.database.Address;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieActionBinding extends LottieStatusBinding implements ClickListener.ClickHandler {
   public long mDirtyFlags;
   public final LinearLayout mboundView0;
   public final ClickListener mCallback2;

   public LottieActionBinding(DataBindingComponent component, View view) {
      // Gathers three views: the root LinearLayout in slot 0, the animation in slot 1 and the text
      // in slot 2. No id map is passed, so only tagged views are collected.
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
   }

   private LottieActionBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (LottieAnimationView)bindings[1], (TextView)bindings[2]);
      // All bits set here, but invalidateAll() at the end of the constructor replaces them with 8.
      this.mDirtyFlags = -1L;
      this.animationView.setTag((Object)null);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.statusText.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      this.mCallback2 = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int i, View v) {
      // The click index is ignored because there is only one listener. sourceCallback is read at
      // click time and cast to CityPickerDialog, so any other implementation of the interface
      // throws ClassCastException here.
      CityAdapter.OnHeaderClickListener sourceCallback = this.sourceCallback;

      boolean hasSourceCallback = sourceCallback != null;
      if (hasSourceCallback) {
         CityPickerDialog dialog = (CityPickerDialog) sourceCallback;

         // Validate hint before using
         if (dialog.pendingHint != null && !dialog.pendingHint.isEmpty()) {

            // The first field is null, then the hint, then longitude and latitude as strings, then
            // pendingQuery.
            Address address = new Address(
                null,
                dialog.pendingHint,
                dialog.currentGeoLocation.getLongitude().toString(),
                dialog.currentGeoLocation.getLatitude().toString(),
                dialog.pendingQuery
            );

            dialog.cityPickedListener.onCityPicked(address);

            // Dismisses only after the listener has received the address.
            dialog.dismiss();
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0L;
      CityHeaderState lottieModel;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      int textColor = 0;
      String headerText = null;
      Integer textTextColor = null;
      String tintColor = null;
      boolean showHeaderVisible = false;
      lottieModel = this.lottieModel;
      // Mask 9 is bit 1 (model set) or bit 8 (full rebind); either one makes all model values
      // apply again.
      long dirtyFlagsAndModel = dirtyFlags & 9L;
      Boolean lottieModelShowSearch = null;
      boolean showSearchVisible = false;
      Integer lottieModelIconRes = null;
      Boolean lottieModelShowHeader = null;
      if (dirtyFlagsAndModel != 0L) {
         // With a null model the booleans unbox to false, so both views are hidden. The color
         // stays 0 (transparent), the icon is removed and the text becomes null.
         if (lottieModel != null) {
            lottieModelShowSearch = lottieModel.showSearch;
            textTextColor = lottieModel.textColor;
            lottieModelIconRes = lottieModel.iconRes;
            lottieModelShowHeader = lottieModel.showHeader;
            tintColor = lottieModel.tintColor;
            headerText = lottieModel.headerText;
         }

         showSearchVisible = ViewDataBinding.safeUnbox(lottieModelShowSearch);
         if (textTextColor != null) {
            textColor = textTextColor;
         }

         showHeaderVisible = ViewDataBinding.safeUnbox(lottieModelShowHeader);
      }

      if (dirtyFlagsAndModel != 0L) {
         BindingAdapters.setVisible(this.animationView, showSearchVisible);
         BindingAdapters.setVisible(this.mboundView0, showHeaderVisible);
         // Passing the icon in the right slot and 0 in the others clears any other compound
         // drawable, so the loop below tints at most this one icon.
         this.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, lottieModelIconRes != null ? lottieModelIconRes : 0, 0);
         TextViewBindingAdapter.setText(this.statusText, headerText);
         this.statusText.setTextColor(textColor);
         TextView textView = this.statusText;
         if (textView != null) {
            Drawable[] drawables = textView.getCompoundDrawables();
            int length = drawables.length;

            for(int index = 0; index < length; ++index) {
               Drawable d = drawables[index];
               if (d != null) {
                  // tintColor goes through Color.parseColor, so "#FF0000" gives red, and SRC_IN
                  // repaints the icon's opaque pixels in that color.
                  d.setColorFilter(new PorterDuffColorFilter(Color.parseColor(tintColor), PorterDuff.Mode.SRC_IN));
               }
            }
         }
      }

      // The click listener is attached only on a full rebind
      if ((dirtyFlags & 8L) != 0L) {
         this.mboundView0.setOnClickListener(this.mCallback2);
      }
   }

   /**
    * Any set bit, including 4, counts as pending.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if (this.mDirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Only bit 8 is set, which makes executeBindings() apply both the values and the click listener.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   /**
    * Bit 1 matches mask 9, so every model value is applied again, but the click listener, which
    * needs bit 8, is not attached again.
    */
   @Override
   public final void setLottieModel(CityHeaderState lottieModel) {
      this.lottieModel = lottieModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(35);
      this.requestRebind();
   }

   @Override
   public final void setSourceCallback(CityAdapter.OnHeaderClickListener SourceCallback) {
      this.sourceCallback = SourceCallback;
      synchronized(this) {
         // executeBindings() never tests bit 4. The click handler reads sourceCallback when the click happens,
         // so a new callback works without a rebind.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(54);
      this.requestRebind();
   }

   @Override
   public final void refresh() {
   }

   /**
    * No observed field is handled, so every change notification returns false, and the views
    * change only through setLottieModel().
    */
   @Override
   public final boolean onFieldChange(int mLastMsgAuthor, Object body, int fieldId) {
      return false;
   }

    /**
     * Returns false for every id, so values can be set only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
