/*
 * Shows an alert titled with the config's app name. A null message falls back to the common exit
 * text. show() returns at once, so onExit runs later, from the click. Cancel has no listener and
 * only dismisses.
 */
package helpers.app.actions.dialogs

import android.app.Activity
import android.app.AlertDialog
import com.elroren.common.AppManager
import com.ralretix.sony.xperia.music.R

/**
 * Asks before leaving; only the positive button runs [onExit].
 */
object ExitDialog {

    fun show(activity: Activity, message: String?, onExit: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(AppManager.getConfig().appName)
            .setMessage(message ?: activity.getString(R.string.common_exit_message))
            .setPositiveButton(R.string.common_exit) { _, _ -> onExit() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
