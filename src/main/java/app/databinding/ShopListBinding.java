/*
 * Binds a ConstraintLayout root holding a BdsButton, a BdsNavbarBasic, two RecyclerViews and two
 * TextViews, so a list screen can fill both lists and labels through fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.fenlerex.core.widget.button.BdsButton;
import kr.co.fenlerex.core.widget.navbar.BdsNavbarBasic;

public final class ShopListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BdsButton button;

    /**
     * firstList and secondList share the RecyclerView type, and firstText and secondText share
     * TextView, so the constructor's argument order alone decides which view each field gets.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final BdsNavbarBasic navbar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * The navbar argument sits between the two lists and the two texts.
     */
    public ShopListBinding(@NonNull ConstraintLayout rootView, @NonNull BdsButton button,
                           @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
                           @NonNull BdsNavbarBasic navbar, @NonNull TextView firstText,
                           @NonNull TextView secondText) {
        this.rootView = rootView;
        this.button = button;
        this.firstList = firstList;
        this.secondList = secondList;
        this.navbar = navbar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
