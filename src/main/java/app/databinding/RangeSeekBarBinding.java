/*
 * Holds a ConstraintLayout root, a RangeSeekBar and two TextViews, minText and maxText. Nothing
 * here links the bar to the texts, so callers update them. The two TextView parameters share a
 * type, so their order decides which field gets which view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;

public final class RangeSeekBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RangeSeekBar rangeSeekBar;

    @NonNull
    public final TextView minText;

    @NonNull
    public final TextView maxText;

    public RangeSeekBarBinding(
            @NonNull ConstraintLayout root,
            @NonNull RangeSeekBar rangeSeekBar,
            @NonNull TextView minText,
            @NonNull TextView maxText) {
        this.root = root;
        this.rangeSeekBar = rangeSeekBar;
        this.minText = minText;
        this.maxText = maxText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
