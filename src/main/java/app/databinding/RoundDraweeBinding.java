/*
 * Pairs a Fresco image view with a close ImageButton under a RoundLayout root, exposed through
 * final fields; getRoot returns the RoundLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import kr.co.quavorix.brandi_app.app.view.round.RoundLayout;

/**
 * A {@link RoundLayout} wrapping a Fresco {@link SimpleDraweeView} and an {@link ImageButton}.
 */
public final class RoundDraweeBinding implements ViewBinding {

  @NonNull public final RoundLayout root;

  @NonNull public final ImageButton closeButton;

  @NonNull public final SimpleDraweeView photo;

  /**
   * Arguments run root, closeButton, photo; their types all differ, so a misordered call fails to
   * compile.
   */
  public RoundDraweeBinding(
      @NonNull RoundLayout root,
      @NonNull ImageButton closeButton,
      @NonNull SimpleDraweeView photo) {
    this.root = root;
    this.closeButton = closeButton;
    this.photo = photo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
