/*
 * Pairs a RelativeLayout root with its ListView, so callers can attach an adapter to listView
 * directly; getRoot returns the RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A {@link RelativeLayout} wrapping a {@link ListView}. */
public final class ListRelativeBinding implements ViewBinding {

  @NonNull public final RelativeLayout root;

  @NonNull public final ListView listView;

  /**
   * Keeps both references final; they are set only here.
   */
  public ListRelativeBinding(@NonNull RelativeLayout root, @NonNull ListView listView) {
    this.root = root;
    this.listView = listView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
