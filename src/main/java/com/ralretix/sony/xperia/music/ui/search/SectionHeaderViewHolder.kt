/*
 * Sets the title of a section header row in the search list from the row's type.
 */
package com.ralretix.sony.xperia.music.ui.search

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.databinding.ItemTitleSearchBinding

class SectionHeaderViewHolder(val binding: ItemTitleSearchBinding) : ViewHolder(binding.root) {
    // Header types: -1 songs, -2 albums, any other artists
    fun bindTitle(type: Int) {
        // SongListAdapter creates this holder only for negative types, so in practice the else
        // branch covers negative values other than -1 and -2.
        when (type) {
            -1 -> {
                binding.textTitle.text = itemView.resources.getString(R.string.songs)
            }

            -2 -> {
                binding.textTitle.text = itemView.resources.getString(R.string.albums)
            }

            else -> {
                binding.textTitle.text = itemView.resources.getString(R.string.title_artists)
            }
        }
    }
}
