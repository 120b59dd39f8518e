/*
 * Exposes the single label of a ConstraintLayout item as a final field and returns the layout from
 * getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A {@link ConstraintLayout} wrapping a primary {@link TextView} label. */
public final class LabelBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView label;

  /**
   * Both arguments are stored as given, with no runtime null check.
   */
  public LabelBinding(@NonNull ConstraintLayout root, @NonNull TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
