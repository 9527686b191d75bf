/*
 * Abstract base for a data-binding layout with a search EditText above a RecyclerView. Both views
 * are fixed at construction; subclasses must implement setItems to bind the SearchTextListener
 * variable.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.SearchTextListener;

public abstract class RecyclerEditBinding
        extends ViewDataBinding {

    final public EditText editText;
    final public RecyclerView recyclerView;
    public SearchTextListener items;

    public RecyclerEditBinding(Object bindingComponent, View root
        , EditText editText
        , RecyclerView recyclerView) {
        // Zero is the local field count, so this base observes no fields of its own.
        super(bindingComponent, root, 0);
        this.editText = editText;
        this.recyclerView = recyclerView;
    }
    public abstract void setItems(SearchTextListener items);

}
