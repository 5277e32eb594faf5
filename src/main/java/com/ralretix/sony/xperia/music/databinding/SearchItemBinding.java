/*
 * Holds the views of a search result row: cover, playing-indicator and settings images, title and
 * description text views, and a divider view. Fields are final and assigned once in constructor
 * order. No variable is declared, so the row's text and images are not filled by this class. Both
 * static inflate methods inflate R.layout.item_search; the three-argument form passes the default
 * component on.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretix.sony.xperia.music.R;

public abstract class SearchItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePlaying;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewLine;

  /**
   * The subclass must pass the views in this parameter order, which differs from the order of
   * their slots.
   */
  protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imagePlaying, ImageView imageSetting, TextView textDescription,
      TextView textTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imagePlaying = imagePlaying;
    this.imageSetting = imageSetting;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the row bound to item_search; when attachToRoot is false, root only supplies the
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }
}
