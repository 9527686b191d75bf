/*
 * Holds one untyped value and reads it through methods that each assume one type, set by the
 * constructor used or by the kind code. The connection callbacks treat the value as a
 * ConnectionCoordinator and change its fields only while holding that coordinator's lock, ending
 * with a completion or suspension check. The manifest helpers read a meta-data Bundle, the
 * annotation methods read a HashMap keyed by annotation class, and the JSON accessors read a
 * JSONObject. Only toString consults kind, so calling a method that does not match the stored
 * value fails with a cast or null-pointer exception.
 */
package app.wrapper

import android.content.pm.PackageManager
import android.os.Bundle
import annotations.AnnotationLookup
import connection.ConnectionCoordinator
import connection.ConnectionListener
import java.lang.annotation.Annotation
import java.util.Locale
import logging.LogComponent
import logging.LogHost
import org.json.JSONObject
import outcome.ConnectionOutcome
import platform.ContextHolder
import text.StringUtils

/**
 * Wraps a value whose type depends on [kind], such as an annotation map (0),
 * connection state (1), a JSON object (3) or manifest meta-data (4).
 */
class ValueWrapper : AnnotationLookup, ConnectionListener {
    val kind: Int
    var value: Any? = null

    /**
     * With kind 3 the value starts as an empty JSONObject, so the JSON accessors work at once. Any
     * other kind leaves it null until assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 3) {
            value = JSONObject();
        }
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(dialogState: ConnectionCoordinator) {
        kind = 1
        value = dialogState
    }

    /**
     * Reads this application's meta-data Bundle as kind 4. The value ends up null when there is no
     * package manager, the package name is not found, or there is no meta-data, and the manifest
     * helpers then fall back.
     */
    constructor(tools: ContextHolder) {
        kind = 4
        val packageManager = tools.context.packageManager
        var metaData: Bundle?
        if (packageManager != null) {
            try {
                val applicationInfo = packageManager.getApplicationInfo(tools.context.packageName, 128)
                metaData = if (applicationInfo != null) applicationInfo.metaData else null
            } catch (e: PackageManager.NameNotFoundException) {
                metaData = null
            }
        } else {
            metaData = null
        }
        value = metaData
    }

    /**
     * Under the coordinator lock, this adopts the given bundle when no extras are stored, or else
     * copies its entries into the stored bundle. It then marks the result SUCCESS and runs
     * checkCompletion. A null bundle with no stored extras leaves extras null.
     */
    public override fun applyExtras(extras: Bundle?) {
        val dialogState = (value as ConnectionCoordinator?)!!
        dialogState.lock.lock()
        try {
            val dialogState2 = (value as ConnectionCoordinator?)!!
            val existingExtras = dialogState2.extras
            if (existingExtras == null) {
                dialogState2.extras = extras
            } else if (extras != null) {
                existingExtras.putAll(extras)
            }
            (value as ConnectionCoordinator?)!!.result = ConnectionOutcome.SUCCESS
            (value as ConnectionCoordinator?)!!.let { ConnectionCoordinator.checkCompletion(it) }
        } finally {
            (value as ConnectionCoordinator?)!!.lock.unlock()
        }
    }

    /**
     * Stores the result, which may be null, and runs the same completion check as applyExtras
     * under the lock.
     */
    public override fun setResult(result: ConnectionOutcome?) {
        val dialogState = value as ConnectionCoordinator?
        val state = dialogState!!
        state.lock.lock()
        try {
            state.result = result
            state.let { ConnectionCoordinator.checkCompletion(it) }
        } finally {
            state.lock.unlock()
        }
    }

    /**
     * If the coordinator is not already suspended and the other result succeeded, this marks it
     * suspended, tells the delegate the count and returns, and finally still unlocks. Otherwise,
     * including a repeat call while suspended, it clears the flag and passes count and result to
     * handleSuspension.
     */
    public override fun onStatusChanged(count: Int, result: Boolean) {
        val dialogState = (value as ConnectionCoordinator?)!!
        dialogState.lock.lock()
        try {
            val dialogState2 = (value as ConnectionCoordinator?)!!
            if (!dialogState2.suspended) {
                val otherResult = dialogState2.otherResult
                if (otherResult != null && otherResult.isSuccess()) {
                    (value as ConnectionCoordinator?)!!.suspended = true
                    (value as ConnectionCoordinator?)!!.delegate.onSuspended(count)
                    return
                }
            }
            (value as ConnectionCoordinator?)!!.suspended = false
            ConnectionCoordinator.handleSuspension((value as ConnectionCoordinator?)!!, count, result)
        } finally {
            (value as ConnectionCoordinator?)!!.lock.unlock()
        }
    }

    fun dispatchLog(priority: Int, tag: String?, args: List<*>, crash: Boolean, remove: Boolean) {
        val output = (value as LogComponent?)!!.host as LogHost
        // Switches on priority minus one. Priority 1 gives debug, 2 an error channel, 4 verbose
        // and 5 a warning channel, and any other value, such as 3, gives info. For 2 and 5, crash
        // picks the crash channel first, then remove false picks retained and remove true the
        // plain one.
        val type = when (priority - 1) {
            0 -> output.logger().debug
            1 -> {
                val channels = output.logger()
                if (crash) channels.crashError else if (!remove) channels.retainedError else channels.error
            }
            3 -> output.logger().verbose
            4 -> {
                val channels = output.logger()
                if (crash) channels.crashWarning else if (!remove) channels.retainedWarning else channels.warning
            }
            else -> output.logger().info
        }
        // An empty list or one with more than three arguments logs the tag alone.
        when (args.size) {
            1 -> type.log(tag, args[0])
            2 -> type.log(tag, args[0], args[1])
            3 -> type.log(tag, args[0], args[1], args[2])
            else -> type.log(tag)
        }
    }

    /**
     * Accepts a Boolean, the strings 1/yes/true or 0/no/false in any case, and the integers 1 or
     * 0. For example, "Yes" lowercases to "yes" and returns true. Any other present value, such as
     * "2" or 2, throws, while a missing key or null bundle returns defaultVal.
     */
    fun getManifestBoolean(key: String?, defaultVal: Boolean): Boolean {
        val bundle = value as Bundle?
        val rawValue = bundle?.get(key)
        // This is built before the checks, so every rejecting branch throws the same message
        // naming the key.
        val error = RuntimeException("Invalid value for key '$key' in manifest, should be either 'true' or 'false'")
        if (rawValue is Boolean) {
            return rawValue
        }
        if (rawValue is String) {
            val lowerCased = rawValue.lowercase(Locale.getDefault())
            when (lowerCased) {
                "1", "yes", "true" -> return true
                "0", "no", "false" -> return false
            }
            throw error
        }
        if (rawValue is Int) {
            when (rawValue) {
                0 -> return false
                1 -> return true
            }
            throw error
        }
        if (rawValue != null) {
            throw error
        }
        return defaultVal
    }

    public override fun getAnnotation(type: Class<out Annotation?>?): Annotation? {
        return ((value as HashMap<*, *>?) ?: return null).get(type) as Annotation?
    }

    /**
     * Returns true once any one of the given classes is a key. An empty array or a null map gives
     * false.
     */
    public override fun hasAnnotation(types: Array<Class<out Annotation?>>): Boolean {
        val hashMap = value as HashMap<*, *>?
        if (hashMap != null) {
            val length = types.size
            for (i in 0 until length) {
                if (hashMap.containsKey(types[i])) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the nested tags object, or null when that key is missing or not an object. The value
     * itself must be a non-null JSONObject.
     */
    val tags: JSONObject?
        get() {
            return ((value) as JSONObject).optJSONObject("tags")
        }

    fun hasKey(key: String?): Boolean {
        val jSONObject = value as JSONObject?
        return jSONObject!!.has(key)
    }

    public override fun size(): Int {
        val hashMap = value as HashMap<*, *>?
        return hashMap?.size ?: 0
    }

    /**
     * optString yields an empty string, not null, for a missing key.
     */
    fun getString(key: String?): String {
        val jSONObject = value as JSONObject?
        return jSONObject!!.optString(key)
    }

    fun getBoolean(key: String?, defaultVal: Boolean): Boolean {
        val jSONObject = value as JSONObject?
        return jSONObject!!.optBoolean(key, defaultVal)
    }

    /**
     * Kind 0 prints the map or [null], kind 3 wraps the JSON in an ImmutableJSONObject label, and
     * other kinds use Object's default.
     */
    override fun toString(): String {
        val type = kind
        return if (type != 0) {
            if (type != 3) {
                super.toString()
            } else {
                "ImmutableJSONObject{jsonObject=" + (value as JSONObject?) + '}'
            }
        } else {
            val hashMap = value as HashMap<*, *>?
            if (hashMap != null) hashMap.toString() else "[null]"
        }
    }

    companion object {
        @JvmStatic
        fun mergeAnnotations(wrapper1: ValueWrapper?, wrapper2: ValueWrapper?): ValueWrapper? {
            if (wrapper1 != null) {
                val hashMap = wrapper1.value as HashMap<*, *>?
                if (hashMap != null && !hashMap.isEmpty()) {
                    if (wrapper2 != null) {
                        val hashMap2 = wrapper2.value as HashMap<*, *>?
                        if (hashMap2 != null && !hashMap2.isEmpty()) {
                            // Entries of the first wrapper win over those of the second
                            val hashMap3 = HashMap<Class<out Annotation?>?, Annotation>()
                            for (annotation: Annotation in hashMap2.values as Collection<Annotation>) {
                                // Keys are rebuilt from annotationType() rather than taken from
                                // the original map keys.
                                hashMap3[annotation.annotationType()] = annotation
                            }
                            for (annotation2: Annotation in hashMap.values as Collection<Annotation>) {
                                hashMap3[annotation2.annotationType()] = annotation2
                            }
                            return ValueWrapper(hashMap3, 0)
                        }
                    }
                    return wrapper1
                }
            }
            return wrapper2
        }

        @JvmStatic
        fun getManifestString(wrapper: ValueWrapper, key: String?): String? {
            val bundle = wrapper.value as Bundle?
            var result: String? = null
            if (bundle != null) {
                val string = bundle.getString(key, null)
                if (string != null && !StringUtils.isBlank(string)) {
                    result = string
                }
            }
            return result
        }
    }
}
