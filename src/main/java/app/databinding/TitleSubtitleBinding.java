/*
 * Exposes the title and subtitle text views of a ConstraintLayout as final fields, with getRoot
 * returning the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A {@link ConstraintLayout} with a primary title {@link TextView} and a secondary subtitle. */
public final class TitleSubtitleBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  /**
   * titleText and subtitleText are both TextViews, so passing them in swapped order compiles and
   * shows each string in the other's place.
   */
  public TitleSubtitleBinding(
      @NonNull ConstraintLayout root,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
