/*
 * Extends i_2 with a getter and a setter for an l_2 callbacks object.
 */
package app.bind;

import androidx.databinding.i_2;
import androidx.databinding.l_2;

public interface ObservableState extends i_2 {
    l_2 getCallbacks();

    void setCallbacks(l_2 callbacks);
}
