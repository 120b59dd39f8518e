/*
 * Supplies a RequestListController for the fragment. Each call builds a new controller from the
 * fragment's view model, then hands it that view model's infoBean before returning it.
 */
package app.order.request;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestListController;
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestListFragment;

public final class RequestListControllerFactory implements Function0 {
    public final RequestListFragment fragment;

    public RequestListControllerFactory(RequestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RequestListFragment screen = fragment;
        RequestListController controller = new RequestListController(screen.getViewModel());
        controller.setInfoBean(screen.getViewModel().infoBean);
        return controller;
    }
}
