/*
 * Hosts the library tabs: a ViewPager2 filled by LibraryPagerAdapter, with one page per entry in
 * the tab_titles array and labels set by a TabLayoutMediator. Page positions and navigation menu
 * ids are kept in step both ways through mainViewModel. Selecting a page reports its menu id with
 * selectNavItem, and a value taken from librarySection moves the pager to that id's page. The two
 * private extensions hold the same five-way mapping, so a change to one must be mirrored in the
 * other.
 */
package com.ralretix.sony.xperia.music.library

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.base.BindingFragment
import com.ralretix.sony.xperia.music.databinding.MainBinding

class LibraryFragment : BindingFragment<MainBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_library

    override fun initViews() {

    }

    override fun onResume() {
        super.onResume()

        setToolbarVisible(true)
    }

    override fun observeViewModel() {
        val titles = resources.getStringArray(R.array.tab_titles)
        binding.viewPager.adapter = LibraryPagerAdapter(titles, requireActivity())

        // attach() needs the adapter set first, and the tab labels come from the same titles array
        // that sets the page count.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                mainViewModel.selectNavItem(position.menuIdForPosition)
            }
        })

        mainViewModel.librarySection.observe(viewLifecycleOwner) { scrollToId ->
            scrollToId.take()?.let { id ->
                binding.viewPager.post {
                    binding.viewPager.setCurrentItem(id.positionForMenuId)
                }
            }
        }
    }

    /**
     * This reverses menuIdForPosition, and any id it does not list falls to page 4, not only
     * nav_genre.
     */
    private val Int.positionForMenuId: Int
        get() = when (this) {
            R.id.nav_playlist -> 0
            R.id.nav_artist -> 1
            R.id.nav_album -> 2
            R.id.nav_songs -> 3
            else -> 4 // R.id.nav_genre
        }

    private val Int.menuIdForPosition: Int
        get() = when (this) {
            0 -> R.id.nav_playlist
            1 -> R.id.nav_artist
            2 -> R.id.nav_album
            3 -> R.id.nav_songs
            else -> R.id.nav_genre
        }

    companion object Factory {
        fun create() = LibraryFragment()
    }
}
