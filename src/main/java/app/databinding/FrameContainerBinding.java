/*
 * Binds a FrameLayout tree whose outer frame is frameTop; getRoot returns frameTop, so this
 * binding has no field named root. Its content ConstraintLayout, a second frame, an image and a
 * text are kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link FrameLayout} root with a {@link ConstraintLayout}, a nested {@link FrameLayout}, an
 * {@link ImageView} and a {@link TextView}.
 */
public final class FrameContainerBinding implements ViewBinding {

  /**
   * frameTop is the view that getRoot returns, and so the one to attach to a parent.
   */
  @NonNull public final FrameLayout frameTop;

  @NonNull public final ConstraintLayout constraintContent;

  @NonNull public final FrameLayout frameBottom;

  @NonNull public final ImageView image;

  @NonNull public final TextView text;

  /**
   * frameTop and frameBottom share a type; only the first parameter becomes the root.
   */
  public FrameContainerBinding(
      @NonNull FrameLayout frameTop,
      @NonNull ConstraintLayout constraintContent,
      @NonNull FrameLayout frameBottom,
      @NonNull ImageView image,
      @NonNull TextView text) {
    this.frameTop = frameTop;
    this.constraintContent = constraintContent;
    this.frameBottom = frameBottom;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return frameTop;
  }
}
