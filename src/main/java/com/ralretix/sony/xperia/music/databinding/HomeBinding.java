/*
 * Holds typed references to the views of a home screen layout: three RecyclerViews, a
 * RelativeLayout title row and four TextViews. Each field is final and is set once in the
 * constructor, so a subclass must locate every view first and pass them in the parameter order.
 * The class declares no binding variables, so it only exposes views and puts no data into them.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerNewlyAdded;

  @NonNull
  public final RecyclerView recyclerQueue;

  @NonNull
  public final RecyclerView recyclerRecentPlayed;

  @NonNull
  public final RelativeLayout rlQueueTitle;

  @NonNull
  public final TextView textQueue;

  @NonNull
  public final TextView textTitleNewlyAdded;

  @NonNull
  public final TextView textTitleRecently;

  @NonNull
  public final TextView textViewAllQueue;

  /**
   * The first three arguments go straight to ViewDataBinding; HomeBindingImpl passes zero as
   * _localFieldCount because nothing observable is bound, and the view arguments follow in field
   * order.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerNewlyAdded, RecyclerView recyclerQueue,
      RecyclerView recyclerRecentPlayed, RelativeLayout rlQueueTitle, TextView textQueue,
      TextView textTitleNewlyAdded, TextView textTitleRecently, TextView textViewAllQueue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerNewlyAdded = recyclerNewlyAdded;
    this.recyclerQueue = recyclerQueue;
    this.recyclerRecentPlayed = recyclerRecentPlayed;
    this.rlQueueTitle = rlQueueTitle;
    this.textQueue = textQueue;
    this.textTitleNewlyAdded = textTitleNewlyAdded;
    this.textTitleRecently = textTitleRecently;
    this.textViewAllQueue = textViewAllQueue;
  }
}
