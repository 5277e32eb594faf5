/*
 * Exposes the views of the main content layout as public final fields: a container frame, a frame
 * holding the mini player with an image, title and artist text views and previous, play-pause and
 * next images, plus a plain view named fakeTopElevation.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentMainBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final View fakeTopElevation;

    public final FrameLayout frameMiniPlayer;

    public final ImageView image;

    public final ImageView imageNext;

    public final ImageView imagePlayPause;

    public final ImageView imagePrevious;

    public final RelativeLayout miniPlayer;

    public final TextView textArtist;

    public final TextView textTitleSong;

    /**
     * Receives views a subclass has already located; the order of these parameters differs from
     * the slot order, so the subclass must cast each slot to the matching argument.
     */
    protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , View fakeTopElevation
        , FrameLayout frameMiniPlayer
        , ImageView image
        , ImageView imageNext
        , ImageView imagePlayPause
        , ImageView imagePrevious
        , RelativeLayout miniPlayer
        , TextView textArtist
        , TextView textTitleSong
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fakeTopElevation = fakeTopElevation;
        this.frameMiniPlayer = frameMiniPlayer;
        this.image = image;
        this.imageNext = imageNext;
        this.imagePlayPause = imagePlayPause;
        this.imagePrevious = imagePrevious;
        this.miniPlayer = miniPlayer;
        this.textArtist = textArtist;
        this.textTitleSong = textTitleSong;
    }
}
