/*
 * Resolves an image URL from a PhotoReviewBean or a review ImagesBean and loads it with Glide as a
 * bitmap into the given ImageView through a BitmapTarget, which sets the scale type from the
 * bitmap's shape.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import brandi.response.PhotoReviewBean;
import brandi.response.UsersReviewsIsFirstData;

public final class ImageLoader {
    public static final void loadImage(ImageView imageView, Object imgObj) {
        // Any other type of imgObj keeps this default, and the load still runs with it.
        String url = "";
        if (imgObj instanceof PhotoReviewBean) {
            String imageUrl = ((PhotoReviewBean) imgObj).imageUrl;
            url = imageUrl;
        } else {
            if (imgObj instanceof UsersReviewsIsFirstData.DataBean.ReviewsBean.ImagesBean) {
                String imageUrl = ((UsersReviewsIsFirstData.DataBean.ReviewsBean.ImagesBean) imgObj).getImage_url();
                // A null image_url falls back to the default here; the PhotoReviewBean branch
                // passes imageUrl through as it is.
                if (imageUrl == null) {
                    url = "";
                } else {
                    url = imageUrl;
                }
            }
        }

        Context context = imageView.getContext();
        Glide.with(context).asBitmap().load(url).into(new BitmapTarget(imageView));

    }
}
