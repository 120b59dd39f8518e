/*
 * Collects a search screen's views under a LinearLayout root: an AppBarLayout, an EditText named
 * searchInput, three ImageButtons, an icon, several TextViews, a FrameLayout and a LinearLayout
 * container. A nested binding stands for an included toolbar layout. Callers reach each view
 * through a final field without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class SearchToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final ImageButton menuButton;

    /**
     * The included layout is held as its binding object rather than as a View.
     */
    @NonNull
    public final IncludedBinding toolbarInclude;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    /**
     * backButton, clearButton and menuButton are all ImageButton, and titleText, subtitleText and
     * countText are all TextView, so only their position among these thirteen arguments
     * distinguishes them.
     */
    public SearchToolbarBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
                                @NonNull ImageButton backButton, @NonNull EditText searchInput,
                                @NonNull FrameLayout frame, @NonNull TextView titleText,
                                @NonNull ImageButton clearButton, @NonNull ImageButton menuButton,
                                @NonNull IncludedBinding toolbarInclude, @NonNull ImageView icon,
                                @NonNull LinearLayout contentContainer, @NonNull TextView subtitleText,
                                @NonNull TextView countText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.frame = frame;
        this.titleText = titleText;
        this.clearButton = clearButton;
        this.menuButton = menuButton;
        this.toolbarInclude = toolbarInclude;
        this.icon = icon;
        this.contentContainer = contentContainer;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
