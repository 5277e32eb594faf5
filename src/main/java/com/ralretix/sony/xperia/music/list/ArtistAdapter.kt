/*
 * Adapter for a fixed list of artists: ArtistViewHolder binds each row, and a tap passes the
 * artist back through clickListener.
 */
package com.ralretix.sony.xperia.music.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Artist
import com.ralretix.sony.xperia.music.databinding.ItemArtistBinding

class ArtistAdapter(
    private val artists: List<Artist>,
    private val clickListener: (Artist) -> Unit
) : RecyclerView.Adapter<ArtistViewHolder>() {

    override fun onBindViewHolder(holder: ArtistViewHolder, position: Int) {
        holder.bindArtist(artists[position])

        // Looking the artist up by layoutPosition at tap time ties the click to what the row shows
        // now, not to the position it was first bound at.
        holder.itemView.setOnClickListener {
            clickListener(artists[holder.layoutPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistViewHolder =
        ArtistViewHolder(ItemArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = artists.size
}
