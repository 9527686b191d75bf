/*
 * Wraps a single source object chosen by the constructor and reports device details. Brand, model,
 * OS version and ABI come from Build, while density, orientation and screen size cast source to a
 * Context. A root check uses build tags and file paths, and f cancels source as a scheduled
 * future. When source has a different type, density and orientation return null, but screenSize
 * and f throw.
 */
package app.device

import af.g_2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import ir.dorravo.internal.i_2
import java.io.File
import java.util.concurrent.ScheduledFuture
import text.toValidValue
import x9.d_2
import z8.a_2

class DeviceInfo : d_2 {

    // A Context, a ScheduledFuture or another wrapped object, depending on the constructor used
    val source: Any

    /**
     * For kind 3 the context is dropped and a new g_2 is stored instead; any other kind keeps the
     * context.
     */
    constructor(context: Context, kind: Int) {
        source = if (kind != 3) context else g_2()
    }

    constructor(reference: a_2?) {
        // A null reference throws at once, so source is never null.
        source = reference ?: throw NullPointerException("null reference")
    }

    constructor(future: ScheduledFuture<*>) {
        source = future
    }

    // Cancels the wrapped scheduled future
    override fun f(task: x9.i_2?) {
        (source as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Gets device's brand.
     * @return device's brand
     */
    val brand: String
        get() = Build.BRAND.toValidValue()

    /**
     * Gets device's model.
     * @return device's model
     */
    val model: String
        get() = Build.MODEL.toValidValue()

    /**
     * Gets Android OS version.
     * @return Android OS version
     */
    val osVersion: String
        get() = Build.VERSION.RELEASE.toValidValue()

    /**
     * Gets Android ABI.
     * @return Android ABI type
     */
    val cpuAbi: String?
        get() {
            // Any throwable from the lookup, or a result that is not a string array, gives null.
            val abis: Array<String>? = try {
                i_2.a_2.b("SUPPORTED_ABIS") as? Array<String>
            } catch (t: Throwable) {
                null
            }
            // A missing or empty array falls back to the single CPU_ABI value; otherwise the first
            // array entry is used.
            return if (abis.isNullOrEmpty()) {
                val abi: String? = try {
                    i_2.a_2.b("CPU_ABI") as? String
                } catch (t: Throwable) {
                    null
                }
                abi.toValidValue()
            } else {
                abis[0].toValidValue()
            }
        }

    /**
     * A failed cast of a non-Context source is caught and turned into null.
     */
    val densityDpi: Int?
        get() = try {
            (source as Context).resources.displayMetrics.densityDpi
        } catch (t: Throwable) {
            null
        }

    val orientation: String?
        get() = try {
            // Landscape and portrait map to fixed strings, and any other value gives "unknown".
            when ((source as Context).resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> "landscape"
                Configuration.ORIENTATION_PORTRAIT -> "portrait"
                else -> "unknown"
            }
        } catch (t: Throwable) {
            null
        }

    /**
     * Gets the screen size.
     * @return screen size in pixels
     */
    val screenSize: Point
        get() {
            val size = Point()
            val metrics = (source as Context).resources.displayMetrics
            size.set(metrics.widthPixels, metrics.heightPixels)
            return size
        }

    fun isRooted(): Boolean {
        val buildTags = Build.TAGS
        // Build tags containing test-keys count as rooted without checking any files.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }
        return findBinary("su")
    }

    // Checks the known su binary and root manager paths
    private fun findBinary(binaryName: String): Boolean {
        // Most entries add the binary name to a directory, while the others are fixed paths
        // checked as they are.
        val paths = arrayOf(
            "/data/local/bin/$binaryName",
            "/data/local/$binaryName",
            "/data/local/xbin/$binaryName",
            "/sbin/$binaryName",
            "/su/bin",
            "/su/bin/$binaryName",
            "/system/app/SuperSU",
            "/system/app/SuperSU.apk",
            "/system/app/Superuser",
            "/system/app/Superuser.apk",
            "/system/bin/failsafe/$binaryName",
            "/system/bin/$binaryName",
            "/system/sd/xbin/$binaryName",
            "/system/xbin/daemonsu",
            "/system/xbin/$binaryName"
        )
        for (path in paths) {
            // An exception on one path is ignored and the loop goes on, so only a path that exists
            // returns true.
            try {
                if (File(path).exists()) return true
            } catch (e: Exception) {
            }
        }
        return false
    }
}
