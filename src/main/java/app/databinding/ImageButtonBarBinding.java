/*
 * Holds a LinearLayout bar and its image buttons, named first to fifth, as final fields set once
 * in the constructor; getRoot returns the bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A {@link LinearLayout} with five {@link ImageButton}s. */
public final class ImageButtonBarBinding implements ViewBinding {

  @NonNull public final LinearLayout root;

  /**
   * The buttons share one type, so their names give the only order, and that order matches the
   * constructor's argument order.
   */
  @NonNull public final ImageButton firstButton;

  @NonNull public final ImageButton secondButton;

  @NonNull public final ImageButton thirdButton;

  @NonNull public final ImageButton fourthButton;

  @NonNull public final ImageButton fifthButton;

  /**
   * Passing two buttons in the wrong position compiles and wires them to the wrong fields.
   */
  public ImageButtonBarBinding(
      @NonNull LinearLayout root,
      @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton,
      @NonNull ImageButton thirdButton,
      @NonNull ImageButton fourthButton,
      @NonNull ImageButton fifthButton) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
