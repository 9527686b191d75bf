/*
 * Gson target whose JSON "result" array becomes a list of ResultItem; getResult returns null when
 * that key is absent.
 */
package co.caldefen.loadowner.data.network.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ResDriverCoworker {

    @SerializedName("result")
    private List<ResultItem> result;

    public List<ResultItem> getResult() {
        return result;
    }
}
