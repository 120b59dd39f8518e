/*
 * Activity-result callback for Naver login: an OK result builds a bearer header from the SDK's
 * current access token and launches NaverLoginCoroutine on a main-dispatcher scope, along with a
 * reference to the handler's requestProfile. Any other result ends the flow with an error. The
 * fragment to notify comes from the constructor, not from the handler.
 */
package social.login;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.navercorp.nid.NaverIdLoginSDK;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kr.co.quavorix.brandi_app.app.page.login_act.SocialLoginFragment;

import logging.AppLogger;

import social.registry.SocialPerson;

public final class NaverLoginCallback implements ActivityResultCallback<ActivityResult> {
    public final NaverLoginHandler handler;
    public final SocialLoginFragment fragment;

    public NaverLoginCallback(SocialLoginFragment fragment, NaverLoginHandler handler) {
        this.handler = handler;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int errorCode = result.getResultCode();

        // -1 is Activity.RESULT_OK; a cancel (0) or any other code takes the error branch.
        if (errorCode == -1) {
            String bearerToken = "Bearer " + NaverIdLoginSDK.getAccessToken();
            // A Kotlin function-reference object for handler.requestProfile, identified by name
            // and JVM signature requestProfile()V, handed to the coroutine.
            NaverLoginRequestFunction requestProfile = new NaverLoginRequestFunction(0, handler,
                    NaverLoginHandler.class,
                    "requestProfile",
                    "requestProfile()V", 0);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new NaverLoginCoroutine(bearerToken, handler, requestProfile, null));
        } else {
            AppLogger.d("NaverIdNetwork error : " + errorCode);
            // The error text is the result intent's string form, or the text "null" when no intent
            // came back.
            String errorDesc = String.valueOf(result.getData());

            fragment.finishWithError(SocialPerson.SocialLoginType.NAVER_ID, errorDesc);
        }
    }
}
