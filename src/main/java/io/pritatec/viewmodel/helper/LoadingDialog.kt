/*
 * Keeps at most one loading dialog in a process-wide object. Each show call dismisses the current
 * dialog if it is showing, builds a new one from the factory with that call's context and message,
 * and shows it. dismiss hides the dialog and drops the reference.
 */
package io.pritatec.viewmodel.helper

import android.app.Dialog
import android.content.Context
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.viewmodel.R
import io.pritatec.viewmodel.widget.dialog.LoadingDialogFactory

object LoadingDialog {

    private var dialog: Dialog? = null

    fun dismiss() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss();
        }
        dialog = null
    }

    @JvmStatic
    fun show(context: Context) {
        // The message is the shared loading string resource.
        showMessage(context, ResourceHelper.getString(R.string.loading))
    }

    @JvmStatic
    fun showById(context: Context, msgId: Int) {
        showMessage(context, context.resources.getString(msgId))
    }

    fun showMessage(context: Context, message: String) {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = null
        // The previous dialog is cleared, so each call builds a new dialog with that call's
        // context and message.
        if (dialog == null) {
            dialog = LoadingDialogFactory.create(context, message)
        }
        dialog!!.show()
    }
}
