/*
 * Function0 that inflates the cart icon layout with the navbar's context and no parent, then wraps
 * it in a CartIconBinding. It looks up the badge and then the cart image by ID; the first one
 * absent is named by resource name in a NullPointerException. The layout must contain both views,
 * and its root must be a ConstraintLayout for the cast.
 */
package app.navbar.inflate;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bdsbinding.CartIconBinding;

import com.brandicorp.brandi3.R;

import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.BdsBadge;
import kr.co.fenlerex.core.widget.navbar.BdsNavbarBasic;

import viewutil.ViewFinder;

public final class CartIconInflater implements Function0 {
    public final BdsNavbarBasic navbar;

    public CartIconInflater(BdsNavbarBasic navbar) {
        this.navbar = navbar;
    }

    @Override
    public final Object invoke() {
        // Reading the static field forces BdsNavbarBasic to be initialized.
        int classInit = BdsNavbarBasic.classInitTrigger;
        LayoutInflater inflater = LayoutInflater.from(this.navbar.getContext());

        View root = inflater.inflate(R.layout.icon_for_cart, null, false);
        // missingId is moved ahead of each lookup, so the message names exactly the view that
        // failed.
        int missingId = R.id.bds_badge;
        BdsBadge badge = (BdsBadge) ViewFinder.findChildView(root, R.id.bds_badge);
        if (badge != null) {
            missingId = R.id.iv_cart;
            ImageView cartIcon = (ImageView) ViewFinder.findChildView(root, R.id.iv_cart);
            if (cartIcon != null) {
                return new CartIconBinding((ConstraintLayout) root, badge, cartIcon);
            }
        }

        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
