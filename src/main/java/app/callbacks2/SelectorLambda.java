/*
 * Function whose result comes from the source captured at construction, not from its argument.
 * Mode 0 returns the mileagesState of a MileagesChanged event, and any other mode returns the
 * gnbMyBanners list of a banner DataBean.
 */
package app.callbacks2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.base.ui.PagerScreenEvent;
import app.base.ui.ScreenEvent;

import app.main.tracking.NumberState;

import brandi.response.MyBannersData;

public final class SelectorLambda implements Function1 {
    public final int mode;
    public final Object source;

    public SelectorLambda(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                // The argument is cast, but its value does not affect the result.
                NumberState numberState = (NumberState) value;
                ScreenEvent.MileagesChanged mileagesChanged = (ScreenEvent.MileagesChanged) ((PagerScreenEvent) source);
                return mileagesChanged.mileagesState;
            }
            default: {
                List list = (List) value;
                return ((MyBannersData.DataBean) source).gnbMyBanners;
            }
        }
    }
}
