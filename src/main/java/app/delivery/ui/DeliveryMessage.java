/*
 * Draws the delivery request rows for normal and daily delivery from a MessageInfo. Each row
 * appears only when its message exists. An empty text shows a fixed placeholder in the hint color,
 * and any other text shows as is in the regular text color. DeliveryInfoSection builds this only
 * for a non-null MessageInfo.
 */
package app.delivery.ui;

import app.orders.TitleBlock;
import app.theme.AppColors;

import brandi.response.DeliveryDetailUiState;
import brandi.response.DeliveryDetailUiState.FieldStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class DeliveryMessage implements Function2 {
    public final DeliveryDetailUiState.FieldStyle.CustomerInfo.MessageInfo message;

    public DeliveryMessage(DeliveryDetailUiState.FieldStyle.CustomerInfo.MessageInfo messageInfo) {
        this.message = messageInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // This uses the same skip rule as the other section bodies: flags masked with 11 must
        // equal 2 while the composer is skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The replaceable group lets Compose swap out this region when the normal row appears
            // or disappears between compositions.
            composer.startReplaceableGroup(51065694);
            FieldStyle.CustomerInfo.MessageInfo.Message normalMessage = this.message.normal;
            if (normalMessage != null) {
                String normalText = normalMessage.text();
                // This assumes text() returns non-null, since its length is read directly. An
                // empty string counts as having no request.
                boolean isNormalEmpty = normalText.length() == 0;
                String shownText = "배송 요청사항 없음";
                if (!isNormalEmpty) {
                    shownText = normalText;
                }
                TitleBlock.drawTitleBlock("일반배송", shownText, isNormalEmpty ? AppColors.hintColor() : AppColors.textColor(), composer, 6, 0);
                Unit unit = Unit.INSTANCE;
            }
            composer.endReplaceableGroup();
            FieldStyle.CustomerInfo.MessageInfo.Message dailyMessage = this.message.daily;
            if (dailyMessage != null) {
                String dailyText = dailyMessage.text();
                boolean isDailyEmpty = dailyText.length() == 0;
                // The daily row follows the same rule as the normal one. For example, an empty
                // daily text shows the placeholder in the hint color.
                TitleBlock.drawTitleBlock("하루배송", isDailyEmpty ? "배송 요청사항 없음" : dailyText, isDailyEmpty ? AppColors.hintColor() : AppColors.textColor(), composer, 6, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
