/*
 * Has the same shape as the ConstraintLayout label binding but is rooted in a LinearLayout; label
 * is the text view, and getRoot returns root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A {@link LinearLayout} wrapping a primary {@link TextView}. */
public final class LinearTextBinding implements ViewBinding {

  @NonNull public final LinearLayout root;

  @NonNull public final TextView label;

  /**
   * Stores both views without checking them.
   */
  public LinearTextBinding(@NonNull LinearLayout root, @NonNull TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
