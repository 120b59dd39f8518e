/*
 * Keeps an icon and its label from a ConstraintLayout row as final fields, so callers set both
 * without lookups; getRoot returns the row layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A {@link ConstraintLayout} with an {@link ImageView} and a primary {@link TextView}. */
public final class IconTextBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView icon;

  @NonNull public final TextView label;

  public IconTextBinding(
      @NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
