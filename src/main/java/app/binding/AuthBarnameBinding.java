/*
 * Holds typed handles to a form's views (four material buttons, five text inputs and two images)
 * and two bindable variables, an activity and a listener. A concrete subclass finds the views and
 * hands them to the constructor, which stores each in a final field. The subclass also implements
 * the two setters through which the variables arrive.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;

import app.callback3.AuthListener;

public abstract class AuthBarnameBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view handle is assigned once in the constructor and stays fixed for the life of the
     * binding.
     */
    public final com.google.android.material.button.MaterialButton btnFirst;
    public final com.google.android.material.button.MaterialButton btnFourth;
    public final com.google.android.material.button.MaterialButton btnSecond;
    public final com.google.android.material.button.MaterialButton btnThird;
    public final EditText editFifth;
    public final EditText editFirst;
    public final EditText editFourth;
    public final EditText editSecond;
    public final EditText editThird;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    /**
     * Unlike the views, these two fields are mutable and stay null until something assigns them.
     */
    public AuthBarnameActivity activity;
    public AuthListener listener;

    public AuthBarnameBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton btnFirst
        , com.google.android.material.button.MaterialButton btnFourth
        , com.google.android.material.button.MaterialButton btnSecond
        , com.google.android.material.button.MaterialButton btnThird
         , EditText editFifth
         , EditText editFirst
         , EditText editFourth
         , EditText editSecond
         , EditText editThird
         , ImageView imageFirst
         , ImageView imageSecond
        ) {
        // The third argument is the count of observable local fields the base class tracks. This
        // binding reserves one, while the bindings that hold only views pass zero.
        super(_bindingComponent, _root, 1);
        this.btnFirst = btnFirst;
        this.btnFourth = btnFourth;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.editFifth = editFifth;
        this.editFirst = editFirst;
        this.editFourth = editFourth;
        this.editSecond = editSecond;
        this.editThird = editThird;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

    public abstract void setActivity(AuthBarnameActivity activity);

    public abstract void setListener(AuthListener Listener);

}
