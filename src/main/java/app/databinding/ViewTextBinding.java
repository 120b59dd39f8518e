/*
 * Holds a plain divider View and a label under a ConstraintLayout root as final fields; getRoot
 * returns root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A {@link ConstraintLayout} with a {@link View} and a primary {@link TextView}. */
public final class ViewTextBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final View divider;

  @NonNull public final TextView label;

  /**
   * Unlike the image variant, root comes first here, followed by divider and label.
   */
  public ViewTextBinding(
      @NonNull ConstraintLayout root, @NonNull View divider, @NonNull TextView label) {
    this.root = root;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
