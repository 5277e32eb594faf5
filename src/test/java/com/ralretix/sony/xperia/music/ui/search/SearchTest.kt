package com.ralretix.sony.xperia.music.ui.search

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.shown
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SearchTest {

    @get:Rule
    val host = TestHost()

    @Test
    fun typingFiltersByTitleAndBlankRestores() {
        val activity = host.launch().get()
        activity.showSearch()
        TestHost.settle()
        val screen = activity.shown<SearchFragment>().requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerContent)
        val box = screen.findViewById<EditText>(R.id.editSearch)
        fun titles(): List<String> = TestHost.rows(list).map { it.substringBefore(" | ") }
        TestHost.settle { list.childCount > 0 }
        val all = listOf("Blue Hour", "Copper Wire", "Glass Garden", "Lanterns", "Last Tram", "Morning Light",
                "Northern Road", "Open Water", "Paper Boats", "Quiet Streets", "Signal Fire")
        assertEquals(all, titles())

        // Titles only, in any case: "Mira" (an artist) matches nothing
        box.setText("ER")
        TestHost.settle()
        assertEquals(listOf("Copper Wire", "Lanterns", "Northern Road", "Open Water", "Paper Boats"), titles())
        box.setText("mira")
        TestHost.settle()
        assertEquals(emptyList<String>(), titles())
        box.setText("  ")
        TestHost.settle()
        assertEquals(all, titles())
    }
}
