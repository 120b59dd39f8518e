/*
 * Binds a ConstraintLayout root holding two TextViews so a row's two pieces of text can be set
 * through fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * firstText and secondText share a type, so argument order alone decides which is which.
     */
    public TextRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
                          @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
