/*
 * Builds the generated binding class for each data-binding layout the app inflates. getLayoutId
 * turns a root view's tag into a layout resource id through LAYOUT_IDS. getDataBinder takes that
 * id together with the view and builds the binding whose layout and tag both match. The two
 * lookups cover the same 22 layouts, so a layout added to one needs an entry in the other.
 * convertBrIdToString names binding variables by their index in BR_NAMES, and collectDependencies
 * adds no mapper from another module.
 */
package androidx.databinding;

import android.view.View;

import com.ralretix.sony.xperia.music.R;
import com.ralretix.sony.xperia.music.databinding.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's binder mapper, which DataBindingUtil instantiates: it turns a layout id and the root view's
 * "layout/&lt;name&gt;_0" tag into the matching *BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The key is the exact tag a layout's root view carries and the value is that layout's
     * resource id. A tag missing from this map makes getLayoutId return 0.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    static {
        LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_IDS.put("layout/app_bar_main_0", R.layout.app_bar_main);
        LAYOUT_IDS.put("layout/content_main_0", R.layout.content_main);
        LAYOUT_IDS.put("layout/fragment_main_player_0", R.layout.fragment_main_player);
        LAYOUT_IDS.put("layout/item_song_0", R.layout.item_song);
        LAYOUT_IDS.put("layout/item_recently_song_0", R.layout.item_recently_song);
        LAYOUT_IDS.put("layout/item_playing_song_0", R.layout.item_playing_song);
        LAYOUT_IDS.put("layout/item_album_0", R.layout.item_album);
        LAYOUT_IDS.put("layout/item_artist_0", R.layout.item_artist);
        LAYOUT_IDS.put("layout/item_genre_0", R.layout.item_genre);
        LAYOUT_IDS.put("layout/item_search_0", R.layout.item_search);
        LAYOUT_IDS.put("layout/item_title_search_0", R.layout.item_title_search);
        LAYOUT_IDS.put("layout/item_song_add_to_playlist_0", R.layout.item_song_add_to_playlist);
        LAYOUT_IDS.put("layout/fragment_playlist_0", R.layout.fragment_playlist);
        LAYOUT_IDS.put("layout/fragment_add_to_playlist_0", R.layout.fragment_add_to_playlist);
        LAYOUT_IDS.put("layout/fragment_playing_list_0", R.layout.fragment_playing_list);
        LAYOUT_IDS.put("layout/fragment_library_0", R.layout.fragment_library);
        LAYOUT_IDS.put("layout/fragment_list_0", R.layout.fragment_list);
        LAYOUT_IDS.put("layout/fragment_detail_0", R.layout.fragment_detail);
        LAYOUT_IDS.put("layout/fragment_home_0", R.layout.fragment_home);
        LAYOUT_IDS.put("layout/fragment_search_0", R.layout.fragment_search);
        LAYOUT_IDS.put("layout/item_playlist_0", R.layout.item_playlist);
    }

    /**
     * convertBrIdToString returns the entry at the given index: "_all" first, then the variables
     * in alphabetical order. For example, 3 gives "genre" and 5 gives "song".
     */
    private static final String[] BR_NAMES = {"_all", "album", "artist", "genre", "playlist", "song"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A missing tag throws a RuntimeException. A tag that is present but matches no branch
        // falls through to null at the end.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The layout id chooses the branch and the tag must name the same layout's _0 variant.
        // Example: R.layout.item_song with tag "layout/item_song_0" builds ItemSongBindingImpl.
        // The same id with tag "layout/item_album_0" matches no branch and returns null.
        if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.app_bar_main && "layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.content_main && "layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_main_player && "layout/fragment_main_player_0".equals(tag)) {
            return new FragmentMainPlayerBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_song && "layout/item_song_0".equals(tag)) {
            return new ItemSongBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_recently_song && "layout/item_recently_song_0".equals(tag)) {
            // Binding class names do not always follow the layout name: item_recently_song builds
            // RecentSongItemBindingImpl. Several later branches differ in the same way, such as
            // fragment_library building MainBindingImpl.
            return new RecentSongItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_playing_song && "layout/item_playing_song_0".equals(tag)) {
            return new ItemPlayingSongBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_album && "layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_artist && "layout/item_artist_0".equals(tag)) {
            return new ItemArtistBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_genre && "layout/item_genre_0".equals(tag)) {
            return new ItemGenreBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_search && "layout/item_search_0".equals(tag)) {
            return new SearchItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_title_search && "layout/item_title_search_0".equals(tag)) {
            return new ItemTitleSearchBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_song_add_to_playlist && "layout/item_song_add_to_playlist_0".equals(tag)) {
            return new SongAddItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_playlist && "layout/fragment_playlist_0".equals(tag)) {
            return new PlaylistBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_add_to_playlist && "layout/fragment_add_to_playlist_0".equals(tag)) {
            return new RecyclerDialogBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_playing_list && "layout/fragment_playing_list_0".equals(tag)) {
            return new EmptyStateRecyclerBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_library && "layout/fragment_library_0".equals(tag)) {
            return new MainBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_list && "layout/fragment_list_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_detail && "layout/fragment_detail_0".equals(tag)) {
            return new PlaylistDetailBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_home && "layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_search && "layout/fragment_search_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_playlist && "layout/item_playlist_0".equals(tag)) {
            return new PlaylistItemBindingImpl(component, view);
        }
        // Reached for an unknown layout id or a tag that does not belong to it; the caller gets
        // null rather than an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the map lookup. A null or unknown tag gives 0: "layout/item_song_0"
        // gives R.layout.item_song, while "layout/item_song_1" gives 0.
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Bounds are checked before indexing, so -1 or 6 yields null instead of an
        // ArrayIndexOutOfBoundsException.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is empty and cannot be modified, so lookups never reach another module's mapper
        // from here.
        return Collections.emptyList();
    }
}
