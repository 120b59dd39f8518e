/*
 * Stores a ConstraintLayout root, a RangeSeekBar and one TextView. Nothing here ties the bar's
 * values to the text, so any display of the range is done by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;

public final class RangeSeekBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RangeSeekBar rangeSeekBar;

    @NonNull
    public final TextView textView;

    public RangeSeekBinding(
            @NonNull ConstraintLayout root,
            @NonNull RangeSeekBar rangeSeekBar,
            @NonNull TextView textView) {
        this.root = root;
        this.rangeSeekBar = rangeSeekBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
