/*
 * Binds same-day delivery data into the product screen's header views, but only once the view
 * model holds an order group. invoke receives a TodayDeliveryData, which may be null. It reads the
 * current group from orderGroupLiveData, sets the view model's delivery flags, turns a fixed set
 * of views on or off, and, when data is present, fills the arrival and region labels. Without an
 * order group neither the views nor the flags change.
 */
package app.page.product_epoxy_frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import com.brandicorp.brandi3.R;

import app.databinding.MainScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

import brandi.response.BookMarkRoute;
import brandi.response.TodayDeliveryData;
import brandi.response.TodayInfoData;

import app.ui.PriceFormatter;

public final class BindProductInfoAction implements Function1 {
    public final MainScreenBinding binding;
    public final ProductFragment2 productFragment;

    public BindProductInfoAction(MainScreenBinding binding, ProductFragment2 fragment) {
        this.productFragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object arg) {
        TodayDeliveryData todayDeliveryData = (TodayDeliveryData) arg;
        ProductFragment2 f = this.productFragment;
        BookMarkRoute.OrderModelGroup orderModelGroup =
                (BookMarkRoute.OrderModelGroup) f.getViewModel().orderGroupLiveData.getValue();
        // The whole binding is skipped while orderGroupLiveData holds no value, so the flags and
        // views stay as they were.
        if (orderModelGroup != null) {
            f.getViewModel().todayDeliveryVisible = true;
            f.getViewModel().fastDeliveryVisible = true;

            MainScreenBinding b = this.binding;
            ImageView iconTwo = b.iconTwo;
            TextView originalPriceLabel = b.originalPriceLabel;
            View sectionThirteen = b.sectionThirteen;
            iconTwo.setImageResource(R.drawable.ic_gnb_haru_s);
            // Here and below, 0 is View.VISIBLE and 8 is View.GONE.
            b.iconFour.setVisibility(0);
            b.iconFive.setVisibility(8);
            b.linearFour.setVisibility(8);
            b.sectionEleven.setVisibility(0);
            b.sectionTwelve.setVisibility(8);
            b.brandLabel.setVisibility(8);
            b.iconNine.setVisibility(8);
            b.sectionEight.setVisibility(8);
            // This flag is set just before roundSection is evaluated, so the condition below
            // reduces to hasDeliveryArea alone.
            f.getViewModel().deliveryInfoLoaded = true;
            b.roundSection.setVisibility((f.getViewModel().hasDeliveryArea &&
                f.getViewModel().deliveryInfoLoaded) ? View.VISIBLE : View.GONE);
            if (todayDeliveryData != null) {
                sectionThirteen.setVisibility(0);
                b.dividerThree.setVisibility(8);
                b.ratingLabel.setVisibility(8);

                TodayInfoData.ShiftBean item = todayDeliveryData.currentFastDelivery();
                // When the data has no current fast-delivery shift, the stock label keeps whatever
                // text it already had.
                if (item != null) {
                    // For an arrival text T, the label is the black-font prefix followed by "T
                    // 예정", with the font tag handled by PriceFormatter.fromHtml.
                    b.stockLabel.setText(PriceFormatter.fromHtml(
                        "<font color=\"#000000\">지금 주문하면 </font>" +
                            item.getArrivalExpectedText() +
                            " 예정"));
                }

                originalPriceLabel.setVisibility(0);
                // With sidoName A and gunguName B the label reads "A B 기준"; a null part is printed
                // as nothing, and the space around it is trimmed.
                originalPriceLabel.setText((Objects.toString(todayDeliveryData.getSido_name(), "") +
                    ' ' +
                        Objects.toString(todayDeliveryData.getGungu_name(), "")).trim() +
                    " 기준");

                b.dividerOne.setVisibility(0);
                b.discountLabel.setVisibility(0);
            }
            else {
                // Null data hides the section but leaves the labels inside it untouched.
                sectionThirteen.setVisibility(8);
            }
        }
        return Unit.INSTANCE;
    }
}
