/*
 * Builds and shows the app's small dialogs: a rating prompt, a permission notice, a no-Wi-Fi
 * prompt and an exit confirmation. Each public method makes a new BaseDialog with its own layout
 * and wires button clicks to private handlers. Most handlers run their action and then dismiss the
 * dialog. The object keeps no state between calls, and openUrl is shared by the rating path and
 * outside callers.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import app.util2.EmailSender
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.LogUtils
import com.cy.dialog.BaseDialog
import com.dailybooster.cleaner.R
import com.example.myapplication.ui.main.activity.anim.AnimActvivty
import com.hedgehog.ratingbar.RatingBar

@Suppress("ControlFlowWithEmptyBody")
object AppDialogs {

    fun showRatingDialog(context: Context) {
        BaseDialog(context).apply base@{
            b(R.layout.dialog_rating)
                .a(true)
            findViewById<RatingBar>(R.id.rating)
                .setOnRatingChangeListener { f ->
                    handleRating(context, f)
                }
            show()
        }
    }

    // Low ratings lead to e-mail feedback, high ratings to the store page.
    private fun handleRating(context: Context, f: Float) {
        // The boundary is inclusive: a rating of 3.0 goes to e-mail, while 3.5 goes to the store
        // page.
        if (f <= 3) {
            EmailSender.sendEmail(context, "feedback@mail.example")
        }else{
            // The store link is built from this app's own package name, so it always points at the
            // running app.
            openUrl(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
        }
    }

    fun createPermissionDialog(
        context: Context, ok: () -> Unit
    ): BaseDialog {
        val dialog = BaseDialog(context)
        val contentDialog: Dialog = dialog.b(R.layout.dialog_permisson)
        val window = dialog.window
        // The window is null-checked at each step, so a dialog without a window skips the styling
        // instead of crashing.
        window?.decorView?.background = null
        val attributes = dialog.window?.attributes
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.gravity = Gravity.CENTER
        // The changed attributes are written back here because editing the copy alone does not
        // resize or re-centre the window.
        dialog.window?.attributes = attributes
        contentDialog.findViewById<Button>(R.id.ok).setOnClickListener { v ->
            onOkClicked(ok, dialog, v)
        }
        return dialog
    }

    private fun onOkClicked(
        ok: () -> Unit, dialog: BaseDialog, v: View?
    ) {
        // The caller's action runs before the dismissal, so it still runs while the dialog is
        // showing.
        ok()
        dialog.dismiss()
    }

    fun createNoWifiDialog(context: Context): BaseDialog {
        val dialog = BaseDialog(context)
        dialog.b(R.layout.dialog_nowifi).findViewById<Button>(R.id.open).setOnClickListener { v ->
            onOpenNetworkClicked(dialog, v)
        }
        return dialog
    }

    private fun onOpenNetworkClicked(dialog: BaseDialog, v: View) {
        // Enabling Wi-Fi goes through the utility library, and the dialog closes whatever that
        // call achieves.
        NetworkUtils.setWifiEnabled(true)
        dialog.dismiss()
    }

    fun showExitDialog(context: Context) {
        BaseDialog(context).apply {
            b(R.layout.dialog_out).a(true)

            // This view id comes from a different R class than the layout's other ids.
            findViewById<TextView>(com.dravevel.mvvm.R.id.stop).setOnClickListener { v ->
                onStopClicked(context, v)
            }

            findViewById<TextView>(R.id.continue1).setOnClickListener { v ->
                onContinueClicked(this, v)
            }

            // Any exception from show() is swallowed, so the dialog simply does not appear.
            try {
                show()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The context must be an AnimActvivty or this cast throws when the button is tapped.
     */
    private fun onStopClicked(context: Context, v: View) {
        (context as AnimActvivty).finish()
    }

    private fun onContinueClicked(dialog: BaseDialog, v: View) {
        dialog.dismiss()
    }

    fun openUrl(context: Context, url: String) {
        // A failed launch, for example when no app handles the URL, is printed and logged rather
        // than rethrown.
        try {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                context.startActivity(this)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            LogUtils.e(ex.message ?: ex.toString())
        }
    }
}
