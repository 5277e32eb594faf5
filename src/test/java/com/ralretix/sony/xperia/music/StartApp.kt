/*
 * Launches MainActivity with the rule pointed at the chosen CSV and waits for the home grids. It
 * then prints a text picture of the toolbar, the drawer items and each home section with its rows.
 * Only the toolbar title is asserted.
 */
package com.ralretix.sony.xperia.music

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start: runs the app with the songs of the file named by -Dsongs (samples/songs.csv by
 * default) and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @get:Rule
    val host = TestHost(File(System.getProperty("songs", "samples/songs.csv")))

    @Test
    fun start() {
        val activity = host.launch().get()
        val newlyAdded = activity.findViewById<RecyclerView>(R.id.recyclerNewlyAdded)
        // The newly added grid loads in the background, so settle until it has at least one row.
        TestHost.settle { newlyAdded.childCount > 0 }

        val screen = StringBuilder()
        screen.append("== ").append(activity.findViewById<Toolbar>(R.id.toolbar).title).append(" ==\n")
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        screen.append("Drawer: ").append((0 until menu.size()).joinToString(", ") { menu.getItem(it).title }).append("\n")
        // Each pair is a section's heading and its list. A section prints as the heading's text
        // followed by its row count, e.g. " (3)", then one indented line per row.
        for ((title, list) in listOf(R.id.textTitleRecently to R.id.recyclerRecentPlayed,
                R.id.textTitleNewlyAdded to R.id.recyclerNewlyAdded, R.id.textQueue to R.id.recyclerQueue)) {
            val rows = TestHost.rows(activity.findViewById(list))
            screen.append(TestHost.texts(activity.findViewById(title))).append(" (").append(rows.size).append(")\n")
            rows.forEach { screen.append("  ").append(it).append("\n") }
        }
        println(screen)

        assertEquals(activity.getString(R.string.menu_home), activity.findViewById<Toolbar>(R.id.toolbar).title)
    }
}
