/*
 * Acts as a zero-argument factory chosen by an integer type. Type 0 returns Unit.INSTANCE, and
 * every other value builds and returns a new NaverAgreementApi instance.
 */
package app.common.compose;

import g00.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import p20.k0_2;

import app.naver.NaverAgreementApi;
import app.naver.NaverServiceLogger;

public final class ApiServiceFactory implements Function0 {

    public final int type;

    public ApiServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Unit.INSTANCE;
            default:
                k0_2.b_2 builder = new k0_2.b_2();
                builder.a("https://openapi.naver.com/v1/");
                s00.a_2 loggingInterceptor = new s00.a_2(new NaverServiceLogger());
                // The s00.a_2 instance wraps a NaverServiceLogger, and its field c is set to NONE
                // before it is added to the client builder.
                loggingInterceptor.c = s00.a_2.a_3.NONE;
                x_2.a_2 clientBuilder = new x_2.a_2();
                clientBuilder.a(loggingInterceptor);
                builder.b = new x_2(clientBuilder);
                builder.d.add(q20.a_2.d());
                // Nothing is cached, so each call creates a new builder, client and service.
                return (NaverAgreementApi) builder.b().b(NaverAgreementApi.class);
        }
    }
}
