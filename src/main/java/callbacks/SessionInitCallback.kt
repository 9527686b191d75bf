package callbacks

import android.util.Log

import io.branch.referral.Branch
import io.branch.referral.BranchError

import org.json.JSONObject

/**
 * The launcher's Branch session listener. The launcher only opens the session; the deep links it
 * carries are acted on by MainActivity's own session, so here the result is only logged.
 */
object SessionInitCallback : Branch.BranchReferralInitListener {

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error == null) {
            Log.i("BRANCH SDK", referringParams.toString())
        } else {
            Log.i("BRANCH SDK", error.message)
        }
    }
}
