/*
 * A single click listener whose integer kind selects which screen type target is cast to and what
 * a click does. Kinds 0 to 2 build image-picker intents with free-style cropping, hand them to the
 * fragment's launcher and then close its picker dialog. Kinds 3 and 4 close dialogs, with kind 4
 * also calling LauncherActivity.launch. Kind 5 dials a support number from the stored config, and
 * kind 6 backgrounds the task and ends the process. Any other kind does nothing.
 */
package app.callback3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate
import co.caldefen.loadowner.ui.buysms.BuySmsActivity
import co.caldefen.loadowner.ui.launcher.LauncherActivity
import co.caldefen.loadowner.ui.profile.CompleteUserInfoActivity
/* Not built: a ProfileViewModel dialog listener, which the view model's method references already give (see README)
import co.caldefen.loadowner.ui.profile.ProfileViewModel
*/
import prefs.AppPrefs
import kotlin.system.exitProcess

/**
 * target must be the type the chosen kind casts to; a mismatch throws ClassCastException on click.
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // This CAMERA source is used only by kinds 0 and 1; kind 2 passes GALLERY directly.
        val source = com.github.drjacky.imagepicker.constant.ImageProvider.CAMERA
        when (kind) {
            0 -> {
                val s = target as SpecificationFragmentBarbari
                val launcher = s.cardPickerLauncher
                val activity = s.requireActivity()
                val c = com.github.drjacky.imagepicker.ImagePicker.Builder(activity)
                c.crop()
                c.cropFreeStyle()
                c.provider(source)
                c.cameraOnly()
                launcher.launch(c.createIntent())
                // The picker dialog is closed after the launch, and only while it is still added
                // to its fragment manager.
                if (s.imagePickerDialog.isAdded) {
                    s.imagePickerDialog.dismiss()
                }
                return
            }
            1 -> {
                val s = target as SpecificationFragmentCompany
                val launcher = s.documentLauncher
                val activity = s.requireActivity()
                val c = com.github.drjacky.imagepicker.ImagePicker.Builder(activity)
                c.crop()
                c.cropFreeStyle()
                c.provider(source)
                c.cameraOnly()
                launcher.launch(c.createIntent())
                if (s.imagePickerDialog.isAdded) {
                    s.imagePickerDialog.dismiss()
                }
                return
            }
            2 -> {
                val s = target as SpecificationFragmentPrivate
                val launcher = s.cameraLauncher
                val activity = s.requireActivity()
                val c = com.github.drjacky.imagepicker.ImagePicker.Builder(activity)
                c.crop()
                c.cropFreeStyle()
                // Unlike kinds 0 and 1, this picks from the gallery, allows only PNG and JPEG
                // types, and skips c.cameraOnly().
                c.provider(com.github.drjacky.imagepicker.constant.ImageProvider.GALLERY)
                c.galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
                launcher.launch(c.createIntent())
                if (s.imagePickerDialog.isAdded) {
                    s.imagePickerDialog.dismiss()
                }
                return
            }
            3 -> {
                val activity = target as BuySmsActivity
                activity.helper.dismiss()
                return
            }
            4 -> {
                val activity = target as LauncherActivity
                // The network dialog is closed before LauncherActivity.launch is called with the
                // same activity.
                activity.networkDialog.dismiss()
                LauncherActivity.launch(activity)
                return
            }
            5 -> {
                val s = target as LauncherActivity.RouteNavigator
                // Nothing happens while the config has no result; once it does, a null configs
                // list or a null entry throws NullPointerException through !!.
                if (AppPrefs.getConfig().result != null) {
                    val result = AppPrefs.getConfig().result
                    val configs = result?.configs
                    for (i in configs!!) {
                        // Every entry named active_support_number starts its own dial intent, so
                        // duplicates open the dialer more than once; ACTION_DIAL only fills in the
                        // number and places no call.
                        if (i!!.name == "active_support_number") {
                            val intent = Intent(
                                "android.intent.action.DIAL",
                                Uri.parse("tel:" + i.amount)
                            )
                            intent.addFlags(268435456)
                            Log.d("TAG34534535", "onPostExecute: " + i.amount)
                            // The navigator's context must be an Activity, or this cast throws.
                            val context = s.context
                            (context as Activity).startActivity(intent)
                        }
                    }
                }
                return
            }
            6 -> {
                val s = target as CompleteUserInfoActivity
                // The task is moved back before the process is killed; exitProcess returns
                // Nothing, so this branch needs no return.
                s.moveTaskToBack(true)
                android.os.Process.killProcess(android.os.Process.myPid())
                exitProcess(1)
            }
            /* Not built: a ProfileViewModel dialog listener, which the view model's method references already give (see README)
            else -> {
                // Every other kind, including negative values, expects target to be a
                // ProfileViewModel.
                ProfileViewModel.hideAuthenticationDialogLater(target as ProfileViewModel, view)
                return
            }
            */
        }
    }
}
