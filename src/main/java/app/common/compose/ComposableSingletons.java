/*
 * Holds two shared ComposableLambdaImpl instances, built once when the class loads. Each wraps a
 * stateless singleton Function2 that receives a Composer and a changed bit mask.
 */
package app.common.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

import androidx.compose.runtime.Composer;

public final class ComposableSingletons {
    /**
     * The first constructor argument is a fixed group key, and false turns off tracking for the
     * wrapped lambda.
     */
    public static final ComposableLambdaImpl emptyContentButton = new ComposableLambdaImpl(-1101128643, false, EmptyContentLambda.INSTANCE);
    public static final ComposableLambdaImpl requestDoneDialog = new ComposableLambdaImpl(-1985864450, false, RequestDoneContentLambda.INSTANCE);

    public static final class EmptyContentLambda implements Function2 {
        public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            // The group is skipped when the changed bits masked with 11 equal 2 and the composer
            // is skipping. Nothing is emitted in the other case either, so this content stays
            // empty.
            if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class RequestDoneContentLambda implements Function2 {
        public static final RequestDoneContentLambda INSTANCE = new RequestDoneContentLambda();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Emits TitleText with a fixed title string, passing the composer and the integers
                // 48 and 29 as the trailing arguments.
                TopBarKt.TitleText(null, "요청 완료", null, null, composer, 48, 29);
            }
            return Unit.INSTANCE;
        }
    }
}
