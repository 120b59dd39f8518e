/*
 * Keeps a BdsButton and an ImageView under a RoundLayout root as final fields, with getRoot
 * returning that RoundLayout so it can be used wherever a plain View is expected.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.round.RoundLayout;
import kr.co.fenlerex.core.widget.button.BdsButton;

/** A {@link RoundLayout} with a {@link BdsButton} and an {@link ImageView}. */
public final class RoundButtonImageBinding implements ViewBinding {

  @NonNull public final RoundLayout root;

  @NonNull public final BdsButton button;

  @NonNull public final ImageView image;

  /**
   * Stores the three views as given.
   */
  public RoundButtonImageBinding(
      @NonNull RoundLayout root, @NonNull BdsButton button, @NonNull ImageView image) {
    this.root = root;
    this.button = button;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
