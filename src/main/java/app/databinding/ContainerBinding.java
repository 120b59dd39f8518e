/*
 * Binds an already inflated LinearLayout through bind, which confirms that a child with
 * R.id.container exists and then keeps just the root as the binding's view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brandicorp.brandi3.R;

/** A {@link LinearLayout} root wrapping a {@link FragmentContainerView}. */
public final class ContainerBinding implements ViewBinding {

  @NonNull public final LinearLayout root;

  public ContainerBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // A missing child throws NullPointerException naming the resource, so a layout without
    // R.id.container fails here rather than at a later use.
    if (ViewBindings.findChildViewById(rootView, R.id.container) == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.container));
    }
    // The cast throws ClassCastException if rootView is not a LinearLayout.
    return new ContainerBinding((LinearLayout) rootView);
  }
}
