/*
 * Declares the views of a searchable list: a container layout, a search input and its icon, a
 * RecyclerView and an empty-state text. It also declares two binding variables, a
 * SearchTextListener field named viewModel and a CityPickerDialog, whose setters a concrete
 * subclass implements. Passing 0 to the superclass reserves no observable slots, so neither
 * variable is observed for property changes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.citypicker.CityPickerDialog;
import util.SearchTextListener;

public abstract class RecyclerBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final AppCompatEditText searchInput;
  @NonNull
  public final ImageView searchIcon;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final AppCompatTextView emptyText;
  /**
   * This field is typed as SearchTextListener, not as a view model class.
   */
  @Bindable
  public SearchTextListener viewModel;
  @Bindable
  public CityPickerDialog cityPicker;

  public RecyclerBinding(Object _bindingComponent, View _root,
      LinearLayout linearLayout, AppCompatEditText appCompatEditText, ImageView imageView,
      RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
    super(_bindingComponent, _root, 0);
    this.container = linearLayout;
    this.searchInput = appCompatEditText;
    this.searchIcon = imageView;
    this.recyclerView = recyclerView;
    this.emptyText = appCompatTextView;
  }

  public abstract void setViewModel(@Nullable SearchTextListener viewModel);

  public abstract void setCityPicker(@Nullable CityPickerDialog cityPicker);
}
