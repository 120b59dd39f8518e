/*
 * Wraps a layout whose only bound view is its ConstraintLayout root. inflate builds that layout
 * and hands it to bind, which checks and casts it before storing it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brandicorp.brandi3.R;

public final class DummyFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public DummyFragmentBinding(
            @NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static DummyFragmentBinding bind(
            @NonNull final View rootView) {
        // The explicit check throws an NPE named "rootView". A non-null view that is not a
        // ConstraintLayout fails the cast with ClassCastException instead.
        if (rootView != null) {
            return new DummyFragmentBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static DummyFragmentBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated view comes back detached and its
        // root layout_ attributes are not applied; the caller adds it to a hierarchy.
        return bind(inflater.inflate(R.layout.fragment_dummy, null, false));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
