/*
 * Function0 that inflates the basic navbar layout with the navbar's context and no parent, then
 * binds its text button, icon container, back area and title into a NavbarBinding. Views are
 * checked in that order, and the first missing one is named in a NullPointerException, so all four
 * IDs must exist in the layout.
 */
package app.navbar.inflate;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bdsbinding.NavbarBinding;

import com.brandicorp.brandi3.R;

import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.button.BdsTextButton;
import kr.co.fenlerex.core.widget.navbar.BdsNavbarBasic;

import viewutil.ViewFinder;

public final class NavbarBasicInflater implements Function0 {
    public final BdsNavbarBasic navbar;

    public NavbarBasicInflater(BdsNavbarBasic navbar) {
        this.navbar = navbar;
    }

    @Override
    public final Object invoke() {
        // Reading the static field forces BdsNavbarBasic to be initialized.
        int classInit = BdsNavbarBasic.classInitTrigger;
        LayoutInflater inflater = LayoutInflater.from(this.navbar.getContext());

        View root = inflater.inflate(R.layout.layout_navbar_basic, null, false);
        // missingId always holds the ID being looked up, so the message matches the failing
        // lookup; if only tv_title is missing, missingId is R.id.tv_title when the throw is
        // reached.
        int missingId = R.id.btn_text;
        BdsTextButton textButton = (BdsTextButton) ViewFinder.findChildView(root, R.id.btn_text);
        if (textButton != null) {
            missingId = R.id.ll_icon_container;
            LinearLayout iconContainer = (LinearLayout) ViewFinder.findChildView(root, R.id.ll_icon_container);
            if (iconContainer != null) {
                missingId = R.id.rl_back;
                RelativeLayout backLayout = (RelativeLayout) ViewFinder.findChildView(root, R.id.rl_back);
                if (backLayout != null) {
                    missingId = R.id.tv_title;
                    TextView titleView = (TextView) ViewFinder.findChildView(root, R.id.tv_title);
                    if (titleView != null) {
                        // Root is cast to ConstraintLayout, so the layout's top-level view must be
                        // one.
                        return new NavbarBinding((ConstraintLayout) root, textButton, iconContainer, backLayout, titleView);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
