/*
 * Declares the view holder for one company list row. It keeps direct references to the row's
 * select button and four text views, plus slots for the company record and the adapter view holder
 * that concrete subclasses bind to those views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.contact.CompaniesAdapter;

import co.caldefen.loadowner.data.network.response.ResCompaniesResult;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Subclasses get the views from the inflated row and implement the two setters below.
 */
public abstract class CompanyItemBinding extends ViewDataBinding {

    public final MaterialButton btnSelect;
    public final MaterialTextView txtName;
    public final MaterialTextView txtDetail;
    public final TextView txtFirst;
    public final TextView txtSecond;

    public CompanyItemBinding(Object _bindingComponent, View _root,
                              MaterialButton btnSelect,
                              MaterialTextView txtName,
                              MaterialTextView txtDetail,
                              TextView txtFirst,
                              TextView txtSecond) {
        // Passes zero to the base class as the count of observed fields, so this layout watches
        // nothing itself.
        super(_bindingComponent, _root, 0);

        this.btnSelect = btnSelect;
        this.txtName = txtName;
        this.txtDetail = txtDetail;
        this.txtFirst = txtFirst;
        this.txtSecond = txtSecond;
    }


    public abstract void setItem(CompaniesAdapter.CompanyViewHolder item);

    public abstract boolean setCompany(Object company);



    /**
     * Null by default until something assigns it.
     */
    public ResCompaniesResult company;

    public CompaniesAdapter.CompanyViewHolder item;
}
