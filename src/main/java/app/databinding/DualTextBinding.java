/*
 * Exposes two text views of a ConstraintLayout item as final fields, so code filling the item sets
 * primaryText and secondaryText directly; getRoot returns the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A {@link ConstraintLayout} with primary and secondary {@link TextView}s. */
public final class DualTextBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView primaryText;

  @NonNull public final TextView secondaryText;

  /**
   * Arguments run root, primary, secondary, matching the field order; swapping the two TextViews
   * still compiles but binds each text to the wrong field.
   */
  public DualTextBinding(
      @NonNull ConstraintLayout root,
      @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
