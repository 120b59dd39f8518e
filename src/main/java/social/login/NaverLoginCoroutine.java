package social.login;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;

/**
 * Runs once a Naver login has succeeded: requests the user's profile through requestProfile, on
 * the scope it is launched in. bearerToken is the new access token in header form
 * ("Bearer ..."), as Naver's agreement API (NaverAgreementApi.getAgreement) takes it; that lookup
 * is not made here, because its response type (NaverTermsAgreementStatusResponse) has lost its
 * fields, so socialPerson's terms flags stay unset for Naver.
 */
public final class NaverLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String bearerToken;
    public final NaverLoginHandler handler;
    public final Function0 requestProfile;

    public NaverLoginCoroutine(String bearerToken, NaverLoginHandler handler, Function0 requestProfile, Continuation<? super NaverLoginCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bearerToken = bearerToken;
        this.handler = handler;
        this.requestProfile = requestProfile;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NaverLoginCoroutine(this.bearerToken, this.handler, this.requestProfile, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NaverLoginCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppLogger.d("NaverIdNetwork login done, requesting profile");
        this.requestProfile.invoke();
        return Unit.INSTANCE;
    }
}
