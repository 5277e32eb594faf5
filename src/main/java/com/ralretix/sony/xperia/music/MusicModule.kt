/*
 * Registers the app's Koin bindings: one Room database, two repositories bound to their
 * interfaces, and the screen view models. Each get() resolves by its parameter's type, so every
 * type a constructor needs must be declared in a loaded module.
 */
package com.ralretix.sony.xperia.music

import androidx.room.Room
import com.elroren.musicplayer.core.data.repository.FavoriteRepository
import com.elroren.musicplayer.core.data.repository.FavoriteRepositoryImpl
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.HistoryRepositoryImpl
import app.search.SearchViewModel
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.ralretix.sony.xperia.music.ui.addtoplaylist.AddToPlaylistViewModel
import com.ralretix.sony.xperia.music.home.HomeViewModel
import com.ralretix.sony.xperia.music.list.ListViewModel
import com.ralretix.sony.xperia.music.player.MainPlayerViewModel
import com.ralretix.sony.xperia.music.playlist.PlaylistViewModel
import com.ralretix.sony.xperia.music.ui.main.MainViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object MusicModule {
    val module: Module = module {
        single { 
            // Built lazily on first request. When the schema version changes without a migration,
            // Room drops and recreates the tables.
            Room.databaseBuilder(androidApplication(), MusicDatabase::class.java, "music.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
        }

        // Declared with the interface type, so consumers must request HistoryRepository rather
        // than the implementation.
        single<HistoryRepository> { HistoryRepositoryImpl(get()) }
        single<FavoriteRepository> { FavoriteRepositoryImpl(get()) }

        // Each owner gets its own instance, and a missing binding fails only when this view model
        // is first created.
        viewModel { ListViewModel(get(), get(), get(), get()) }
        viewModel { MainViewModel(get(), get(), get()) }
        viewModel { MainPlayerViewModel(get()) }
        viewModel { SearchViewModel(get()) }
        viewModel { HomeViewModel(get(), get()) }
        viewModel { AddToPlaylistViewModel(get(), get()) }
        viewModel { PlaylistViewModel(get()) }
    }
}
