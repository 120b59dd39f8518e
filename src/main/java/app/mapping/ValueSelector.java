/*
 * Function1 that returns the contents field of the UserNoticeDetail captured at construction,
 * whatever argument it is called with.
 */
package app.mapping;

import brandi.response.UserNoticeDetail;
import kotlin.jvm.functions.Function1;

public final class ValueSelector implements Function1 {
    public final UserNoticeDetail $this_toAppModel;

    public ValueSelector(UserNoticeDetail userNoticeDetail) {
        this.$this_toAppModel = userNoticeDetail;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return this.$this_toAppModel.contents;
    }
}
