/*
 * Receives today-delivery texts for the product detail screen and updates the fragment's
 * ProductViewModel. It first works out whether the delay-compensation notice can be shown, then
 * posts the bean to the todayDelivery LiveData.
 */
package app.page.inquiry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel;
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData;

public final class DeliveryNoticeHandler implements Function1 {
    public final ProductDetailFragment viewModel;

    public DeliveryNoticeHandler(ProductDetailFragment fragment) {
        this.viewModel = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        TextsData.DataEntity.TodayDeliveryBean todayDelivery = (TextsData.DataEntity.TodayDeliveryBean) arg;
        ProductViewModel productViewModel = viewModel.getProductViewModel();
        // On null, isDelayCompensationAvailable keeps its previous value, but the null is still posted
        // to todayDelivery below.
        if (todayDelivery != null) {
            // The flag becomes true only when title, text and popup image are all non-null and
            // non-empty. For example, a title and text with an empty image string leave it false.
            boolean delayNoticeVisible = false;
            String title = todayDelivery.getDelay_compensation_title();
            if (title != null && title.length() != 0) {
                String text = todayDelivery.getDelay_compensation_text();
                if (text != null && text.length() != 0) {
                    String img = todayDelivery.getProduct_detail_delay_compensation_popup_img();
                    if (img != null && img.length() != 0) {
                        delayNoticeVisible = true;
                    }
                }
            }
            productViewModel.isDelayCompensationAvailable = delayNoticeVisible;
        }

        // LiveData.setValue must run on the main thread. The flag is written before this call, so
        // observers of todayDelivery already see the new flag.
        productViewModel.todayDelivery.setValue(todayDelivery);

        return Unit.INSTANCE;
    }
}
