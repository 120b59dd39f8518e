/*
 * A one-argument callback with two behaviours chosen by type. Type 0 returns the captured seller's
 * isSelected flag and only unboxes its Boolean argument. Any other type takes a TabNavHostFragment
 * and finds the primary navigation fragment of its child fragment manager. If that fragment is a
 * BaseFragment with a view model, a SwitchTab is posted to that view model; the string argument is
 * not used.
 */
package storedetail;

import androidx.fragment.app.Fragment;

import app.base2.BaseFragment;

import navigation.TabNavHostFragment;

import app.tabs.SwitchTab;
import app.tabs.TabViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import brandi.response.BookMarkRoute;

public final class ChildFragmentLambda implements Function1 {
    public final int type;
    public final Object target;

    public ChildFragmentLambda(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch(this.type) {
            case 0: {
                BookMarkRoute.Seller seller = (BookMarkRoute.Seller)this.target;
                ((Boolean)arg).booleanValue();
                return seller.isSelected;
            }
            default: {
                Fragment hostFragment = (TabNavHostFragment)this.target;
                String text = (String)arg;
                // The lookup runs on each invoke, so the tab switch goes to whichever child is
                // primary at that moment.
                Fragment primaryFragment = hostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                BaseFragment holder;
                // A value that is not a BaseFragment, including null, posts nothing.
                if(primaryFragment instanceof BaseFragment) {
                    holder = (BaseFragment)primaryFragment;
                }
                else {
                    holder = null;
                }
                if(holder != null) {
                    // The view model is cast to TabViewModel; a BaseFragment whose view model is
                    // of another type throws ClassCastException, while a null view model posts
                    // nothing.
                    TabViewModel tabViewModel = (TabViewModel)holder.getViewModel();
                    if(tabViewModel != null) {
                        tabViewModel.postTab(new SwitchTab());
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
