/*
 * Starts the drawer's outside actions as implicit intents: share, feedback mail, policy page and
 * store rating. Each reads the app name, feedback address or website from AppManager's config at
 * call time, so the values are current when the action runs. rateApp also stores the rated flag in
 * ConfigPreferences.
 */
package helpers.app.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elroren.common.AppManager
import com.elroren.common.data.ConfigPreferences
import com.ralretix.sony.xperia.music.R

/**
 * The drawer's app actions: plain intents built from the config kept by AppManager.
 */
object AppActions {

    /**
     * Builds the Play Store details page address for the given package id.
     */
    private fun storePage(packageName: String) = "https://play.google.com/store/apps/details?id=$packageName"

    fun shareApp(activity: Activity) {
        val config = AppManager.getConfig()
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, config.appName)
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.common_share_text, config.appName, storePage(activity.packageName)))
        // A null chooser title lets the system choose its own heading.
        activity.startActivity(Intent.createChooser(intent, null))
    }

    fun sendFeedback(activity: Activity) {
        val config = AppManager.getConfig()
        // The address goes both in the mailto URI, which picks mail apps, and in EXTRA_EMAIL,
        // which mail apps use to fill in the recipient.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + config.feedbackEmail))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(config.feedbackEmail))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.common_feedback_subject, config.appName))
        activity.startActivity(intent)
    }

    fun openPolicy(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppManager.getConfig().website)))
    }

    /**
     * Opens the store page of [packageName], or of this app when it is null, and records that the
     * user went to rate.
     */
    fun rateApp(activity: Activity, packageName: String?) {
        val page = storePage(packageName ?: activity.packageName)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        // The flag is stored as soon as the store page is opened, whether or not the user actually
        // rates the app.
        ConfigPreferences(activity).setHasRatedApp(true)
    }
}
