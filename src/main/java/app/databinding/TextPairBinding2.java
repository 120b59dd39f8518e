/*
 * Binds a layout whose root view is itself a TextView, along with a second TextView kept in
 * subtitleText. getRoot returns the root TextView widened to View.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding2 implements ViewBinding {

    @NonNull
    public final TextView root;

    @NonNull
    public final TextView subtitleText;

    public TextPairBinding2(
            @NonNull TextView root,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
