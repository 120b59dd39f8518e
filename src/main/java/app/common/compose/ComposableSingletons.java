package app.common.compose;

import c1.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

import u0.k_2;

/**
 * Shared content lambdas, created once per class load and reused by every caller.
 */
public final class ComposableSingletons {
    public static final a_2 emptyContentButton = new a_2(false, -1101128643, EmptyContentLambda.INSTANCE);
    public static final a_2 requestDoneDialog = new a_2(false, -1985864450, RequestDoneContentLambda.INSTANCE);

    public static final class EmptyContentLambda implements Function2 {
        public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            k_2 composer = (k_2) composerArg;
            // Both branches emit nothing. This lambda only satisfies the content slot.
            if ((((Number) changedArg).intValue() & 11) == 2 && composer.r()) {
                composer.v();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class RequestDoneContentLambda implements Function2 {
        public static final RequestDoneContentLambda INSTANCE = new RequestDoneContentLambda();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            k_2 composer = (k_2) composerArg;
            if ((((Number) changedArg).intValue() & 11) == 2 && composer.r()) {
                composer.v();
            } else {
                // The literals 48 and 29 are passed to TitleText as they are.
                TopBarKt.TitleText(null, "요청 완료", null, null, composer, 48, 29);
            }
            return Unit.INSTANCE;
        }
    }
}
