/*
 * Gives typed access to a RecyclerView and a button under a RelativeLayout root, so callers set
 * the adapter and click handling through fields; getRoot returns root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A {@link RelativeLayout} with a {@link RecyclerView} and a {@link Button}. */
public final class RecyclerBinding implements ViewBinding {

  @NonNull public final RelativeLayout root;

  @NonNull public final Button button;

  @NonNull public final RecyclerView recyclerView;

  /**
   * button comes before recyclerView in the arguments.
   */
  public RecyclerBinding(
      @NonNull RelativeLayout root,
      @NonNull Button button,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
