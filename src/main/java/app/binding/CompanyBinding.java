/*
 * Binds one list row: a ResCompaniesResult fills four text views, and a
 * CompaniesAdapter.CompanyViewHolder supplies the number that the call button dials. Each setter
 * sets a dirty bit under the object lock and requests a rebind. executeBindings then takes and
 * clears those bits and writes only the parts they select. The click listener is attached on the
 * first pass after invalidateAll, and onClick reads the item at click time.
 */
package app.binding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResCompaniesResult;
import co.caldefen.loadowner.utils.CircleImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.contact.CompaniesAdapter;
import callback.ClickListener;
import session.Session;
import util.ImageUrlHelper;

public final class CompanyBinding extends CompanyItemBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.profile, 6);
    }

    public final ClickListener callClickListener;
    // bit 0: company changed, bit 1: item changed, bit 2: listener not bound yet
    public long dirtyFlags = -1L;

    public CompanyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }

    private CompanyBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // These slots must match VIEW_IDS and the layout's tags: 3 is the select button, 5 and 4
        // are the Material texts, 2 and 1 are the plain texts, and 6 is the profile image. A
        // mismatch throws ClassCastException.
        super(bindingComponent, view, (MaterialButton) views[3], (MaterialTextView) views[5], (MaterialTextView) views[4], (TextView) views[2], (TextView) views[1]);
        MaterialButton btnSelect = (MaterialButton) views[3];
        MaterialTextView txtName = (MaterialTextView) views[5];
        MaterialTextView txtDetail = (MaterialTextView) views[4];
        CircleImageView profile = (CircleImageView) views[6];
        // mapBindings has already read these tags, so each one is cleared.
        btnSelect.setTag(null);
        txtName.setTag(null);
        LinearLayout root = (LinearLayout) views[0];
        root.setTag(null);
        txtDetail.setTag(null);
        txtFirst.setTag(null);
        txtSecond.setTag(null);
        // Stores the binding on its root view so it can be found again from that view.
        view.setTag(R.id.dataBinding, this);
        callClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, which both the 0x5 and the 0x4 masks cover, so the next pass binds
            // the listener and the texts; it also replaces the -1 initial value.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 67 is the company and id 2 is the item; any other id returns false. The item is cast
        // without a check, so a value of another type throws ClassCastException.
        if (67 == variableId) {
            return setCompany(variable);
        } else if (2 == variableId) {
            setItem((CompaniesAdapter.CompanyViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean setCompany(Object Company) {
        this.company = (ResCompaniesResult) Company;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        requestRebind();
        return true;
    }

    @Override
    public final void setItem(CompaniesAdapter.CompanyViewHolder item) {
        this.item = item;
        synchronized (this) {
            // No mask in executeBindings tests bit 1, so this pass writes nothing; the item is
            // used only in onClick.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String companyCity = null;
        String companyLocation = null;
        String companyPhone = null;
        String companyName = null;
        String companyAddress = null;
        synchronized (this) {
            // Zeroing the flags inside the lock lets a setter that runs during binding leave fresh
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResCompaniesResult company = this.company;

        // Example: just after construction the flags are 0x4, so this block and the listener block
        // both run. After only setCompany they are 0x1, and only the texts are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            if (company != null) {
                companyCity = company.getCity();
                companyLocation = company.getOstan();
                companyName = company.getName();
                companyPhone = company.getPhone();
                companyAddress = company.getAddress();
            }

            // This line runs even when company is null: two concat calls join the getOstan value
            // with "-" and then with the city.
            companyLocation = ImageUrlHelper.concat(ImageUrlHelper.concat(companyLocation, "-"), companyCity);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSelect.setOnClickListener(callClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // txtName shows the joined location, txtDetail the phone, txtFirst the address and
            // txtSecond the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, companyLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetail, companyPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFirst, companyAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSecond, companyName);
        }
    }

    // Opens the dialer with the company's number and logs the call
    @Override
    public final void onClick(int sourceId, View view) {
        CompaniesAdapter.CompanyViewHolder item = CompanyBinding.this.item;
        if (item != null) {
            Intent intent = new Intent("android.intent.action.DIAL");
            // The number is the holder's phone field, not the company's; ACTION_DIAL only fills in
            // the dialer and places no call.
            intent.setData(Uri.parse(new StringBuilder("tel:").append(item.phone).toString()));
            view.getContext().startActivity(intent);
            // If startActivity throws because nothing handles the intent, this event is not
            // logged.
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(view.getContext());
            Bundle bundle = new Bundle();
            bundle.putString("living_ostan", Session.livingOstan);
            analytics.logEvent("companies_call_button_clicked", bundle);
        }
    }
}
