/*
 * Registers the core's data sources as Koin singletons, one instance each per container. The first
 * entry supplies the ContentResolver that the media-store repositories receive through get().
 * SongRepository and PlaylistRepository resolve MusicDatabase through get() as well, so a module
 * providing it must be loaded alongside this one.
 */
package com.elroren.musicplayer.core.di.koin.module

import com.elroren.musicplayer.core.data.repository.AlbumRepository
import com.elroren.musicplayer.core.data.repository.ArtistRepository
import com.elroren.musicplayer.core.data.repository.GenreRepository
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the core's users get beside MusicModule's database, history and favourites.
 */
object CoreModule {
    fun getModule(): Module = module {
        single { androidContext().contentResolver }
        single { SongRepository(get()) }
        single { AlbumRepository(get()) }
        single { ArtistRepository(get()) }
        single { GenreRepository(get()) }
        single { PlaylistRepository(get()) }
    }
}
