/*
 * Binds a custom horizontal scroll view and a LinearLayout, with the scroll view itself serving as
 * the root returned by getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.CustomHorizontalScrollView;

/** A {@link CustomHorizontalScrollView} with a {@link LinearLayout} container. */
public final class HorizontalScrollBinding implements ViewBinding {

  @NonNull public final CustomHorizontalScrollView scrollView;

  /**
   * container is the LinearLayout held alongside scrollView; getRoot never returns it.
   */
  @NonNull public final LinearLayout container;

  public HorizontalScrollBinding(
      @NonNull CustomHorizontalScrollView scrollView, @NonNull LinearLayout container) {
    this.scrollView = scrollView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return scrollView;
  }
}
