/*
 * Sends one custom event with a fixed slug. invoke looks up a component by class and logs an error
 * if it is null while ir.dorravo.internal.a_2.b is false. When the component and its config are
 * present, it checks the attributes against limits from the config, then either logs and passes on
 * the event or logs a warning and drops it.
 */
package metrix.customevent

import android.util.Log

import hf.w_2

import ir.dorravo.internal.MetrixException
import ir.dorravo.messaging.CustomEvent

import kotlin.jvm.internal.Lambda

class SendCustomEvent : Lambda<Unit>(0), () -> Unit {
    val slug: String = "qboke"
    /**
     * This is always null, so the checks below run over an empty map and the event carries an
     * empty attribute map.
     */
    val attributes: Map<String, String>? = null

    override fun invoke() {
        val metrixComponent: ff.b_2? = ir.dorravo.internal.a_2.a.a(ff.b_2::class.java)
        // The error is only logged. Execution continues, and the null check below ends invoke
        // without sending anything.
        if (metrixComponent == null && !ir.dorravo.internal.a_2.b) {
            Log.e(
                "Metrix",
                "Unable to send new event",
                MetrixException(
                    "Unable to obtain the Metrix component. This probably means Metrix initialization " +
                            "has failed."
                )
            )
        }

        if (metrixComponent != null) {
            val config = metrixComponent.r()
            if (config != null) {
                val adjustedAttributes = attributes ?: emptyMap()
                // Both limits come from config.c.b(): h caps the number of attributes, and i caps
                // the UTF-8 byte length of each key and each value. For example, with i = 3 the
                // key "é" counts as 2 bytes and passes.
                val isAttributesValid = adjustedAttributes.size <= config.c.b().h
                        && adjustedAttributes.map {
                    val keyByteCount = it.key.toByteArray().size
                    val valueByteCount = it.value?.toByteArray()?.size ?: 0
                    keyByteCount <= config.c.b().i && valueByteCount <= config.c.b().i
                }.all { it }
                if (isAttributesValid) {
                    ye.g_2.f.g(
                        "Event", "New custom event received",
                        Pair("Slug", slug), Pair("Attributes", attributes)
                    )
                    // The event carries CUSTOM, WHENEVER, the slug, the attributes (or an empty
                    // map), a second empty map, and values taken from config and helper calls.
                    hf.k_2.c(
                        config.a,
                        CustomEvent(
                            hf.g_2.CUSTOM,
                            af.f_2.b(),
                            config.b.b,
                            config.b.a(),
                            cf.f_2.d(),
                            w_2.WHENEVER,
                            slug,
                            attributes ?: emptyMap(),
                            emptyMap(),
                            config.e.d().a
                        )
                    )
                } else {
                    ye.g_2.f.k(
                        "Event", "Event attributes exceed the limits. The event will be ignored",
                        Pair("EventName", slug)
                    )
                    Log.w(
                        "Metrix",
                        "Event attributes exceed the Metrix limits. The event will be ignored. " +
                                "Event slug: $slug"
                    )
                }
            }
        }
    }
}
