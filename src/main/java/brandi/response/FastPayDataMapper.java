/*
 * Flattens an OrderModelGroup into a TimerState. It turns the numeric text fields into ints and
 * reads the seller's id, name and detail label through null checks, so a missing seller or detail
 * yields nulls.
 */
package brandi.response;

import kotlin.text.StringsKt;

public final class FastPayDataMapper {

    public static BookMarkRoute.TimerState toSummary(BookMarkRoute.OrderModelGroup orderModelGroup) {
        // toIntOrNull returns null for text that is not an int, so "abc" or "3000000000", which
        // exceeds the int range, becomes 0.
        Integer factor = StringsKt.toIntOrNull(orderModelGroup.getNumber());
        int number = factor != null ? factor : 0;

        // rank and code are checked for null before parsing, so a null, unparsable or out-of-range
        // value becomes 0; for example, "12" gives 12.
        Integer rankParse = orderModelGroup.rank != null ? StringsKt.toIntOrNull(orderModelGroup.rank) : null;
        int rank;
        if (rankParse != null) {
            rank = rankParse;
        } else {
            rank = 0;
        }

        Integer codeParse = orderModelGroup.code != null ? StringsKt.toIntOrNull(orderModelGroup.code) : null;
        int code;
        if (codeParse != null) {
            code = codeParse;
        } else {
            code = 0;
        }

        // Arguments are positional, so their order must match TimerState's constructor.
        return new BookMarkRoute.TimerState(
                orderModelGroup.title,
                orderModelGroup.subtitle,
                number,
                rank,
                orderModelGroup.available,
                orderModelGroup.closed,
                orderModelGroup.isExpired(),
                orderModelGroup.statusLabel,
                orderModelGroup.items,
                orderModelGroup.timestamp,
                orderModelGroup.flagged,
                orderModelGroup.note,
                orderModelGroup.seller != null ? orderModelGroup.seller.id : null,
                orderModelGroup.seller != null ? orderModelGroup.seller.name : null,
                orderModelGroup.seller != null && orderModelGroup.seller.detail != null ? orderModelGroup.seller.detail.label : null,
                code,
                orderModelGroup.getTimerEnd(),
                orderModelGroup.isTimerRunning(),
                orderModelGroup.available,
                orderModelGroup.isTodayDelivery,
                orderModelGroup.optionType,
                salePrice(orderModelGroup)
        );
    }

    /** The product's sale price as a number; text that is not an integer counts as 0. */
    private static int salePrice(BookMarkRoute.OrderModelGroup orderModelGroup) {
        Integer price = StringsKt.toIntOrNull(orderModelGroup.getSalePrice());
        return price != null ? price : 0;
    }
}
