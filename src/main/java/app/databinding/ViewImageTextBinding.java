/*
 * Binds a divider view, an image and a label under a ConstraintLayout root, with getRoot returning
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ConstraintLayout} with a {@link View}, an {@link ImageView}, and a primary
 * {@link TextView}.
 */
public final class ViewImageTextBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final View divider;

  @NonNull public final ImageView image;

  @NonNull public final TextView label;

  /**
   * root is the last parameter here rather than the first, so callers must pass it last; it is
   * still the view that getRoot returns.
   */
  public ViewImageTextBinding(
      @NonNull View divider,
      @NonNull ImageView image,
      @NonNull TextView label,
      @NonNull ConstraintLayout root) {
    this.root = root;
    this.divider = divider;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
