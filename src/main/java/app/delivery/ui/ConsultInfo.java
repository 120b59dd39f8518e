package app.delivery.ui;

import androidx.compose.foundation.layout.FillElement;

import app.orders.CouponBanner;
import app.theme.AppTheme;
import app.style.ThemeTokens;
import app.theme.AppColors;
import app.ui.compose3.PretendardText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData;

import u0.k_2;

/**
 * Draws chat and call consult banners, a divider and the rest-time note from product; a null
 * product draws nothing.
 */
public final class ConsultInfo implements Function2 {
    public final TextsData.DataEntity.ServiceCenterBean.ProductBean product;
    public final DeliveryDetailHost owner;

    public ConsultInfo(DeliveryDetailHost deliveryDetailHost, TextsData.DataEntity.ServiceCenterBean.ProductBean productBean) {
        this.product = productBean;
        this.owner = deliveryDetailHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            TextsData.DataEntity.ServiceCenterBean.ProductBean productBean = this.product;
            if (productBean != null) {
                FillElement fillWidth = androidx.compose.foundation.layout.h_2.a;
                // Each banner builds its own modifier from fillWidth with 16 and 8.
                androidx.compose.ui.e_2 chatModifier = androidx.compose.foundation.layout.g_2.g(fillWidth, 16, 8);
                // A missing consulting time shows the banner with empty text; neither banner is
                // hidden.
                String kakao_consulting_time_text = productBean.getKakao_consulting_time_text();
                if (kakao_consulting_time_text == null) {
                    kakao_consulting_time_text = "";
                }
                String str = kakao_consulting_time_text;
                long lineColor = AppColors.lineColor();
                // Both banners share lineColor and the palette accentColor.
                ThemeTokens tokens = AppTheme.typography;
                long accentColor = tokens.accentColor;
                // Chat clicks go to CouponScreenHost wrapping owner; call clicks reach owner's
                // consultCallButtonClickListener through SimpleClickAction.
                CouponBanner.drawCouponBanner(chatModifier, "채팅 상담", str, com.brandicorp.brandi3.R.drawable.ic_kakao_fill_r_gray100, "채팅 상담", lineColor, accentColor, new CouponScreenHost(this.owner), composer, 27702);
                String call_consulting_time_text = productBean.getCall_consulting_time_text();
                CouponBanner.drawCouponBanner(androidx.compose.foundation.layout.g_2.g(fillWidth, 16, 8), "전화 상담", call_consulting_time_text != null ? call_consulting_time_text : "", com.brandicorp.brandi3.R.drawable.ic_call_fill_r_gray100, "전화 상담", lineColor, accentColor, new SimpleClickAction(0, this.owner, DeliveryDetailHost.class, "consultCallButtonClickListener", "consultCallButtonClickListener()V", 0), composer, 27702);
                s0.u_2.a(androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.e_2.a_2.a, 16, 16, 16, 0.0f, 8), 1, lineColor, composer, 48, 0);
                androidx.compose.ui.e_2 textModifier = androidx.compose.foundation.layout.g_2.i(fillWidth, 16, 20, 16, 20);
                // The rest-time value is an Object; String.valueOf turns it to text, and only null
                // becomes empty instead of the word "null".
                Object restTimeText = productBean.getToday_delivery_consulting_rest_time_text();
                String strValueOf = restTimeText == null ? "" : String.valueOf(restTimeText);
                long hintColor = AppColors.hintColor();
                PretendardText.Text(strValueOf, textModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null, k2.z_2.a(tokens.textStyle, hintColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), false, false, composer, 0, 0, 458748);
            }
        }
        return Unit.INSTANCE;
    }
}
