/*
 * Binds an image and a label under a ConstraintLayout root, so code populating the item sets both
 * directly; getRoot returns root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A {@link ConstraintLayout} with an {@link ImageView} and a {@link TextView}. */
public final class ThumbnailTextBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView image;

  @NonNull public final TextView label;

  /**
   * Has the same shape as the icon-and-label binding, with the image stored in image rather than
   * icon.
   */
  public ThumbnailTextBinding(
      @NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull TextView label) {
    this.root = root;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
