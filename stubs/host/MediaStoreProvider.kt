package host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * Host stand-in for the device media store, which Robolectric lacks: a plain ContentProvider for
 * the "media" authority over an in-memory SQLite database with the MediaStore columns the app
 * reads. It holds only the rows a run or test inserts:
 * - songs: insert into MediaStore.Audio.Media.EXTERNAL_CONTENT_URI (_id, title, track, duration,
 *   _data, date_added, album_id, album, artist_id, artist, composer, is_music; is_music is 1 when
 *   left out);
 * - genres: insert into MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI (name), then members into
 *   Genres.Members.getContentUri("external", genreId) (audio_id).
 * Queries honour projection, selection, selectionArgs and sortOrder. Register it with
 * Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media").
 */
class MediaStoreProvider : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI("media", "*/audio/media", MEDIA)
        addURI("media", "*/audio/genres", GENRES)
        addURI("media", "*/audio/genres/#/members", MEMBERS)
    }

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL DEFAULT '', " +
                "track INTEGER NOT NULL DEFAULT 0, duration INTEGER NOT NULL DEFAULT 0, _data TEXT NOT NULL DEFAULT '', " +
                "date_added INTEGER NOT NULL DEFAULT 0, album_id INTEGER NOT NULL DEFAULT 0, album TEXT NOT NULL DEFAULT '', " +
                "artist_id INTEGER NOT NULL DEFAULT 0, artist TEXT NOT NULL DEFAULT '', composer TEXT, " +
                "is_music INTEGER NOT NULL DEFAULT 1)")
        db.execSQL("CREATE TABLE audio_genres (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)")
        db.execSQL("CREATE TABLE audio_genres_map (audio_id INTEGER NOT NULL, genre_id INTEGER NOT NULL)")
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? =
            when (matcher.match(uri)) {
                MEDIA -> db.query("audio", projection, selection, selectionArgs, null, null, sortOrder)
                GENRES -> db.query("audio_genres", projection, selection, selectionArgs, null, null, sortOrder)
                // A genre's songs: the audio rows mapped to it, with audio_id beside _id.
                MEMBERS -> db.query("audio JOIN audio_genres_map ON audio._id = audio_genres_map.audio_id",
                        projection, "genre_id = ?" + (selection?.let { " AND ($it)" } ?: ""),
                        arrayOf(uri.pathSegments[3]) + (selectionArgs ?: emptyArray()), null, null, sortOrder)
                else -> null
            }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = when (matcher.match(uri)) {
        MEDIA -> ContentUris.withAppendedId(uri, db.insertOrThrow("audio", null, values))
        GENRES -> ContentUris.withAppendedId(uri, db.insertOrThrow("audio_genres", null, values))
        MEMBERS -> ContentUris.withAppendedId(uri, db.insertOrThrow("audio_genres_map", null,
                ContentValues(values).apply { put("genre_id", uri.pathSegments[3].toLong()) }))
        else -> null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null

    private companion object {
        const val MEDIA = 1
        const val GENRES = 2
        const val MEMBERS = 3
    }
}
