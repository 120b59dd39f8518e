/*
 * Wraps a BottomCustomerCenter view as a ViewBinding, keeping that custom view as its only field
 * and returning it from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.BottomCustomerCenter;

public final class CustomerCenterBinding implements ViewBinding {
    @NonNull
    public final BottomCustomerCenter rootView;

    /**
     * Only rootView is assigned, so callers that need the buttons or labels must find them on the
     * root view itself.
     */
    public CustomerCenterBinding(@NonNull BottomCustomerCenter rootView,
                                 @NonNull Button topRow, @NonNull Button bottomRow,
                                 @NonNull TextView label1, @NonNull TextView label2,
                                 @NonNull TextView label3) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
