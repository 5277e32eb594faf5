/*
 * Sets up app-wide services when the process starts. AppManager receives its configuration first,
 * then Koin starts with the Android context and loads the core and music dependency modules.
 */
package com.ralretix.sony.xperia.music

import android.app.Application

import com.elroren.common.AppConfig
import com.elroren.common.AppManager
import com.elroren.musicplayer.core.di.koin.module.CoreModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppManager.initialize(this,
            AppConfig.Builder("YOUR_API_KEY").setTestMode(false).setAppName("Sony Music").setFeedbackEmail("support@example.com")
                .setWebsite("https://developer.example").build())
        startKoin {
            androidLogger()
            // Registering the Application context lets module definitions resolve
            // androidContext().
            androidContext(this@MainApplication)
            loadKoinModules(CoreModule.getModule())
            loadKoinModules(MusicModule.module)
        }
    }
}
