package app.fragment.actions;

import java.util.List;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

import app.home3.FaqOpenFunction;
import app.home3.MyPageInquiryFunction;

import app.compose.mypage.OrderStateRow;
import app.compose.mypage.SectionHeaderKt;

import q0.d2_2;

import brandi.response.ExchangeItem;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

public final class OrderSectionKt {
   /**
    * dataGroup must hold at least seven ExchangeItem entries. Indexes 5 and 6 are read unchecked,
    * so a shorter list throws IndexOutOfBoundsException and another element type throws
    * ClassCastException.
    */
   public static final void renderOrderSection(List dataGroup, MyPageInquiryFunction getDelivery, FaqOpenFunction navigateToReviewDelivery, Composer composer, int changed) {
      // All later composable calls take restartComposer, not composer.
      Composer restartComposer = composer.startRestartGroup(-1566784289);
      SectionHeaderKt.SectionHeader("\uc9c4\ud589\uc911\uc778 \uc8fc\ubb38", "\ucd5c\uadfc 3\uac1c\uc6d4", getDelivery, restartComposer, 54, 0);
      OrderStateRow.renderRow(dataGroup, navigateToReviewDelivery, restartComposer, 8);
      d2_2.a(null, ColorKt.Color(4294112245L), 1, 0.0F, restartComposer, 432, 9);
      ExchangeItem exchangeOrRefund = ExchangeItem.EXCHANGE_OR_REFUND;
      OrderActionSection.OrderActionButtons(
         ((ExchangeItem)dataGroup.get(5)).code,
         ((ExchangeItem)dataGroup.get(5)).label,
         ((ExchangeItem)dataGroup.get(5)).icon,
         ((ExchangeItem)dataGroup.get(6)).code,
         ((ExchangeItem)dataGroup.get(6)).label,
         ((ExchangeItem)dataGroup.get(6)).icon,
         navigateToReviewDelivery,
         restartComposer,
         0
      );
      // A ListActionLambda with the same arguments is stored in d only when V() returns non-null.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ListActionLambda(dataGroup, getDelivery, navigateToReviewDelivery, changed));
      }
   }

   // Adjusts a range after the text covered by the other range has been removed.
   public static final long intersectRanges(long range, long other) {
      int rangeMin = TextRange.e(range);
      int rangeMax = TextRange.d(range);
      int otherLength;
      // The ranges overlap only when each one's e is strictly below the other's d. Ranges that
      // merely touch go to the else-if branch.
      if (TextRange.e(other) < TextRange.d(range) && TextRange.e(range) < TextRange.d(other)) {
         // When other covers range, both ends become other's e. For example, range e=3,d=5 inside
         // other e=2,d=8 gives 2 and 2.
         if (TextRange.e(other) <= TextRange.e(range) && TextRange.d(range) <= TextRange.d(other)) {
            rangeMin = TextRange.e(other);
            rangeMax = rangeMin;
         } else if (TextRange.e(range) <= TextRange.e(other) && TextRange.d(other) <= TextRange.d(range)) {
            otherLength = TextRange.c(other);
            rangeMax -= otherLength;
         } else {
            int otherMin = TextRange.e(other);
            // If other begins after range, range's d becomes other's e. Otherwise range starts at
            // other's e and its d drops by c(other).
            if (rangeMin >= TextRange.d(other) || otherMin > rangeMin) {
               rangeMax = TextRange.e(other);
            } else {
               rangeMin = TextRange.e(other);
               otherLength = TextRange.c(other);
               rangeMax -= otherLength;
            }
         }
      } else if (rangeMax > TextRange.e(other)) {
         rangeMin -= TextRange.c(other);
         otherLength = TextRange.c(other);
         rangeMax -= otherLength;
      }

      return TextRangeKt.a(rangeMin, rangeMax);
   }
}
