/*
 * Inflates the item_vp_review_photo layout and binds its zoom image and Fresco photo view. inflate
 * looks up each required child in turn, and then either builds the binding or throws an exception
 * that names the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brandicorp.brandi3.R;
import com.facebook.drawee.view.SimpleDraweeView;

/** A {@link ConstraintLayout} wrapping a zoom {@link ImageView} and a Fresco {@link SimpleDraweeView}. */
public final class PhotoZoomBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView image;

  @NonNull public final SimpleDraweeView photo;

  public PhotoZoomBinding(
      @NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull SimpleDraweeView photo) {
    this.root = root;
    this.image = image;
    this.photo = photo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PhotoZoomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and may be null; the caller
    // adds the returned root itself.
    View root = inflater.inflate(R.layout.item_vp_review_photo, parent, false);
    // id tracks the view being looked up, so the exception below reports the one that failed. For
    // example, a missing iv_zoom leaves id at iv_zoom, while a found iv_zoom with a missing
    // sd_photo moves it to sd_photo.
    int id = R.id.iv_zoom;
    ImageView image = ViewBindings.findChildViewById(root, R.id.iv_zoom);
    if (image != null) {
      id = R.id.sd_photo;
      SimpleDraweeView photo = ViewBindings.findChildViewById(root, R.id.sd_photo);
      if (photo != null) {
        // The cast requires the layout's root element to be a ConstraintLayout.
        return new PhotoZoomBinding((ConstraintLayout) root, image, photo);
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
