/*
 * Draws the consultation block from a ProductBean: a chat banner, a call banner, a divider and a
 * rest-time note. Both banners share one line color and body style, and they report clicks back to
 * the owning DeliveryDetailScreen through small action objects. Nothing is drawn when the product
 * is null.
 */
package app.delivery.ui;


import app.orders.CouponBanner;
import app.theme.AppTheme;
import app.theme.AppTypography;
import app.theme.AppColors;
import app.ui.compose3.PretendardText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import app.ui.compose.ComposeJavaBridges;

public final class ConsultInfo implements Function2 {
    /**
     * Holds the consulting texts; when it is null, invoke draws nothing.
     */
    public final TextsData.DataEntity.ServiceCenterBean.ProductBean product;
    /**
     * Screen handed to both click actions so they can act on it.
     */
    public final DeliveryDetailScreen owner;

    public ConsultInfo(DeliveryDetailScreen deliveryDetailHost, TextsData.DataEntity.ServiceCenterBean.ProductBean productBean) {
        this.product = productBean;
        this.owner = deliveryDetailHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextsData.DataEntity.ServiceCenterBean.ProductBean productBean = this.product;
            if (productBean != null) {
                // One full-width base modifier is reused, and each banner pads it with 16 and 8
                // separately.
                Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                androidx.compose.ui.Modifier chatModifier = ComposeJavaBridges.padding(fillWidth, 16, 8);
                String kakao_consulting_time_text = productBean.getKakao_consulting_time_text();
                // A null time text becomes an empty string, so the banner still shows with a blank
                // subtitle.
                if (kakao_consulting_time_text == null) {
                    kakao_consulting_time_text = "";
                }
                String str = kakao_consulting_time_text;
                long lineColor = AppColors.lineColor();
                // Both banners share lineColor and the typography's body style.
                AppTypography tokens = AppTheme.typography;
                TextStyle bodyStyle = tokens.bodyStyle;
                // Chat clicks open the inquiry (AnalyticsTrackingAction kind 0); call clicks call the
                // today-delivery customer center through SimpleClickAction.
                CouponBanner.drawCouponBanner(chatModifier, "채팅 상담", str, com.brandicorp.brandi3.R.drawable.ic_kakao_fill_r_gray100, "채팅 상담", lineColor, bodyStyle, new AnalyticsTrackingAction(0, this.owner), composer, 27702);
                String call_consulting_time_text = productBean.getCall_consulting_time_text();
                CouponBanner.drawCouponBanner(ComposeJavaBridges.padding(fillWidth, 16, 8), "전화 상담", call_consulting_time_text != null ? call_consulting_time_text : "", com.brandicorp.brandi3.R.drawable.ic_call_fill_r_gray100, "전화 상담", lineColor, bodyStyle, new SimpleClickAction(this.owner), composer, 27702);
                // The divider gets 16 padding on three sides and 0 on the fourth, separating the
                // banners from the note below.
                ComposeJavaBridges.horizontalDivider(ComposeJavaBridges.padding(Modifier.Companion, 16, 16, 16, 0.0f), 1, lineColor, composer, 48);
                androidx.compose.ui.Modifier textModifier = ComposeJavaBridges.padding(fillWidth, 16, 20, 16, 20);
                Object restTimeText = productBean.getToday_delivery_consulting_rest_time_text();
                // The rest-time getter returns Object, so a non-null value is turned into text
                // with String.valueOf and null becomes an empty string.
                String strValueOf = restTimeText == null ? "" : String.valueOf(restTimeText);
                long hintColor = AppColors.hintColor();
                // The note uses the typography's text style recolored to the hint color, not the
                // body style the banners use.
                PretendardText.Text(strValueOf, textModifier, 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, ComposeJavaBridges.copyColor(tokens.textStyle, hintColor), false, false, composer, 0, 0, 458748);
            }
        }
        return Unit.INSTANCE;
    }
}
