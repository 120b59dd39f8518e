/*
 * Shows an image popup for a delivery-compensation banner from the product screen. It reads the
 * popup image URL from the today-delivery texts in app preferences and returns early when none is
 * set. Otherwise it builds a PopupImageDataModel with that URL, a confirm label and a rounded
 * background drawable. It then shows PopupImageDialogFragment from this fragment with a new
 * FragmentResultHandler.
 */
package app.page.product_epoxy_frag;

import app.base2.BaseFragment;

import com.brandicorp.brandi3.R;

import app.dialog.PopupImageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData;

import org.json.JSONObject;

import app.cart.ui2.FragmentResultHandler;

public final class ShowDelayCompensationPopupAction implements Function0 {
    public final ProductFragment2 productFragment;

    public ShowDelayCompensationPopupAction(ProductFragment2 fragment) {
        this.productFragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Every throwable, including the checked JSONException that put can throw, goes to rethrow
        // unchanged, so invoke needs no throws clause.
        try {
            String p;
            BaseFragment fragment = this.productFragment;
            TextsData.DataEntity.TodayDeliveryBean textsData = fragment.getDataManager().getAppPreferences().getTodayDelivery();
            if (textsData != null) {
                p = textsData.getProduct_detail_delay_compensation_popup_img();
            } else {
                p = null;
            }
            // A null and an empty URL both end the action with Unit and show no dialog.
            if (p == null || p.length() == 0) {
                return Unit.INSTANCE;
            }
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("행동유형", "click");
            jsonObj.put("영역명", "하루배송책임보상제도 배너");
            // Only the image is set; the other PopupImageDataModel values are its defaults.
            PopupImageDialogFragment.PopupImageDataModel fragmentBundle =
                    new PopupImageDialogFragment.PopupImageDataModel(p, "확인",
                            R.drawable.sel_dialog_background_round_bottom_000000_242424, true, false, null);
            FragmentResultHandler resultHandler = new FragmentResultHandler();
            PopupImageDialogFragment.PopupImageDialogLauncher.show(fragment, fragmentBundle, resultHandler);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached and only ends the catch block.
            throw rethrow(throwable);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
