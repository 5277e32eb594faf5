package com.ralretix.sony.xperia.music

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralretix.sony.xperia.music.playlist.PlaylistFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugFlowTest {
    @get:Rule
    val host = TestHost()

    @Test
    fun debug() {
        storePlaylist("Road Trip", 2)
        val activity = host.launch().get()
        activity.pickDrawerItem(R.id.nav_playlist)
        TestHost.settle()
        for (f in activity.supportFragmentManager.fragments) println("FRAG $f resumed=${f.isResumed} attached=${f.view?.isAttachedToWindow} w=${f.view?.width} h=${f.view?.height}")
        val pf = activity.supportFragmentManager.fragments.filterIsInstance<PlaylistFragment>()
        for (p in pf) {
            val r = p.view?.findViewById<RecyclerView>(R.id.recyclerPlaylist)
            println("PL $p adapter=${r?.adapter?.itemCount} lm=${r?.layoutManager} w=${r?.width} h=${r?.height} kids=${r?.childCount} att=${r?.isAttachedToWindow}")
        }
        var v: View? = pf.lastOrNull()?.view
        while (v != null) { println("UP ${v.javaClass.simpleName} ${v.width}x${v.height} vis=${v.visibility}"); v = v.parent as? View }
    }
}
