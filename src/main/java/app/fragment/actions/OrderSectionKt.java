/*
 * Holds two unrelated static helpers. One draws an order section from a list of items and two
 * callbacks: a header, a row of order states, then two action buttons built from list entries 5
 * and 6. It then registers a ListActionLambda so the same section can be re-run with the same
 * inputs. The other recomputes a packed pair of ints after another span is taken out.
 */
package app.fragment.actions;

import java.util.List;

import k2.x_2;
import k2.y_2;

import app.home3.FaqOpenFunction;
import app.home3.MyPageInquiryFunction;

import app.compose.mypage.OrderStateRow;
import app.compose.mypage.SectionHeaderKt;

import q0.d2_2;

import brandi.response.ExchangeItem;

import u0.c2_2;

public final class OrderSectionKt {
   /**
    * Requires dataGroup to hold at least seven entries, with entries 5 and 6 being ExchangeItem. A
    * shorter list throws IndexOutOfBoundsException, and another type throws ClassCastException.
    * getDelivery goes only to the header, while navigateToReviewDelivery goes to the row and the
    * buttons.
    */
   public static final void renderOrderSection(List dataGroup, MyPageInquiryFunction getDelivery, FaqOpenFunction navigateToReviewDelivery, u0.k_2 composer, int changed) {
      u0.n_2 restartComposer = composer.o(-1566784289);
      SectionHeaderKt.SectionHeader("\uc9c4\ud589\uc911\uc778 \uc8fc\ubb38", "\ucd5c\uadfc 3\uac1c\uc6d4", getDelivery, restartComposer, 54, 0);
      OrderStateRow.renderRow(dataGroup, navigateToReviewDelivery, restartComposer, 8);
      d2_2.a(null, a3.b_2.c(4294112245L), 1, 0.0F, restartComposer, 432, 9);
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
      c2_2 scope = restartComposer.V();
      // When V() returns null, no ListActionLambda is stored for re-running the section.
      if (scope != null) {
         scope.d = new ListActionLambda(dataGroup, getDelivery, navigateToReviewDelivery, changed);
      }
   }

   // Adjusts a range after the text covered by the other range has been removed.
   public static final long intersectRanges(long range, long other) {
      // rangeMin and rangeMax start from range's x_2.e and x_2.d. They stay unchanged when both
      // tests below fail: for example, range 10/20 with other 20/25 comes back as (10, 20).
      int rangeMin = x_2.e(range);
      int rangeMax = x_2.d(range);
      int otherLength;
      if (x_2.e(other) < x_2.d(range) && x_2.e(range) < x_2.d(other)) {
         // If other covers all of range, both values collapse to x_2.e(other): range 10/20 with
         // other 5/25 gives (5, 5).
         if (x_2.e(other) <= x_2.e(range) && x_2.d(range) <= x_2.d(other)) {
            rangeMin = x_2.e(other);
            rangeMax = rangeMin;
         } else if (x_2.e(range) <= x_2.e(other) && x_2.d(other) <= x_2.d(range)) {
            // Here other lies inside range, so only rangeMax drops, by x_2.c(other): range 10/20
            // with other 12/15 and x_2.c 3 gives (10, 17).
            otherLength = x_2.c(other);
            rangeMax -= otherLength;
         } else {
            // For a partial overlap where other starts above rangeMin, rangeMax is cut to
            // x_2.e(other), so range 10/20 with other 15/25 gives (10, 15). Otherwise rangeMin
            // moves to x_2.e(other) and rangeMax drops by x_2.c(other), so other 5/15 with x_2.c
            // 10 gives (5, 10).
            int otherMin = x_2.e(other);
            if (rangeMin >= x_2.d(other) || otherMin > rangeMin) {
               rangeMax = x_2.e(other);
            } else {
               rangeMin = x_2.e(other);
               otherLength = x_2.c(other);
               rangeMax -= otherLength;
            }
         }
      } else if (rangeMax > x_2.e(other)) {
         // The first test failed but rangeMax lies above x_2.e(other), so both values shift down
         // by x_2.c(other): range 10/20 with other 2/5 and x_2.c 3 gives (7, 17).
         rangeMin -= x_2.c(other);
         otherLength = x_2.c(other);
         rangeMax -= otherLength;
      }

      return y_2.a(rangeMin, rangeMax);
   }
}
