/*
 * Copies preinstall attribution values into preference objects reached through a b_2 instance, and
 * also holds standalone array-copy helpers and a stack-trace check. In applyPreinstallParams,
 * values come from a JSON request's "apps" entry for the key o0_2.e(context). In applyUtmParams,
 * utm values are mapped onto the preinstall fields. loadPreinstallApps reads a file path from a
 * system property and hands it to an i_2 runnable on a new thread. Both JSON writers put
 * preinstall_campaign or preinstall_partner into branch.b.d only when y_2.p(context).n(...)
 * returns an empty stored value.
 */
package app.attribution

import android.content.Context
import android.text.TextUtils
import co.caldefen.loadowner.R
import k9.ka_2
import org.json.JSONException
import org.json.JSONObject
import t9.g1_2
import t9.j1
import xd.b_2
import xd.i_2
import xd.o0_2
import xd.y_2

/**
 * a() evaluates j1.b and discards it, then returns ka_2.s.a().F(); b() does nothing.
 */
class Attribution : g1_2, w5.g_2 {

    override fun a(): Any? {
        j1.b
        return ka_2.s.a().F()
    }

    override fun b() {
    }

    companion object {
        /**
         * Lowered only by decrementPending, which keeps it from going below zero; unlike reporter
         * and logger it is not marked volatile.
         */
        @JvmField
        var pendingCount: Int = 0

        @JvmField
        @Volatile
        var reporter: z4.f_2? = null

        @JvmField
        @Volatile
        var logger: z4.e_2? = null

        /**
         * Shared zero-length result that toObjectArray returns for an empty collection or an
         * iterator with no elements, so those calls allocate nothing.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        @JvmField
        val INSTANCE: Attribution = Attribution()

        @JvmField
        val artvRatioAttrs: IntArray = intArrayOf(
            R.attr.ucrop_artv_ratio_title,
            R.attr.ucrop_artv_ratio_x,
            R.attr.ucrop_artv_ratio_y
        )

        @JvmField
        val cropAttrs: IntArray = intArrayOf(
            R.attr.ucrop_aspect_ratio_x,
            R.attr.ucrop_aspect_ratio_y,
            R.attr.ucrop_circle_dimmed_layer,
            R.attr.ucrop_dimmed_color,
            R.attr.ucrop_frame_color,
            R.attr.ucrop_frame_stroke_size,
            R.attr.ucrop_grid_color,
            R.attr.ucrop_grid_column_count,
            R.attr.ucrop_grid_row_count,
            R.attr.ucrop_grid_stroke_size,
            R.attr.ucrop_show_frame,
            R.attr.ucrop_show_grid,
            R.attr.ucrop_show_oval_crop_frame
        )

        /**
         * A separate object from INSTANCE, not another reference to the same one.
         */
        @JvmField
        val defaultInstance: Attribution = Attribution()

        @JvmStatic
        fun applyPreinstallParams(jsonRequest: JSONObject, branch: b_2, context: Context?) {
            val keys = jsonRequest.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                try {
                    if (key != "apps" || jsonRequest.get(key) !is JSONObject) continue
                    // JSONObject.get throws JSONException for a missing key rather than returning
                    // null, so an absent entry for o0_2.e(context) ends this key's processing
                    // through the outer catch.
                    if (jsonRequest.getJSONObject(key)[o0_2.e(context)] == null) continue
                    val packageName = jsonRequest.getJSONObject(key).getJSONObject(o0_2.e(context))
                    val packageKeys = packageName.keys()
                    while (packageKeys.hasNext()) {
                        val iterator = packageKeys.next()
                        // A stored value blocks the write to d, and the key then falls through to
                        // the else branch and lands in c like any other key; e.g. stored campaign
                        // "x" and incoming "y" leave d untouched and put preinstall_campaign=y
                        // into c.
                        if (iterator == "preinstall_campaign" && TextUtils.isEmpty(y_2.p(context).n("preinstall_campaign"))) {
                            val res = packageName[iterator].toString()
                            try {
                                branch.b.d.putOpt("preinstall_campaign", res)
                            } catch (ignore: JSONException) {
                            }
                        } else if (iterator == "preinstall_partner" && TextUtils.isEmpty(y_2.p(context).n("preinstall_partner"))) {
                            val res2 = packageName[iterator].toString()
                            try {
                                branch.b.d.putOpt("preinstall_partner", res2)
                            } catch (ignore: JSONException) {
                            }
                        } else {
                            val str2 = packageName[iterator].toString()
                            val prefHelper = branch.b
                            if (prefHelper.c.has(iterator) && str2 == null) {
                                prefHelper.c.remove(iterator)
                            }
                            try {
                                // put replaces an existing value for the key, so values from the
                                // request override earlier ones; a JSONException here drops only
                                // this key.
                                prefHelper.c.put(iterator, str2)
                            } catch (ignore: JSONException) {
                            }
                        }
                    }
                } catch (ignore: JSONException) {
                }
            }
        }

        @JvmStatic
        fun loadPreinstallApps(branch: b_2?, context: Context?) {
            if (branch != null) {
                var psFilePath: String? = null
                try {
                    // SystemProperties is not public API, so it is reached by reflection; any
                    // failure leaves psFilePath null and no thread starts.
                    psFilePath = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
                        .invoke(null, "io.branch.preinstall.apps.path") as String?
                } catch (ignore: Exception) {
                }
                // A null or empty path starts nothing; otherwise i_2 receives the path, branch and
                // context and runs off the calling thread.
                if (!TextUtils.isEmpty(psFilePath)) Thread(i_2(psFilePath, branch, context)).start()
            }
        }

        @JvmStatic
        fun applyUtmParams(context: Context?, loadedParams: HashMap<String, String>) {
            val branch = b_2.k()
            val prefHelper = y_2.p(context)
            // Both stored fields must be empty; if either preinstall value is already set, neither
            // utm value is applied.
            if (TextUtils.isEmpty(prefHelper.n("preinstall_partner")) &&
                TextUtils.isEmpty(prefHelper.n("preinstall_campaign"))
            ) {
                if (!TextUtils.isEmpty(loadedParams["utm_campaign"])) {
                    // The isEmpty check above rules out null, so this cast cannot fail for a
                    // missing key.
                    val utmCampaign = loadedParams["utm_campaign"] as String
                    try {
                        branch.b.d.putOpt("preinstall_campaign", utmCampaign)
                    } catch (ignore: JSONException) {
                    }
                }
                if (!TextUtils.isEmpty(loadedParams["utm_medium"])) {
                    val utmMedium = loadedParams["utm_medium"] as String
                    try {
                        branch.b.d.putOpt("preinstall_partner", utmMedium)
                    } catch (ignore: JSONException) {
                    }
                }
            }
        }

        @JvmStatic
        fun decrementPending() {
            // Reads once into pc and writes pc - 1 only when positive: 3 becomes 2, 0 stays 0.
            val pc = pendingCount
            if (pc > 0) pendingCount = pc - 1
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            // The array is pre-sized from size, but the iterator decides the final length, so a
            // collection whose size and iteration disagree still yields exactly the elements
            // produced.
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // grow by roughly half, capped near the maximum array size
                            var newSize = next * 3 + 1 ushr 1
                            // Worked number: next 4 gives (4 * 3 + 1) ushr 1 = 6. If overflow
                            // keeps newSize from exceeding next, it is capped at 2147483645, and
                            // needing room beyond that throws OutOfMemoryError.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than size are trimmed: size 5 with 3 elements returns
                            // a copy of length 3.
                            return result.copyOf(next)
                        }
                        i = next
                    }
                }
            }
            return EMPTY_ARRAY
        }

        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // grow by roughly half, capped near the maximum array size
                            var newSize = next * 3 + 1 ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // When the caller's array had spare room, the slot after the last
                            // element is set to null to mark the end; a grown or newly made array
                            // is trimmed instead.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return result.copyOf(next)
                        }
                        i = next
                    }
                }
                // Reached when size was nonzero but the iterator yielded nothing; handled the same
                // as an empty collection.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }
    }

    // Checks whether the throwable or any of its causes comes from the Metrix SDK.
    fun isMetrixException(throwable: Throwable): Boolean {
        // Frames are matched first against the fixed "ir.dorravo" prefix, then against a prefix
        // derived from ir.dorravo.internal.a_2's canonical name.
        if (throwable.stackTrace.any { mg.o_2.s(it.className, "ir.dorravo", false) }) {
            return true
        }
        // The canonical name is passed through mg.o_2.E twice; a null canonical name skips the
        // second frame test.
        val canonicalName = ir.dorravo.internal.a_2::class.java.canonicalName
        val packagePrefix = if (canonicalName == null) null else mg.o_2.E(mg.o_2.E(canonicalName))
        if (packagePrefix != null) {
            if (throwable.stackTrace.any { mg.o_2.s(it.className, packagePrefix, false) }) {
                return true
            }
        }
        // Each throwable in the cause chain gets both frame tests before recursing into its cause;
        // the ?: fallback only satisfies the type checker, since cause was just checked non-null.
        if (throwable.cause != null) {
            return isMetrixException(throwable.cause ?: Throwable())
        }
        return false
    }
}
