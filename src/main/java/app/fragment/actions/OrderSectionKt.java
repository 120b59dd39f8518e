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
import app.ui.compose.ComposeJavaBridges;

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
      int rangeMin = ComposeJavaBridges.textRangeStart(range);
      int rangeMax = ComposeJavaBridges.textRangeEnd(range);
      int otherLength;
      // The ranges overlap only when each one's e is strictly below the other's d. Ranges that
      // merely touch go to the else-if branch.
      if (ComposeJavaBridges.textRangeStart(other) < ComposeJavaBridges.textRangeEnd(range) && ComposeJavaBridges.textRangeStart(range) < ComposeJavaBridges.textRangeEnd(other)) {
         // When other covers range, both ends become other's e. For example, range e=3,d=5 inside
         // other e=2,d=8 gives 2 and 2.
         if (ComposeJavaBridges.textRangeStart(other) <= ComposeJavaBridges.textRangeStart(range) && ComposeJavaBridges.textRangeEnd(range) <= ComposeJavaBridges.textRangeEnd(other)) {
            rangeMin = ComposeJavaBridges.textRangeStart(other);
            rangeMax = rangeMin;
         } else if (ComposeJavaBridges.textRangeStart(range) <= ComposeJavaBridges.textRangeStart(other) && ComposeJavaBridges.textRangeEnd(other) <= ComposeJavaBridges.textRangeEnd(range)) {
            otherLength = TextRange.c(other);
            rangeMax -= otherLength;
         } else {
            int otherMin = ComposeJavaBridges.textRangeStart(other);
            // If other begins after range, range's d becomes other's e. Otherwise range starts at
            // other's e and its d drops by c(other).
            if (rangeMin >= ComposeJavaBridges.textRangeEnd(other) || otherMin > rangeMin) {
               rangeMax = ComposeJavaBridges.textRangeStart(other);
            } else {
               rangeMin = ComposeJavaBridges.textRangeStart(other);
               otherLength = TextRange.c(other);
               rangeMax -= otherLength;
            }
         }
      } else if (rangeMax > ComposeJavaBridges.textRangeStart(other)) {
         rangeMin -= TextRange.c(other);
         otherLength = TextRange.c(other);
         rangeMax -= otherLength;
      }

      return TextRangeKt.a(rangeMin, rangeMax);
   }
}
