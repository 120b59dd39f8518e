/*
 * Gives typed access to a Fresco image view and the ConstraintLayout root that getRoot returns,
 * with the same fields as the card binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/** A {@link ConstraintLayout} wrapping a Fresco {@link SimpleDraweeView}. */
public final class DraweePhotoBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final SimpleDraweeView photo;

  /**
   * Assigns the two views once; the fields are final, so a binding never points at different views
   * later.
   */
  public DraweePhotoBinding(@NonNull ConstraintLayout root, @NonNull SimpleDraweeView photo) {
    this.root = root;
    this.photo = photo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
