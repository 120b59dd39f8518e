/*
 * Collects the views of a LinearLayout form into public final fields, including two Lottie
 * animation views named for loading and success. The constructor assigns each field once, and
 * getRoot returns root; callers drive the inputs, buttons and animations through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A {@link LinearLayout} with two Lottie {@link LottieAnimationView}s, two {@link EditText}
 * inputs, a {@link Button}, an {@link ImageButton}, a {@link ConstraintLayout}, and
 * {@link TextView} labels.
 */
public final class LottieFormBinding implements ViewBinding {

  @NonNull public final LinearLayout root;

  /**
   * submitButton is a plain Button while closeButton is an ImageButton, so their types differ even
   * though both act as buttons.
   */
  @NonNull public final Button submitButton;

  @NonNull public final ConstraintLayout panel;

  /**
   * nameInput and emailInput share the EditText type; the constructor takes them in this order.
   */
  @NonNull public final EditText nameInput;

  @NonNull public final EditText emailInput;

  @NonNull public final ImageButton closeButton;

  /**
   * Both animation views are held for the binding's lifetime; which one plays is left to the code
   * using the binding.
   */
  @NonNull public final LottieAnimationView loadingAnimation;

  @NonNull public final LottieAnimationView successAnimation;

  @NonNull public final TextView titleText;

  @NonNull public final TextView messageText;

  /**
   * Ten arguments are taken in field order, with no runtime null checks.
   */
  public LottieFormBinding(
      @NonNull LinearLayout root,
      @NonNull Button submitButton,
      @NonNull ConstraintLayout panel,
      @NonNull EditText nameInput,
      @NonNull EditText emailInput,
      @NonNull ImageButton closeButton,
      @NonNull LottieAnimationView loadingAnimation,
      @NonNull LottieAnimationView successAnimation,
      @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.root = root;
    this.submitButton = submitButton;
    this.panel = panel;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.closeButton = closeButton;
    this.loadingAnimation = loadingAnimation;
    this.successAnimation = successAnimation;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
