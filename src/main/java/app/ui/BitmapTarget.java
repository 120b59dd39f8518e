/*
 * Glide target that, once a bitmap loads, chooses the image view's scale type from the bitmap's
 * shape and then shows the bitmap in it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends SimpleTarget<Bitmap> {
    public final ImageView imageView;

    public BitmapTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        ImageView imageView = this.imageView;
        ImageView.ScaleType imageType;

        // e.g. 600x800 (portrait) gets CENTER_CROP and fills the view; 800x600 or a square 500x500
        // gets FIT_CENTER and shows whole.
        if (height > width) {
            imageType = ImageView.ScaleType.CENTER_CROP;
        } else {
            imageType = ImageView.ScaleType.FIT_CENTER;
        }
        imageView.setScaleType(imageType);
        imageView.setImageBitmap(bitmap);
    }
}
