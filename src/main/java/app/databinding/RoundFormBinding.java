/*
 * Holds a ConstraintLayout root, a RoundLayout, an EditText and two TextViews, titleText then
 * descriptionText. The constructor assigns them in parameter order, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.round.RoundLayout;

public final class RoundFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * The custom RoundLayout type is kept as declared, so its own members are reachable without a
     * cast.
     */
    @NonNull
    public final RoundLayout roundLayout;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * titleText and descriptionText are both TextViews, so passing them in swapped order still
     * compiles but fills the wrong fields.
     */
    public RoundFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull RoundLayout roundLayout,
            @NonNull EditText inputText,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText) {
        this.root = root;
        this.roundLayout = roundLayout;
        this.inputText = inputText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
