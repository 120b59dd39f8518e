/*
 * A zero-argument callback: one branch reports a click on the no-item button to an Epoxy
 * controller, and the other opens an image popup from a product fragment.
 */
package app.base.ui;

import app.base2.BaseFragment;
import com.brandicorp.brandi3.R;
import app.dialog.PopupImageDialogFragment;
import app.page.product_epoxy_frag.EmptyResultListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;
import kr.co.fenlerex.core.base.BaseEpoxyController;

/**
 * kind 0 forwards to BaseEpoxyController.onClickNoItemButton. Any other kind needs a ProductFragment2
 * target.
 */
public final class LazyActionFunction0 implements Function0 {

    public final int kind;
    public final Object target;

    public LazyActionFunction0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((BaseEpoxyController) this.target).onClickNoItemButton();
                return Unit.INSTANCE;
            default: {
                BaseFragment fragment = (ProductFragment2) this.target;
                // The popup image is read from the app preferences' today-delivery settings at
                // click time, so it reflects whatever is stored when the callback runs. The dialog
                // data also carries a fixed button label, a rounded background drawable, flags
                // true then false, and a second fixed string. Results go to an
                // EmptyResultListener.
                PopupImageDialogFragment.PopupImageDialogLauncher.INSTANCE.show(fragment,
                        new PopupImageDialogFragment.PopupImageDataModel(
                                fragment.getDataManager().getAppPreferences().getTodayDelivery().getDelivery_info_popup_img(),
                                "확인", R.drawable.sel_dialog_background_round_bottom_000000_242424, true, false, "상품상세"),
                        new EmptyResultListener());
                return Unit.INSTANCE;
            }
        }
    }
}
