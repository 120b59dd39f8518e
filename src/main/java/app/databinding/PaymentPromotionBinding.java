/*
 * Holds the five views of one payment promotion row, given once to the constructor, so callers
 * fill the icon and three texts without looking them up again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A payment promotion row: a {@link LinearLayout} with the method's icon, its title and two lines
 * of promotion text.
 */
public final class PaymentPromotionBinding implements ViewBinding {

  /**
   * getRoot returns this layout as the row's top view.
   */
  @NonNull public final LinearLayout root;

  @NonNull public final ImageView imageView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView contentText;

  @NonNull public final TextView subContentText;

  /**
   * Each view is stored as passed, and every field is final, so a binding keeps the same views for
   * its whole life.
   */
  public PaymentPromotionBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView imageView,
      @NonNull TextView titleText,
      @NonNull TextView contentText,
      @NonNull TextView subContentText) {
    this.root = root;
    this.imageView = imageView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.subContentText = subContentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
