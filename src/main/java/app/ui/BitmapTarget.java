package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapTarget extends i9.g_2<Bitmap> {
    public final ImageView imageView;

    public BitmapTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void i(Object obj, h9.c_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        ImageView imageView = this.imageView;
        ImageView.ScaleType imageType;

        // Portrait bitmaps are cropped to fill the view. Square and landscape bitmaps are fitted
        // whole.
        if (height > width) {
            imageType = ImageView.ScaleType.CENTER_CROP;
        } else {
            imageType = ImageView.ScaleType.FIT_CENTER;
        }
        // The scale type is set before the bitmap, so the first draw already uses it.
        imageView.setScaleType(imageType);
        imageView.setImageBitmap(bitmap);
    }
}
