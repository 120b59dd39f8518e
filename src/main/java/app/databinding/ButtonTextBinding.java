/*
 * Keeps a ConstraintLayout root plus a Button and a TextView, each set once in the constructor and
 * final afterwards, so a binding never points at a different view. getRoot returns the root as a
 * plain View.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    public ButtonTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull Button button,
            @NonNull TextView textView) {
        this.root = root;
        this.button = button;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
