/*
 * Creates Handlers for a Looper whose messages are not held back by sync barriers. It uses
 * createAsync from API 28, the hidden three-argument constructor on older versions, and a plain
 * Handler when that constructor is missing.
 */
package og

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object e_2 {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching turns any failure while building the main-looper dispatcher into null.
        val mainDispatcher: d_2? = runCatching {
            c_2(a(Looper.getMainLooper()), null, false)
        }.getOrNull()
    }

    @JvmStatic
    fun a(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        }
    }

}
