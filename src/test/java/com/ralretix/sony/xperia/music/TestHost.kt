/*
 * A JUnit rule that, before each test, fills a Robolectric media store from a CSV file and
 * registers each song's path with ShadowMediaPlayer. It also grants MainActivity's permissions and
 * answers bindService with a MusicService it creates. After the test it detaches and destroys that
 * service and stops Koin. settle, await, rows and texts let posted work run and read what lists
 * show. DeviceEqualizer answers the equalizer queries Robolectric's ShadowEqualizer leaves open.
 */
package com.ralretix.sony.xperia.music

import android.app.Application
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.media.audiofx.AudioEffect
import android.media.audiofx.Equalizer
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.elroren.musicplayer.core.service.MusicService
import com.ralretix.sony.xperia.music.ui.main.MainActivity
import host.MediaStoreProvider
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Optional

/**
 * The host's part of a run, as a device would give it: the songs of a CSV file in the media store,
 * their MediaPlayer data sources, the granted permissions, and bindService answered with the real
 * MusicService. Everything else runs through the app's own classes.
 */
class TestHost(private val songs: File = File("samples/songs.csv")) : ExternalResource() {

    val app: Application get() = RuntimeEnvironment.getApplication()
    lateinit var service: MusicService

    public override fun before() {
        // Registers the media-store provider under the "media" authority, so the MediaStore URIs
        // below reach it.
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")
        val genres = HashMap<String, Long>()
        // Blank lines are dropped, and the first line is the header. Every later line is split on
        // each comma, so no field may itself hold a comma; a missing column makes getValue throw.
        val lines = songs.readLines().filter { it.isNotBlank() }
        val header = lines.first().split(",")
        for (line in lines.drop(1)) {
            val row = header.zip(line.split(",")).toMap()
            val values = ContentValues().apply {
                put(MediaStore.Audio.Media._ID, row.getValue("id").toLong())
                put(MediaStore.Audio.Media.TITLE, row.getValue("title"))
                put(MediaStore.Audio.Media.ARTIST_ID, row.getValue("artist_id").toLong())
                put(MediaStore.Audio.Media.ARTIST, row.getValue("artist"))
                put(MediaStore.Audio.Media.ALBUM_ID, row.getValue("album_id").toLong())
                put(MediaStore.Audio.Media.ALBUM, row.getValue("album"))
                put(MediaStore.Audio.Media.TRACK, row.getValue("track").toInt())
                put(MediaStore.Audio.Media.DURATION, row.getValue("duration_ms").toLong())
                put(MediaStore.Audio.Media.DATE_ADDED, row.getValue("date_added").toLong())
                put(MediaStore.Audio.Media.DATA, row.getValue("path"))
            }
            app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            val genre = row.getValue("genre")
            // Each distinct genre name is inserted once, and its id, the last path segment of the
            // returned URI, is cached; later songs of that genre only add a member row.
            val genreId = genres.getOrPut(genre) {
                val uri = app.contentResolver.insert(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
                        ContentValues().apply { put(MediaStore.Audio.Genres.NAME, genre) })
                uri!!.lastPathSegment!!.toLong()
            }
            app.contentResolver.insert(MediaStore.Audio.Genres.Members.getContentUri("external", genreId),
                    ContentValues().apply { put(MediaStore.Audio.Genres.Members.AUDIO_ID, row.getValue("id").toLong()) })
            // Gives MediaPlayer the CSV duration for the song's path, with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(row.getValue("path")),
                    ShadowMediaPlayer.MediaInfo(row.getValue("duration_ms").toInt(), 0))
        }
        shadowOf(app).grantPermissions(*MainActivity.PERMISSIONS)
        // Created once, after the media store is filled; its binder is what MainActivity's
        // bindService receives.
        service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, MusicService::class.java), service.onBind(Intent()))
    }

    public override fun after() {
        // The remote is told there is no service before that service is destroyed; stopKoin then
        // clears the global context GlobalContext.get() reads.
        MusicPlayerRemote.setService(null)
        service.onDestroy()
        stopKoin()
    }

    /** Launches MainActivity as Android would and lets the service connect and the screens load. */
    fun launch(): ActivityController<MainActivity> =
            Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }

    companion object {
        /** Runs the main looper, giving background loads time to post their results. */
        fun settle(until: (() -> Boolean)? = null) {
            val looper = shadowOf(Looper.getMainLooper())
            // Without a condition it idles 10 rounds of 50 ms, 500 ms of looper time. With one it
            // checks after each round and stops as soon as the condition holds, giving up silently
            // after 600 rounds. The return leaves settle itself, since repeat is inline, and the
            // short real sleep gives background threads time to post.
            repeat(if (until == null) 10 else 600) {
                looper.idleFor(Duration.ofMillis(50))
                if (until?.invoke() == true) return
                Thread.sleep(10)
            }
        }

        /** Runs start, then the main looper until data holds a new value (a background post), and returns it. */
        fun <T> await(data: LiveData<T>, start: () -> Unit): T {
            val old = data.value
            start()
            // The change is tested by identity: an equal but new object counts, the same instance
            // posted again does not. If nothing new arrives, the old value is returned, and !!
            // throws if it is null.
            settle { data.value !== old }
            return data.value!!
        }

        /** The texts of each row a RecyclerView (or any group) shows, one string a row. */
        fun rows(group: ViewGroup): List<String> = (0 until group.childCount).map { texts(group.getChildAt(it)) }

        /**
         * Recurses through groups, keeping non-empty texts joined by " | ". A row holding a title
         * view, an image and an artist view reads "Title | Artist", and nested groups are
         * flattened the same way.
         */
        fun texts(view: View): String = when (view) {
            is TextView -> view.text.toString()
            is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }
                    .filter { it.isNotEmpty() }.joinToString(" | ")
            else -> ""
        }
    }
}

/**
 * The device's equalizer engine (registered in robolectric.properties): five bands of -15..15 dB, flat at first.
 * Robolectric's own gives only the band count, and no level range, centre frequencies or band levels.
 */
@Implements(Equalizer::class)
class DeviceEqualizer : ShadowEqualizer() {
    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> {
        val key = parameter.duplicate().order(ByteOrder.nativeOrder())
        // The first int of the query chooses the answer; any other value falls through to
        // Robolectric's shadow.
        val value = when (key.getInt(0)) {
            1 -> AudioEffect.shortToByteArray(-1500) + AudioEffect.shortToByteArray(1500)
            2 -> AudioEffect.shortToByteArray(0)
            // The int at byte 4 picks an index into the five-entry table, and the entry is
            // multiplied by 1000, so index 1 answers 230000.
            3 -> AudioEffect.intToByteArray(intArrayOf(60, 230, 910, 3600, 14000)[key.getInt(4)] * 1000)
            else -> return super.getDefaultParameter(parameter)
        }
        return Optional.of(ByteBuffer.wrap(value))
    }
}
