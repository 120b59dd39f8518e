/*
 * Binds a screen with a confirm button and a ScrollRecyclerView under a LinearLayout root. bind
 * checks five IDs in a fixed order (appBar, btnConfirm, recyclerView, toolbar, tvMainTitle) and
 * throws naming the first one missing; only the button and the list become fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brandicorp.brandi3.R;
import com.google.android.material.appbar.AppBarLayout;

import kr.co.quavorix.brandi_app.app.view.ScrollRecyclerView;

public final class RecyclerConfirmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ScrollRecyclerView recyclerView;

    public RecyclerConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
                                  @NonNull ScrollRecyclerView recyclerView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerConfirmBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that after a break it still names the failing view; for
        // example, a layout without toolbar leaves id at R.id.toolbar.
        int id;
        missingId: {
            id = R.id.appBar;
            // The app bar, toolbar and title are looked up only to require their presence, and no
            // field keeps them.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            ScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvMainTitle;
            TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            // The cast happens only after every lookup succeeds, so a root that is not a
            // LinearLayout fails with ClassCastException only when all five IDs are present.
            return new RecyclerConfirmBinding((LinearLayout) rootView, confirmButton, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
