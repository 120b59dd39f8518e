/*
 * Wraps a LinearLayout that includes another layout, held as its own SwipeRefreshBinding in inner,
 * plus a nested LinearLayout and a label. getRoot returns the outer root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A {@link LinearLayout} root view with an included binding and a label {@link TextView}. */
public final class NestedLinearBinding implements ViewBinding {

  @NonNull public final LinearLayout root;

  /**
   * inner is a whole binding, so its views are reached through it, for example through
   * inner.getRoot(), and not as direct fields here.
   */
  @NonNull public final SwipeRefreshBinding inner;

  @NonNull public final LinearLayout container;

  @NonNull public final TextView label;

  public NestedLinearBinding(
      @NonNull LinearLayout root,
      @NonNull SwipeRefreshBinding inner,
      @NonNull LinearLayout container,
      @NonNull TextView label) {
    this.root = root;
    this.inner = inner;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
