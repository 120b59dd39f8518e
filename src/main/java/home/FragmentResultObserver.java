/*
 * Handles results delivered to one of two fragments, chosen by kind. Kind 0 turns a home link into
 * an open-link event on the home view model. Any other kind refreshes the delivery-address list.
 * For that list it updates the count label, may push the address-write screen for the first
 * incomplete address, and on later calls records that address as selected. In every case it
 * finally hands the list to the controller.
 */
package home;

import java.util.Iterator;
import java.util.List;

import base.BaseFragment;
import base.NavigationRequest;
import binding.FragmentDeliveryChangeListBinding;
import bundle.BundleBuilder;
import entity.DeliveryAddressesResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.tabs.LinkData;
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeComposeFragment;
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeEvent;
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListController;
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment;
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment;
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;

public final class FragmentResultObserver implements Function1 {
    public final int kind;
    /**
     * Cast in invoke to the fragment type that kind expects; a mismatch throws ClassCastException.
     */
    public final BaseFragment fragment;

    public FragmentResultObserver(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    HomeComposeFragment homeFragment = (HomeComposeFragment) this.fragment;
                    LinkData link = (LinkData) o;
                    // A null link is ignored, so no event is sent.
                    if (link != null) {
                        homeFragment.getViewModel()
                                .onEvent(new HomeEvent.OpenLink(link.linkType, link.linkValue, link.title));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    DeliveryChangeListFragment listFragment = (DeliveryChangeListFragment) this.fragment;
                    DeliveryAddressesResponse response = (DeliveryAddressesResponse) o;
                    // Stays null, so a null response passes null to the controller at the end.
                    List list = null;
                    if (response != null) {
                        List<GuestDeliveryAddressesDataTable> addresses = response.addresses;
                        if (addresses != null) {
                            listFragment.addressCount = addresses.size();
                            ((FragmentDeliveryChangeListBinding) listFragment.getBinding()).countText.setText("(" + listFragment.addressCount + "/5)");
                            Iterator<GuestDeliveryAddressesDataTable> iterator = addresses.iterator();
                            GuestDeliveryAddressesDataTable table;
                            // The first incomplete address opens the write screen once; afterwards it is selected
                            while (true) {
                                if (iterator.hasNext()) {
                                    table = iterator.next();
                                    if (!table.isIncomplete()) {
                                        continue;
                                    }
                                    // When the write screen was already pushed on an earlier call,
                                    // this break keeps table pointing at the incomplete address,
                                    // so it becomes selectedAddress below.
                                    if (listFragment.isWritePushed) {
                                        break;
                                    }
                                    boolean isInternationalShipping = listFragment.getViewModel().isInternationalShipping;
                                    BundleBuilder builder = new BundleBuilder();
                                    builder.putEnum("type", DeliveryWriteFragment.Type.VALID_ORDER);
                                    builder.put("deliveryAddressesData", table);
                                    builder.bundle.putBoolean("isInternationalShipping", isInternationalShipping);
                                    listFragment.pushFragment(new NavigationRequest(com.brandicorp.brandi3.R.id.action_global_deliveryWriteFragment,
                                            builder, null, 12));
                                    // Setting the flag makes later results take the break above
                                    // instead of pushing the write screen again.
                                    listFragment.isWritePushed = true;
                                }
                                // Reached after a push or when no address is incomplete. Clearing
                                // table means nothing is selected in either case.
                                table = null;
                                break;
                            }
                            if (table != null) {
                                listFragment.selectedAddress = table;
                            }
                        }
                    }
                    ((DeliveryChangeListController) listFragment.controller.getValue()).setDeliveryAddressesList(response != null ? response.addresses : list);
                    return Unit.INSTANCE;
                }
        }
    }
}
