package app.home3;

import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.FragmentNavigation;

/**
 * Opens the IxvaVex screen from the customer center fragment through the global action, with no
 * arguments or navigation options.
 */
public final class IxvaVexNavAction implements Function0 {
    public final CustomerCenterScreen host;

    public IxvaVexNavAction(CustomerCenterScreen host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        FragmentNavigation.findNavController(host.fragment).navigate(R.id.action_global_ixvaVexFragment, null, null, null);
        return Unit.INSTANCE;
    }
}
