/*
 * Shows a fixed list of albums as ItemAlbumBinding rows and passes the tapped album to the
 * caller's clickListener.
 */
package com.ralretix.sony.xperia.music.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Album
import com.ralretix.sony.xperia.music.databinding.ItemAlbumBinding

class AlbumAdapter(
    private val albums: List<Album>,
    private val clickListener: (Album) -> Unit
) : RecyclerView.Adapter<AlbumViewHolder>() {

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        holder.bindAlbum(albums[position])

        // The listener reads layoutPosition when the tap happens, instead of capturing position,
        // so it reports the album the row shows in the current layout.
        holder.itemView.setOnClickListener {
            clickListener(albums[holder.layoutPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder =
        AlbumViewHolder(ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = albums.size
}
