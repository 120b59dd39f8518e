package app.ui;

import android.content.Context;
import android.widget.ImageView;

import brandi.response.PhotoReviewBean;
import brandi.response.UsersReviewsIsFirstData;

public final class ImageLoader {
    public static final void loadImage(ImageView imageView, Object imgObj) {
        // For types other than the two review beans, the URL stays "".
        String url = "";
        if (imgObj instanceof PhotoReviewBean) {
            // A null imageUrl from PhotoReviewBean is passed on as null, unlike ImagesBean below,
            // which falls back to "".
            String imageUrl = ((PhotoReviewBean) imgObj).imageUrl;
            url = imageUrl;
        } else {
            if (imgObj instanceof UsersReviewsIsFirstData.DataBean.ReviewsBean.ImagesBean) {
                String imageUrl = ((UsersReviewsIsFirstData.DataBean.ReviewsBean.ImagesBean) imgObj).imageUrl;
                if (imageUrl == null) {
                    url = "";
                } else {
                    url = imageUrl;
                }
            }
        }

        Context context = imageView.getContext();
        j8.d_2 modelRequest = d9.h_2.e.a(context).d(String.class);
        modelRequest.h = url;
        modelRequest.j = true;
        j8.e_2 snapshot = new j8.b_2<>(modelRequest, modelRequest.u, modelRequest.v);
        // BitmapTarget picks the scale type from the loaded bitmap's shape.
        snapshot.b(new BitmapTarget(imageView));

    }
}
