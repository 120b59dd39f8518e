package app.callbacks2;

import app.model.Result;

import brandi.response.MyPageBadgeData;
import brandi.response.MyPageBadgeResponse;

import kotlin.jvm.functions.Function1;

/**
 * Maps the current Boolean to a new one taken from source, chosen by mode. Mode 2 reads the
 * my-page badge result: true only when its data says something new is there.
 */
public final class ResultListener implements Function1 {
    public final int mode;
    public final Object source;

    public ResultListener(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 2: {
                Object data = ((Result.Success) source).data;
                MyPageBadgeData badge = data instanceof MyPageBadgeResponse ? ((MyPageBadgeResponse) data).getData() : null;
                return Boolean.valueOf(badge != null && badge.isNew());
            }
            default: {
                return value;
            }
        }
    }
}
