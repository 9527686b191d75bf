package util

import android.view.View
import android.view.Window

/**
 * Picks the status bar's icon colour: dark = true keeps light icons (for a dark bar), false turns on
 * dark icons for a light bar (CompaniesFragment's white status bar).
 */
@Suppress("DEPRECATION")
fun statusBarThemeDark(dark: Boolean, window: Window) {
    val decor = window.decorView
    decor.systemUiVisibility = if (dark) {
        decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    } else {
        decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
