/*
 * Supplier that builds a UserMember tracking event from four values captured at construction. Each
 * call unwraps the inner data of the add-info response and of the meta result, using null when the
 * outer object is null. It then passes both, with the profile and the push channel, to the
 * UserMember constructor.
 */
package app.config.ui;

import kotlin.jvm.functions.Function0;
import brandi.response.MyProfileData;
import brandi.response.UserMetaData;
import brandi.response.UsersAddInfoData;
import app.main.tracking.PushChannel;
import app.model.Result;

public final class ConfigViewModelFactory implements Function0 {

    public final MyProfileData.DataBean profile;

    public final UsersAddInfoData addInfo;

    public final Result metaResult;

    public final PushChannel pushChannel;

    public ConfigViewModelFactory(MyProfileData.DataBean dataBean, UsersAddInfoData usersAddInfoData, Result result, PushChannel pushChannel) {
        this.profile = dataBean;
        this.addInfo = usersAddInfoData;
        this.metaResult = result;
        this.pushChannel = pushChannel;
    }

    @Override
    public final Object invoke() {
        UsersAddInfoData usersAddInfoData = this.addInfo;
        UsersAddInfoData.DataBean data = usersAddInfoData != null ? usersAddInfoData.data : null;

        // metaResult must be a Result.Success. Any other Result makes this cast throw
        // ClassCastException, and a null metaResult passes the cast but then throws
        // NullPointerException when its data field is read.
        UserMetaData userMetaData = (UserMetaData) ((Result.Success) this.metaResult).data;
        UserMetaData.DataBean metaData = userMetaData != null ? userMetaData.data : null;
        MyProfileData.DataBean dataBean = this.profile;
        PushChannel pushChannel = this.pushChannel;
        return new kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent.TrackerEvent.UserMember(dataBean, data, metaData, pushChannel);
    }
}
