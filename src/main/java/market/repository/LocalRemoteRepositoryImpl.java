/*
 * Implements RequestFactory by returning, for each call, a Flow built by FlowKt.flow around a
 * block that holds this repository and the call's arguments. Because that builder gives a cold
 * flow, no request starts until the Flow is collected, and each collection runs the block again.
 * The blocks get this instance, whose public fields hold the four API clients and the session
 * holder. Only fcmTokenFlow prepares a request body itself before the flow exists.
 */
package market.repository;

import java.util.HashMap;
import java.util.Map;

import api.CartUserApi;
import api.ReviewApi;
import api.ShopApi;
import api.UserApi;
import api2.RequestFactory;
import com.google.gson.JsonObject;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import session.AuthSessionHolder;

/**
 * Each method only builds request data and wraps one coroutine in a Flow.
 */
public final class LocalRemoteRepositoryImpl implements RequestFactory {
    public final UserApi userApi;
    public final CartUserApi cartUserApi;
    public final ReviewApi reviewApi;
    public final ShopApi shopApi;
    public final AuthSessionHolder sessionStore;

    public LocalRemoteRepositoryImpl(UserApi userApi, CartUserApi cartUserApi, ReviewApi reviewApi, ShopApi shopApi, AuthSessionHolder sessionStore) {
        this.userApi = userApi;
        this.cartUserApi = cartUserApi;
        this.reviewApi = reviewApi;
        this.shopApi = shopApi;
        this.sessionStore = sessionStore;
    }

    @Override
    public final Flow getUsersSelfMeta() {
        UsersSelfMetaCall request = new UsersSelfMetaCall(this, null);
        return FlowKt.flow(request);
    }

    @Override
    public final Flow checkEmailDuplicate(String email) {
        MembersEmailFlowBlock continuation = new MembersEmailFlowBlock(this, email, null);
        return FlowKt.flow(continuation);
    }

    /**
     * Reads the access token from the session's filter data source on every call, so a token
     * replaced in the session is seen at once. A null token becomes "" so callers always get a
     * non-null string.
     */
    public final String getSessionTokenOrEmpty() {
        String token = sessionStore.getFilterDataSource().getAccessToken();
        return token == null ? "" : token;
    }

    @Override
    public final Flow postUserData(JsonObject body) {
        PostOrdererCoroutine coroutine = new PostOrdererCoroutine(this, body, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow usersAddInfo() {
        UsersAddInfoBlock request = new UsersAddInfoBlock(this, null);
        return FlowKt.flow(request);
    }

    @Override
    public final Flow getVersions() {
        GetVersions continuation = new GetVersions(this, null);
        return FlowKt.flow(continuation);
    }

    @Override
    public final Flow getTexts(Map formData) {
        TextsFetchFlow continuation = new TextsFetchFlow(this, formData, null);
        return FlowKt.flow(continuation);
    }

    @Override
    public final Flow pushKeyFlow() {
        SelfDevicesBlock request = new SelfDevicesBlock(this, null);
        return FlowKt.flow(request);
    }

    @Override
    public final Flow getCommonMeta(Map params) {
        LoginCommonMetaDataContinuation coroutine = new LoginCommonMetaDataContinuation(this, params, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow getSignupLoginTexts() {
        SignupLoginTextsBlock continuation = new SignupLoginTextsBlock(this, null);
        return FlowKt.flow(continuation);
    }

    @Override
    public final Flow getUsersSelf() {
        LoginUsersSelfContinuation coroutine = new LoginUsersSelfContinuation(this, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow postCartsFromLogin(HashMap headers, JsonObject body) {
        PostCartsFromLoginFlow coroutine = new PostCartsFromLoginFlow(this, headers, body, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow fcmTokenFlow(String token) {
        // The body is built once here, when the method is called: device_code holds the given
        // token and device_type a fixed value. Every collection of the returned flow posts this
        // same JsonObject.
        JsonObject params = new JsonObject();
        params.addProperty("device_code", token);
        params.addProperty("device_type", "F");
        PostDeviceFcmBlock postCall = new PostDeviceFcmBlock(this, params, null);
        return FlowKt.flow(postCall);
    }
}
