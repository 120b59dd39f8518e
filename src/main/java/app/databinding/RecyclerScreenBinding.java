/*
 * Binds a ConstraintLayout screen built around an OrientationAwareRecyclerView and keeps its
 * buttons, header layout, image, nested layouts and two texts as final fields. All are set once by
 * the constructor, and getRoot returns root, the outermost layout, not headerLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.OrientationAwareRecyclerView;

/**
 * A {@link ConstraintLayout} with buttons, nested layouts, and an
 * {@link OrientationAwareRecyclerView}.
 */
public final class RecyclerScreenBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  /**
   * The four buttons share a type and are told apart only by their ordinal names, which follow the
   * constructor order.
   */
  @NonNull public final Button buttonFirst;

  @NonNull public final Button buttonSecond;

  @NonNull public final Button buttonThird;

  @NonNull public final Button buttonFourth;

  /**
   * headerLayout is a second ConstraintLayout; because it has the same type as root, the two can
   * be swapped in the constructor without any warning.
   */
  @NonNull public final ConstraintLayout headerLayout;

  @NonNull public final ImageView image;

  /**
   * layoutH, layoutI and layoutJ are three LinearLayouts kept in that order.
   */
  @NonNull public final LinearLayout layoutH;

  @NonNull public final LinearLayout layoutI;

  @NonNull public final LinearLayout layoutJ;

  @NonNull public final RelativeLayout relativeLayout;

  /**
   * recyclerView is typed as the custom subclass, so its own methods can be called without a cast.
   */
  @NonNull public final OrientationAwareRecyclerView recyclerView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView countText;

  /**
   * Takes fourteen arguments in field order; because neighbouring arguments share types, a
   * misordered call still compiles.
   */
  public RecyclerScreenBinding(
      @NonNull ConstraintLayout root,
      @NonNull Button buttonFirst,
      @NonNull Button buttonSecond,
      @NonNull Button buttonThird,
      @NonNull Button buttonFourth,
      @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView image,
      @NonNull LinearLayout layoutH,
      @NonNull LinearLayout layoutI,
      @NonNull LinearLayout layoutJ,
      @NonNull RelativeLayout relativeLayout,
      @NonNull OrientationAwareRecyclerView recyclerView,
      @NonNull TextView titleText,
      @NonNull TextView countText) {
    this.root = root;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.buttonFourth = buttonFourth;
    this.headerLayout = headerLayout;
    this.image = image;
    this.layoutH = layoutH;
    this.layoutI = layoutI;
    this.layoutJ = layoutJ;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
