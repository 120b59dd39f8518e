/*
 * Holds the activity's views: a CoordinatorLayout root, a custom bottom navigation view, a content
 * ConstraintLayout, a fragment container, a loading animation and a message text. The caller
 * passes all of them in, and getRoot returns the CoordinatorLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.quavorix.brandi_app.app.view.CustomBottomNavigationView;

public final class MainActivityBinding implements ViewBinding {
    @NonNull public final CoordinatorLayout rootLayout;
    @NonNull public final CustomBottomNavigationView bottomNavigation;
    @NonNull public final ConstraintLayout contentLayout;
    /**
     * FragmentContainerView is the AndroidX host for fragments; this field only stores it, and any
     * fragment transaction uses it from outside this class.
     */
    @NonNull public final FragmentContainerView fragmentContainer;
    /**
     * A LottieAnimationView that this class stores but never starts or stops.
     */
    @NonNull public final LottieAnimationView loadingAnimation;
    @NonNull public final TextView messageText;

    public MainActivityBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull CustomBottomNavigationView bottomNavigation,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.loadingAnimation = loadingAnimation;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the CoordinatorLayout field, never contentLayout.
        return rootLayout;
    }
}
