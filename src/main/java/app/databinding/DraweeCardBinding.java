/*
 * Pairs a ConstraintLayout root with the Fresco image view inside it, so callers reach the photo
 * without a view lookup; getRoot returns the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/** A {@link ConstraintLayout} wrapping a Fresco {@link SimpleDraweeView}. */
public final class DraweeCardBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final SimpleDraweeView photo;

  /**
   * Stores both views as passed, with no lookup or null check of its own.
   */
  public DraweeCardBinding(@NonNull ConstraintLayout root, @NonNull SimpleDraweeView photo) {
    this.root = root;
    this.photo = photo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
