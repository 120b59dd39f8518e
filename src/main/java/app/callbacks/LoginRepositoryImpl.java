/*
 * Runs one of two fragment actions chosen by kind. Kind 0 reads the productName string from a
 * photo review images fragment's arguments, and any other kind scrolls a comments fragment to the
 * top.
 */
package app.callbacks;

import android.os.BaseBundle;

import app.base2.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsFragment;
import kr.co.quavorix.brandi_app.app.page.product_frag.product.ProductPhotoReviewImagesFragment;

public final class LoginRepositoryImpl implements Function0 {
    public final int kind;
    public final BaseFragment fragment;

    public LoginRepositoryImpl(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BaseFragment baseFragment = fragment;
        int type = kind;
        switch (type) {
            case 0:
                androidx.fragment.app.t_2 photoReviewFragment = (ProductPhotoReviewImagesFragment) baseFragment;
                ProductPhotoReviewImagesFragment.Companion companion = ProductPhotoReviewImagesFragment.companion;
                BaseBundle arguments = photoReviewFragment.getArguments();
                // Missing arguments or a missing productName entry give null, so callers must
                // accept a null product name.
                if (arguments != null) {
                    return arguments.getString("productName");
                }
                return null;
            default:
                ((CommentsFragment) baseFragment).scrollTop();
                return Unit.INSTANCE;
        }
    }
}
