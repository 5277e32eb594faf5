/*
 * Adapts a list of SearchItem to a RecyclerView and uses each item's type as the view type:
 * negative types become section headers and all others become media rows. Row clicks go to
 * itemClickListener. Each media row's popup menu reports to the SongActionListener passed in at
 * creation.
 */
package com.ralretix.sony.xperia.music.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.search.SearchItem
import com.ralretix.sony.xperia.music.databinding.ItemTitleSearchBinding
import com.ralretix.sony.xperia.music.databinding.SearchItemBinding
import com.ralretix.sony.xperia.music.list.SongActionListener

class SongListAdapter(
    data: List<SearchItem>,
    private val itemClickListener: (SearchItem) -> Unit,
    private val addToPlaylistListener: SongActionListener
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * The setter is private, so outside code must go through setItems, which also triggers the
     * redraw.
     */
    var data = data
        private set

    fun setItems(items: List<SearchItem>) {
        data = items
        // This is a full refresh with no item diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * For example, a song wrapped by toListItem has type 3 and gets a media row.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    private fun onHolderClicked(viewHolder: ViewHolder, view: View) {
        // Clicks fire only for positive types, so headers never trigger them. layoutPosition is
        // read at click time so the item matches the row's current position.
        if (getItemViewType(viewHolder.layoutPosition) > 0) {
            itemClickListener.invoke(data[viewHolder.layoutPosition])
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is SectionHeaderViewHolder) {
            holder.bindTitle(data[position].type)
        }
        if (holder is MediaItemViewHolder) {
            holder.bind(data[position].data)
            // The listener is set again on each bind because the holder is reused for different
            // positions. onHolderClicked still resolves the item from layoutPosition at click
            // time.
            holder.itemView.setOnClickListener {
                onHolderClicked(holder, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Negative view types are section headers
        return if (viewType < 0) {
            SectionHeaderViewHolder(
                ItemTitleSearchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            MediaItemViewHolder(
                SearchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                addToPlaylistListener
            )
        }
    }
}
