/*
 * Holds a RelativeLayout root with an app bar, a fragment view pager, a back button and a tab
 * layout. The caller passes all of them in, and getRoot returns the RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.quavorix.brandi_app.app.base.adapter.FragmentBaseViewPager;
import kr.co.quavorix.brandi_app.app.view.smart_tab_layout.SmartTabLayout;

public final class TabbedPagerBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final AppBarLayout appBarLayout;
    /**
     * Stored as given; any pairing of this pager with tabLayout happens outside this class.
     */
    @NonNull public final FragmentBaseViewPager viewPager;
    @NonNull public final ImageButton backButton;
    /**
     * The last constructor argument, after backButton, although it is declared as a field like the
     * others.
     */
    @NonNull public final SmartTabLayout tabLayout;

    public TabbedPagerBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull FragmentBaseViewPager viewPager,
            @NonNull ImageButton backButton,
            @NonNull SmartTabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.viewPager = viewPager;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the RelativeLayout root, not appBarLayout.
        return rootLayout;
    }
}
