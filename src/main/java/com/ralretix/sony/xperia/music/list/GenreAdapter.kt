/*
 * Lists genres in ItemGenreBinding rows and hands the tapped genre to clickListener, which the
 * song list uses to open that genre's songs.
 */
package com.ralretix.sony.xperia.music.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Genre
import com.ralretix.sony.xperia.music.databinding.ItemGenreBinding

class GenreAdapter(
    private val genres: List<Genre>,
    private val clickListener: (Genre) -> Unit
) : RecyclerView.Adapter<GenreViewHolder>() {

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        holder.bindGenre(genres[position])

        // layoutPosition is read when the tap happens, so the genre matches the row's present
        // place in the layout.
        holder.itemView.setOnClickListener { clickListener(genres[holder.layoutPosition]) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenreViewHolder = GenreViewHolder(ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = genres.size
}
