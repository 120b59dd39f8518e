/*
 * Holds a ConstraintLayout root, a Lottie animation view and a status text, all given by the
 * caller; getRoot returns the ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStatusBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Exposes the animation view so its playback can be driven from outside; this class never
     * touches it.
     */
    @NonNull public final LottieAnimationView loadingAnimation;
    @NonNull public final TextView statusText;

    public LottieStatusBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.loadingAnimation = loadingAnimation;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
