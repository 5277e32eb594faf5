package helpers.app.actions

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.elroren.common.data.ConfigPreferences
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.pickDrawerItem
import com.ralretix.sony.xperia.music.ui.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The drawer's app actions and the exit dialog, driven from MainActivity with MainApplication's config. */
@RunWith(RobolectricTestRunner::class)
class AppActionsTest {

    @get:Rule
    val host = TestHost()

    private val storePage = "https://play.google.com/store/apps/details?id=com.ralretix.sony.xperia.music"

    /** Picks [itemId] from the drawer; answers the intent the item started. */
    private fun pick(activity: MainActivity, itemId: Int): Intent {
        activity.pickDrawerItem(itemId)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun drawerItemsStartTheirIntents() {
        val activity = host.launch().get()

        val chooser = pick(activity, R.id.nav_share)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Sony Music", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Listen with Sony Music: $storePage", share.getStringExtra(Intent.EXTRA_TEXT))

        val feedback = pick(activity, R.id.nav_send_feedback)
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals(Uri.parse("mailto:support@example.com"), feedback.data)
        assertArrayEquals(arrayOf("support@example.com"), feedback.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Sony Music feedback", feedback.getStringExtra(Intent.EXTRA_SUBJECT))

        val policy = pick(activity, R.id.nav_policy)
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals(Uri.parse("https://developer.example"), policy.data)

        assertFalse(ConfigPreferences(activity).getHasRatedApp())
        val rate = pick(activity, R.id.nav_rating)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse(storePage), rate.data)
        assertTrue(ConfigPreferences(activity).getHasRatedApp())
    }

    @Test
    fun backAtTheRootAsksBeforeExit() {
        val activity = host.launch().get()

        activity.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Do you want to exit?", shadowOf(dialog).message)
        assertFalse(activity.isFinishing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.settle()
        assertTrue(activity.isFinishing)
    }
}
