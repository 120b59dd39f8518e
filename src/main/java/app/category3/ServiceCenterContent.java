/*
 * Draws a service-center block for one product entry: a chat banner row, a phone banner row, a
 * divider, and then a rest-time notice text. Nothing is drawn when the composer can skip and the
 * flag check passes, and nothing is drawn when product is null. The chat row's click action is
 * kept in a replaceable group, so the same EmptyAction is reused across recompositions. The phone
 * row gets a new ActionFunction built around the stored Context on every run. Any missing text
 * from the product falls back to an empty string.
 */
package app.category3;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.delivery.ActionFunction;
import app.orders.CouponBanner;
import app.theme.AppColors;
import app.theme.AppTheme;
import app.theme.AppTypography;
import app.ui.compose3.PretendardText;
import com.brandicorp.brandi3.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData;
import androidx.compose.foundation.layout.SizeKt;
import app.ui.compose.ComposeJavaBridges;

public final class ServiceCenterContent implements Function2 {
    public final TextsData.DataEntity.ServiceCenterBean.ProductBean product;
    public final Context context;

    public ServiceCenterContent(TextsData.DataEntity.ServiceCenterBean.ProductBean product, Context context) {
        this.product = product;
        this.context = context;
    }

    @Override
    public Object invoke(Object composer, Object other) {
        Composer composer2 = (Composer) composer;
        // Skips only when the incoming int masked with 11 equals 2 and the composer reports
        // skipping. For example, 2 skips while skipping, but 3 or 10 always draw, because 3&11 is
        // 3 and 10&11 is 10.
        if ((((Number) other).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            TextsData.DataEntity.ServiceCenterBean.ProductBean product = this.product;
            if (product != null) {
                Modifier.Companion companion = Modifier.Companion;
                // f (16) and f2 (8) are the padding amounts reused by both banner rows, the
                // divider and the notice text below.
                float f = 16;
                float f2 = 8;
                Modifier padding = ComposeJavaBridges.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), f, 0, f, f2);
                String kakao_consulting_time_text = product.getKakao_consulting_time_text();
                // A null chat time text becomes "", so the banner always receives a non-null
                // string; the phone row and the notice text below fall back the same way.
                if (kakao_consulting_time_text == null) {
                    kakao_consulting_time_text = "";
                }
                long j = AppColors.accentColor();
                AppTypography appTheme = AppTheme.typography;
                TextStyle textStyle = appTheme.bodyStyle;
                // On the first composition the slot is empty, so a new EmptyAction(0) is stored.
                // Later compositions find it and reuse it, which keeps the chat action's identity
                // stable. The start and end calls must stay paired around this lookup.
                composer2.startReplaceableGroup(-681078362);
                Object nextSlot = composer2.rememberedValue();
                if (nextSlot == Composer.Companion.getEmpty()) {
                    // A type 0 EmptyAction sends the back navigation event when the chat row is
                    // clicked.
                    nextSlot = new EmptyAction(0);
                    composer2.updateRememberedValue(nextSlot);
                }
                composer2.endReplaceableGroup();
                CouponBanner.drawCouponBanner(
                        padding,
                        "채팅 상담",
                        kakao_consulting_time_text,
                        R.drawable.ic_kakao_fill_r_gray100,
                        "채팅 상담",
                        j,
                        textStyle,
                        (Function0) nextSlot,
                        composer2, 12610608);
                String call_consulting_time_text = product.getCall_consulting_time_text();
                // Unlike the chat action, this row's ActionFunction is created again on every run,
                // with type 2 and the stored context, and is not remembered.
                CouponBanner.drawCouponBanner(
                        ComposeJavaBridges.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), f, f2),
                        "전화 상담",
                        call_consulting_time_text == null ? "" : call_consulting_time_text,
                        R.drawable.ic_call_fill_r_gray100,
                        "전화 상담",
                        j,
                        appTheme.bodyStyle,
                        (kotlin.jvm.functions.Function0) new ActionFunction(2, this.context),
                        composer2, 27702);
                ComposeJavaBridges.horizontalDivider(
                        ComposeJavaBridges.padding(companion, f, f, f, 0.0f),
                        1, j, composer2, 0);
                // When the rest-time text is present it is passed through String.valueOf. It is
                // styled with the caption style recolored to the app text color.
                PretendardText.Text(
                        product.getToday_delivery_consulting_rest_time_text() == null ? "" : String.valueOf(product.getToday_delivery_consulting_rest_time_text()),
                        ComposeJavaBridges.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), f, 20, f, 20),
                        0L,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        ComposeJavaBridges.copyColor(appTheme.captionStyle, AppColors.textColor()),
                        false, false, composer2, 0, 0, 458748);
            }
        }
        return Unit.INSTANCE;
    }
}
