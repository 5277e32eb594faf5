/*
 * Supplies the library pages. Page 0 is the playlist screen, and every other position gets a
 * SongListFragment that receives its position as its list kind, so position 2 builds the album
 * list.
 */
package com.ralretix.sony.xperia.music.library

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralretix.sony.xperia.music.list.SongListFragment
import com.ralretix.sony.xperia.music.playlist.PlaylistFragment

class LibraryPagerAdapter(
    private val titles: Array<String>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> PlaylistFragment.newInstance()
        else -> SongListFragment.newInstance(position)
    }

    override fun getItemCount(): Int = titles.size
}
