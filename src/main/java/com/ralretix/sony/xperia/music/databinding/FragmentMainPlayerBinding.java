/*
 * Exposes 29 views of the fragment_main_player layout as public final fields and offers static
 * inflate helpers. The three-argument inflate forwards to the four-argument one with
 * DataBindingUtil's default component. That overload inflates R.layout.fragment_main_player
 * through inflateInternal and casts the result to this type. The fields are set once in the
 * protected constructor, which FragmentMainPlayerBindingImpl calls with views taken from its
 * bindings array. rootLayout is the layout's root view itself.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.gauravk.audiovisualizer.visualizer.BlastVisualizer;
import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.gauravk.audiovisualizer.visualizer.HiFiVisualizer;
import com.gauravk.audiovisualizer.visualizer.WaveVisualizer;
import com.ralretix.sony.xperia.music.R;

public abstract class FragmentMainPlayerBinding extends ViewDataBinding {
    /**
     * The five visualizer fields are filled from Impl slots 13, 9, 10, 12 and 8, in the field
     * order barVisualizer, blastVisualizer, circleLineVisualizer, hifiVisualizer, waveVisualizer.
     * circleLineVisualizer is the view whose id is ciclieLineVisualizer.
     */
    public final BarVisualizer barVisualizer;
    public final BlastVisualizer blastVisualizer;
    public final CircleLineVisualizer circleLineVisualizer;
    /**
     * Filled from slot 28, which holds the view whose id is guideline2.
     */
    public final Guideline guideline;
    public final HiFiVisualizer hifiVisualizer;
    /**
     * Each of the thirteen ImageView fields from here on is the view whose id has the same name.
     * For example, image comes from slot 2 and imagePlayPause from slot 21.
     */
    public final ImageView image;
    public final ImageView imageAddToPlaylist;
    public final ImageView imageBack;
    public final ImageView imageBackground;
    public final ImageView imageFavorite;
    public final ImageView imageNext;
    public final ImageView imagePlayMode;
    public final ImageView imagePlayPause;
    public final ImageView imagePlaylist;
    public final ImageView imagePrevious;
    public final ImageView imageSearch;
    public final ImageView imageShuffle;
    public final ImageView imageVisualizer;
    /**
     * layoutActionPlayer comes from slot 18. rootLayout is slot 0, the inflated root, and is not
     * looked up by id.
     */
    public final ConstraintLayout layoutActionPlayer;
    public final ConstraintLayout rootLayout;
    /**
     * seekbar and volumeSeekbar come from slots 26 and 27. No listener or value is attached to
     * either by the binding, so callers must wire them.
     */
    public final AppCompatSeekBar seekbar;
    /**
     * The four text fields come from slots 15, 24, 25 and 14. The Impl's executeBindings writes
     * nothing to them, so any text shown here is set by the caller.
     */
    public final TextView textArtist;
    public final TextView textCurrentTime;
    public final TextView textDuration;
    public final TextView textTitleSong;
    public final Toolbar toolbar;
    /**
     * Typed as a plain View, from slot 11, so only View methods are available without a cast.
     */
    public final View viewVisualizer;
    public final AppCompatSeekBar volumeSeekbar;
    public final WaveVisualizer waveVisualizer;

    /**
     * Inflates the layout and creates its binding with the default binding component.
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The parent view of the inflated layout.
     * @param attachToRoot Whether the binding root should be attached to root
     *                     upon creation.
     * @return An instance of the binding
     */
    public static FragmentMainPlayerBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        // Both entry points share one inflateInternal path, and the only difference is which
        // binding component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and creates its binding with the given binding component.
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The parent view of the inflated layout.
     * @param add Whether to add the binding root view to the given root.
     * @param bindingComponent The binding component to use with this binding.
     * @return An instance of the binding
     */
    @Deprecated
    public static FragmentMainPlayerBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean add, Object bindingComponent) {
        // When add is true, the inflated view is attached to root. The cast holds only while this
        // layout's binding type is FragmentMainPlayerBinding; otherwise it throws
        // ClassCastException.
        return (FragmentMainPlayerBinding) inflateInternal(inflater,
                R.layout.fragment_main_player, root, add, bindingComponent);
    }

    /**
     * Parameters follow the alphabetical field order, not slot order. The Impl must pass each view
     * in exactly this position, or views of the same type, such as the ImageViews, would land in
     * the wrong field without any error.
     */
    protected FragmentMainPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        BarVisualizer barVisualizer,
                                        BlastVisualizer blastVisualizer,
                                        CircleLineVisualizer circleLineVisualizer,
                                        Guideline guideline,
                                        HiFiVisualizer hifiVisualizer,
                                        ImageView image,
                                        ImageView imageAddToPlaylist,
                                        ImageView imageBack,
                                        ImageView imageBackground,
                                        ImageView imageFavorite,
                                        ImageView imageNext,
                                        ImageView imagePlayMode,
                                        ImageView imagePlayPause,
                                        ImageView imagePlaylist,
                                        ImageView imagePrevious,
                                        ImageView imageSearch,
                                        ImageView imageShuffle,
                                        ImageView imageVisualizer,
                                        ConstraintLayout layoutActionPlayer,
                                        ConstraintLayout rootLayout,
                                        AppCompatSeekBar seekbar,
                                        TextView textArtist,
                                        TextView textCurrentTime,
                                        TextView textDuration,
                                        TextView textTitleSong,
                                        Toolbar toolbar,
                                        View viewVisualizer,
                                        AppCompatSeekBar volumeSeekbar,
                                        WaveVisualizer waveVisualizer) {
        // The parent stores the component, the root and the count of observed fields before any
        // view field is assigned. The Impl passes 0 for that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.barVisualizer = barVisualizer;
        this.blastVisualizer = blastVisualizer;
        this.circleLineVisualizer = circleLineVisualizer;
        this.guideline = guideline;
        this.hifiVisualizer = hifiVisualizer;
        this.image = image;
        this.imageAddToPlaylist = imageAddToPlaylist;
        this.imageBack = imageBack;
        this.imageBackground = imageBackground;
        this.imageFavorite = imageFavorite;
        this.imageNext = imageNext;
        this.imagePlayMode = imagePlayMode;
        this.imagePlayPause = imagePlayPause;
        this.imagePlaylist = imagePlaylist;
        this.imagePrevious = imagePrevious;
        this.imageSearch = imageSearch;
        this.imageShuffle = imageShuffle;
        this.imageVisualizer = imageVisualizer;
        this.layoutActionPlayer = layoutActionPlayer;
        this.rootLayout = rootLayout;
        this.seekbar = seekbar;
        this.textArtist = textArtist;
        this.textCurrentTime = textCurrentTime;
        this.textDuration = textDuration;
        this.textTitleSong = textTitleSong;
        this.toolbar = toolbar;
        this.viewVisualizer = viewVisualizer;
        this.volumeSeekbar = volumeSeekbar;
        this.waveVisualizer = waveVisualizer;
    }
}
