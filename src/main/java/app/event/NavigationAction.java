/*
 * Three actions are picked by kind. Kind 0 pushes the global search destination from the event
 * page, and kind 1 navigates from the my-page screen's fragment to a global destination. Any other
 * kind builds Koin parameters holding a store's sellerId argument. Kinds 0 and 1 return Unit,
 * while the last returns the parameters.
 */
package app.event;

import androidx.navigation.fragment.FragmentKt;

import org.koin.core.parameter.ParametersHolderKt;

import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment;
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen;
import kr.co.quavorix.brandi_app.app.page.store_detail_frag.coupon.StoreCouponFragment;

public final class NavigationAction implements Function0
{
    public final int kind;
    public final Object target;

    public NavigationAction(int _kind, Object _target)
    {
        kind = _kind;
        target = _target;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                ((EventPageFragment)target).pushFragment(new app.base2.NavigationAction(R.id.action_global_searchFragment, null, app.base2.NavigationAction.defaultOptions));
                return Unit.INSTANCE;
            case 1:
                MyPageScreen mps = (MyPageScreen)target;
                // Arguments, options and extras are all null, so the destination's defaults apply.
                FragmentKt.findNavController(mps.fragment).navigate(R.id.action_global_ixvaVexFragment, null, null, null);
                return Unit.INSTANCE;
            default:
                StoreCouponFragment scf = (StoreCouponFragment)target;
                // getString returns null when sellerId is absent, and that null goes into the
                // parameters unchanged. requireArguments throws if there is no bundle.
                String sellerIdArgument = scf.requireArguments().getString("sellerId");
                return ParametersHolderKt.parametersOf(sellerIdArgument);
        }
    }
}
