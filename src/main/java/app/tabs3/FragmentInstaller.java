/*
 * Returns the TabHostFragment that fragmentManager.C yields for the tag whenever that result is
 * non-null. Otherwise it builds a new TabHostFragment whose arguments carry the nav_all graph id
 * and the given start destination, and passes it with the tag and R.id.container to a transaction.
 * Repeated calls that get an existing fragment back ignore the new startDestinationId.
 */
package app.tabs3;

import android.os.Bundle;

import androidx.fragment.app.b_2;
import androidx.fragment.app.n0_2;

import com.brandicorp.brandi3.R;

final public class FragmentInstaller {
  public static final TabHostFragment install(n0_2 fragmentManager, String tag, int startDestinationId) {
    final TabHostFragment newFragment;
    // Throws ClassCastException if C returns an object that is not a TabHostFragment.
    TabHostFragment existingFragment = (TabHostFragment) fragmentManager.C(tag);
    if (existingFragment != null) {
      newFragment = existingFragment;
    } else {
      Bundle bundle = new Bundle();
      bundle.putInt("android-support-nav:fragment:graphId", R.navigation.nav_all);
      bundle.putInt("key_start_destination_id", startDestinationId);
      newFragment = new TabHostFragment();
      newFragment.setArguments(bundle);

      var transaction = new b_2(fragmentManager);
      transaction.g(R.id.container, newFragment, tag, 1);
      // keep the transaction off the back stack and run it right away
      if (transaction.g) {
        throw new IllegalStateException("This transaction is already being added to the back stack");
      }
      transaction.h = false;
      transaction.q.y(transaction, false);
    }

    return newFragment;
  }
}
