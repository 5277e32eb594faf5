/*
 * Owns playback: a song queue, an index into it and the repeat and shuffle modes, all played
 * through the AudioPlayer created in onCreate, which must run before any other call. Queue calls
 * and skips set position, openCurrent loads that song and play starts it. The player calls back
 * onCompletion and onPrepared, which pick the next index or schedule PlayStateUpdater on the
 * main-looper handler. Each change goes through notifyChange, which informs the play counter and
 * sends a broadcast limited to this package. onStartCommand handles the action strings sent by
 * MediaButtonHelper and the notification.
 */
package com.elroren.musicplayer.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.elroren.musicplayer.core.data.model.Song;
import com.elroren.musicplayer.core.service.notification.PlayingNotification;
import com.elroren.musicplayer.core.service.playback.AudioPlayer;
import com.elroren.musicplayer.core.service.playback.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plays the queue through an AudioPlayer, shows its state in a media session and the playing
 * notification, and broadcasts every change for ServiceBoundActivity. MusicPlayerRemote starts it
 * and binds to it at once.
 */
public class MusicService extends Service implements Player.PlaybackListener {

    // Repeat modes in the order the player sheet's button cycles them and its icons show them.
    public static final int REPEAT_MODE_ALL = 0;
    public static final int REPEAT_MODE_THIS = 1;
    public static final int REPEAT_MODE_NONE = 2;

    /**
     * toggleShuffle flips between these two values; setShuffleMode treats any value other than
     * SHUFFLE_MODE_SHUFFLE as turning shuffle off.
     */
    public static final int SHUFFLE_MODE_NONE = 0;
    public static final int SHUFFLE_MODE_SHUFFLE = 1;

    /**
     * Action strings for the broadcasts that notifyChange sends.
     */
    private static final String PLAY_STATE_CHANGED = "com.elroren.music.playstatechanged";
    private static final String META_CHANGED = "com.elroren.music.metachanged";
    private static final String QUEUE_CHANGED = "com.elroren.music.queuechanged";
    private static final String SHUFFLE_MODE_CHANGED = "com.elroren.music.shufflemodechanged";
    private static final String REPEAT_MODE_CHANGED = "com.elroren.music.repeatmodechanged";

    /**
     * getService returns this very instance, so bound callers call the service directly.
     */
    private final IBinder binder = new LocalBinder();
    // The live queue: callers get this very list; the playing queue screen reorders it in place.
    private final ArrayList<Song> queue = new ArrayList<>();
    // The queue's order before shuffling, restored when shuffle is turned off.
    private final ArrayList<Song> originalQueue = new ArrayList<>();
    /**
     * Holds -1 until a queue is opened; getCurrentSong turns any index outside the queue into Song
     * EMPTY.
     */
    private int position = -1;
    private int repeatMode = REPEAT_MODE_ALL;
    private int shuffleMode = SHUFFLE_MODE_NONE;
    /**
     * Can be null when the package has no launcher activity.
     */
    private Intent launchIntent;

    private AudioPlayer player;
    private MediaSessionCompat mediaSession;
    private PlayingNotification playingNotification;
    private ServiceHandler handler;
    private PlayStateUpdater playStateUpdater;
    private MediaStoreObserver mediaStoreObserver;
    private SongPlayCountHelper songPlayCountHelper;

    public class LocalBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until ServiceBoundActivity hands over its own intent, the notification opens the app's
        // launcher activity.
        launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        player = new AudioPlayer();
        player.setListener(this);
        // All handler work runs on the main looper, the same thread as the service's lifecycle
        // callbacks.
        handler = new ServiceHandler(this, Looper.getMainLooper());
        playStateUpdater = new PlayStateUpdater(this, handler);
        songPlayCountHelper = new SongPlayCountHelper();

        mediaSession = new MediaSessionCompat(this, "MusicService");
        mediaSession.setCallback(new MediaButtonCallback(this, this));
        mediaSession.setActive(true);

        playingNotification = new PlayingNotification();
        playingNotification.initialize(this);

        mediaStoreObserver = new MediaStoreObserver(this, handler);
        // The true flag also reports changes under child URIs, so edits to single songs reach the
        // observer; onDestroy unregisters it.
        getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mediaStoreObserver);
    }

    /**
     * The notification's actions arrive here.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one with no action such as a plain start, does nothing here; unknown
        // actions fall through the switch.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "com.elroren.music.togglepause":
                    if (isPlaying()) pause(); else play();
                    break;
                case "com.elroren.music.skip":
                    skipToNext(true);
                    break;
                case "com.elroren.music.rewind":
                    skipToPrevious(true);
                    break;
                case "com.elroren.music.quitservice":
                    quit();
                    break;
            }
        }
        // If the process is killed, the system does not recreate the service until it is started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Pending handler work is dropped before the session and player are released, so no queued
        // update runs against them.
        getContentResolver().unregisterContentObserver(mediaStoreObserver);
        handler.removeCallbacksAndMessages(null);
        playingNotification.stop();
        mediaSession.setActive(false);
        mediaSession.release();
        player.release();
        super.onDestroy();
    }

    // ---- queue ----

    /**
     * Replaces the queue with a copy of songs and moves to startPosition; with shuffle on, the
     * copy is shuffled behind that song.
     */
    public void openQueue(List<Song> songs, int startPosition, boolean startPlaying) {
        queue.clear();
        queue.addAll(songs);
        originalQueue.clear();
        originalQueue.addAll(songs);
        position = startPosition;
        // Example: songs A,B,C,D with startPosition 2 and shuffle on put C at index 0 with
        // position 0, followed by the rest in random order. A startPosition outside the list
        // shuffles every song and leaves position unchanged.
        if (shuffleMode == SHUFFLE_MODE_SHUFFLE) shuffleQueue();
        // QUEUE_CHANGED goes out before openCurrent's META_CHANGED, so listeners see the new queue
        // before the new song.
        notifyChange(QUEUE_CHANGED);
        if (startPlaying) {
            playAt(position);
        } else {
            openCurrent();
        }
    }

    public List<Song> getQueue() {
        return queue;
    }

    public int getQueueSize() {
        return queue.size();
    }

    public void addToQueue(Song song) {
        // Added to both lists, so the song stays queued when shuffle is turned off, at the end of
        // the restored order.
        queue.add(song);
        originalQueue.add(song);
        notifyChange(QUEUE_CHANGED);
    }

    public void addAllToQueue(List<Song> songs) {
        queue.addAll(songs);
        originalQueue.addAll(songs);
        notifyChange(QUEUE_CHANGED);
    }

    /**
     * Inserting at or before the playing song shifts position, so it still names that song.
     */
    public void insertSongAt(int index, Song song) {
        queue.add(index, song);
        // The song goes in at index in the queue but at the end of the original order, so turning
        // shuffle off puts it last.
        originalQueue.add(song);
        // Example: with position 3, inserting at 2 or 3 moves position to 4, while inserting at 4
        // leaves it at 3.
        if (index <= position) position++;
        notifyChange(QUEUE_CHANGED);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only moves the index: the playing queue screen sets it after reordering the queue in place,
     * so the song itself does not change.
     */
    public void setPosition(int position) {
        // No range check, broadcast or player change happens here.
        this.position = position;
    }

    public Song getCurrentSong() {
        return position >= 0 && position < queue.size() ? queue.get(position) : Song.Companion.getEMPTY();
    }

    /**
     * The index that plays after the current song: force (a skip by the user) ignores repeating
     * this song and wraps past the end whatever the mode; otherwise -1 past the end without repeat.
     */
    public int getNextPosition(boolean force) {
        // With 5 songs at position 4, repeat all gives 0, repeat none gives -1 and unforced repeat
        // this gives 4. A forced call gives 0 in every mode and never returns -1.
        if (!force && repeatMode == REPEAT_MODE_THIS) return position;
        if (position + 1 < queue.size()) return position + 1;
        return force || repeatMode == REPEAT_MODE_ALL ? 0 : -1;
    }

    public int getNextPosition() {
        return getNextPosition(false);
    }

    /**
     * Mirrors getNextPosition: before the first song it wraps to the last when forced or
     * repeating all, otherwise it stays at the first.
     */
    public int getPreviousPosition(boolean force) {
        // With 5 songs at position 0, repeat none gives 0, while repeat all or a forced call gives
        // 4. On an empty queue the wrap gives -1.
        if (!force && repeatMode == REPEAT_MODE_THIS) return position;
        if (position > 0) return position - 1;
        return force || repeatMode == REPEAT_MODE_ALL ? queue.size() - 1 : 0;
    }

    public int getPreviousPosition() {
        return getPreviousPosition(false);
    }

    // ---- playback ----

    public void playAt(int index) {
        // position is set before openCurrent because openCurrent loads getCurrentSong; nothing
        // checks the index.
        position = index;
        openCurrent();
        play();
    }

    private void openCurrent() {
        // META_CHANGED after the new source lets the play counter and listeners see the new song.
        player.setDataSource(getCurrentSong().getData());
        notifyChange(META_CHANGED);
    }

    public void play() {
        // Starting and pausing both schedule a state update, so the session and notification catch
        // up.
        player.start();
        playStateUpdater.scheduleUpdate();
    }

    public void pause() {
        player.pause();
        playStateUpdater.scheduleUpdate();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void skipToNext(boolean force) {
        playAt(getNextPosition(force));
    }

    public void skipToPrevious(boolean force) {
        playAt(getPreviousPosition(force));
    }

    public int seekTo(int millis) {
        // The player's result is returned unchanged, and the session state is refreshed at once
        // with the new progress.
        int result = player.seek(millis);
        updateMediaSessionState();
        return result;
    }

    public int getSongProgress() {
        return player.getPosition();
    }

    public int getSongDuration() {
        return player.getDuration();
    }

    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    /**
     * Stops playback and the notification and lets the service end once nothing is bound.
     */
    public void quit() {
        // The player is only paused here; onDestroy releases it. Removing the updater's pending
        // callbacks keeps a queued update from redrawing the notification after it stops.
        player.pause();
        handler.removeCallbacks(playStateUpdater);
        playingNotification.stop();
        notifyChange(PLAY_STATE_CHANGED);
        stopSelf();
    }

    /**
     * At the end of the queue without repeat, playback stops on the last song.
     */
    @Override
    public void onCompletion() {
        // Example with 3 songs at position 2: repeat all plays 0, repeat this replays 2, and
        // repeat none gets -1 and only refreshes the state.
        int next = getNextPosition(false);
        if (next == -1) {
            playStateUpdater.scheduleUpdate();
        } else {
            playAt(next);
        }
    }

    @Override
    public void onPrepared() {
        playStateUpdater.scheduleUpdate();
    }

    // ---- modes ----

    public int getRepeatMode() {
        return repeatMode;
    }

    public void cycleRepeatMode() {
        // The modes cycle 0, 1, 2 and back: from REPEAT_MODE_NONE (2), (2 + 1) % 3 gives
        // REPEAT_MODE_ALL (0).
        repeatMode = (repeatMode + 1) % 3;
        notifyChange(REPEAT_MODE_CHANGED);
    }

    public int getShuffleMode() {
        return shuffleMode;
    }

    public void toggleShuffle() {
        setShuffleMode(shuffleMode == SHUFFLE_MODE_NONE ? SHUFFLE_MODE_SHUFFLE : SHUFFLE_MODE_NONE);
    }

    /**
     * Turning shuffle on keeps the playing song and shuffles the rest behind it; turning it off
     * restores the order from before, still on the same song.
     */
    public void setShuffleMode(int mode) {
        // Setting the current mode returns early, with no broadcast.
        if (shuffleMode == mode) return;
        shuffleMode = mode;
        if (mode == SHUFFLE_MODE_SHUFFLE) {
            // The snapshot is taken from the queue as it stands, including any in-place reordering
            // by the playing queue screen.
            originalQueue.clear();
            originalQueue.addAll(queue);
            shuffleQueue();
        } else {
            Song current = getCurrentSong();
            queue.clear();
            queue.addAll(originalQueue);
            // indexOf takes the first equal song, so with one song queued twice the first copy's
            // index is used; a song not found gives -1.
            position = queue.indexOf(current);
        }
        notifyChange(SHUFFLE_MODE_CHANGED);
        notifyChange(QUEUE_CHANGED);
    }

    private void shuffleQueue() {
        // Example: queue A,B,C,D at position 2 removes C, shuffles A,B,D, puts C back at 0 and
        // sets position 0. Without a valid position every song is shuffled and position stays.
        if (position >= 0 && position < queue.size()) {
            Song current = queue.remove(position);
            Collections.shuffle(queue);
            queue.add(0, current);
            position = 0;
        } else {
            Collections.shuffle(queue);
        }
    }

    // ---- session, notification, broadcasts ----

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    /**
     * ServiceBoundActivity hands over the intent that opens it; the notification opens it again.
     */
    public void handleMediaIntent(Intent intent) {
        launchIntent = intent;
    }

    public Intent getLaunchIntent() {
        return launchIntent;
    }

    public void updateMediaSessionState() {
        // The state is only PLAYING or PAUSED, given with the player's current position and speed
        // 1.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED,
                        getSongProgress(), 1f)
                .build());
    }

    public void updateMediaSessionMetadata() {
        // With no valid position this describes Song EMPTY.
        Song song = getCurrentSong();
        mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getArtistName())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.getAlbumName())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.getDuration())
                .build());
    }

    public void updateNotification() {
        // An empty queue leaves the notification as it is.
        if (!queue.isEmpty()) playingNotification.update();
    }

    /**
     * After a custom action the session and the notification show the new state.
     */
    public void updateWidgets() {
        playStateUpdater.scheduleUpdate();
    }

    /**
     * Hands a song change or play-state change to the play counter, then broadcasts what changed.
     */
    public void notifyChange(String what) {
        // The play counter hears about a song or play-state change before the broadcast goes out.
        if (META_CHANGED.equals(what)) songPlayCountHelper.onSongChanged(getCurrentSong());
        if (PLAY_STATE_CHANGED.equals(what)) songPlayCountHelper.onPlayStateChanged(isPlaying());
        sendBroadcastAction(what);
    }

    public void sendBroadcastAction(String action) {
        // setPackage keeps the broadcast inside this app.
        sendBroadcast(new Intent(action).setPackage(getPackageName()));
    }
}
