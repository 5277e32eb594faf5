/*
 * Binds songs into checkbox rows and records user changes in the caller's SparseBooleanArray,
 * keyed by adapter position. It calls back after each change so the owner can update its UI.
 */
package com.ralretix.sony.xperia.music.ui.addtoplaylist

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.databinding.SongAddItemBinding

class SongAdapter(
    private val songs: List<Song>,
    private val checkedStates: SparseBooleanArray,
    private val onSelectionChanged: () -> Unit
) : RecyclerView.Adapter<SongViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SongViewHolder(SongAddItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = songs.size

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bind(songs[position])
        // A position never touched has no entry and reads as false, so it shows unchecked.
        holder.binding.checkbox.isChecked = checkedStates[position]

        // Replacing the listener on every bind stops a recycled row from writing under its old
        // position.
        holder.binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to user taps, not to programmatic check changes while binding
            if (buttonView.isPressed) {
                // layoutPosition reads the row's current position at tap time, not the one
                // captured when it was bound.
                checkedStates.put(holder.layoutPosition, isChecked)
                onSelectionChanged()
            }
        }
    }
}
