package app.brisavio;

import app.compose.lambda.TopBarKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Holds the region screen's two top-bar content lambdas. Each is built once into a static field
 * and reused.
 */
public final class RegionSettingsComposables {
    public static final ComposableLambdaImpl EMPTY_CONTENT;
    public static final ComposableLambdaImpl REGION_SETTING_CONTENT;

    public static final class EmptyContent implements Function2 {

        public static final EmptyContent INSTANCE = new EmptyContent();

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            // Entry point for Function2: unboxes the int argument and always returns Unit.
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        private void invoke(Composer p0, int i) {
            // Skip when nothing changed and the composer allows skipping
            if ((i & 11) == 2 && p0.getSkipping()) {
                p0.skipToGroupEnd();
            } else {
                TopBarKt.DefaultContent(0, 0, 3, null, p0);
            }
        }
    }

    public static final class RegionSettingContent implements Function2 {

        public static final RegionSettingContent INSTANCE = new RegionSettingContent();

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        private void invoke(Composer p0, int i) {
            if ((i & 11) == 2 && p0.getSkipping()) {
                p0.skipToGroupEnd();
            } else {
                // The title is a fixed string, so this content never changes between compositions.
                TopBarKt.TitleText(null, "지역 설정", null, null, p0, 48, 29);
            }
        }
    }

    static {
        // Built once at class load from the stateless singletons, so every caller shares the same
        // two objects.
        EMPTY_CONTENT = new ComposableLambdaImpl(false, 541881190, EmptyContent.INSTANCE);
        REGION_SETTING_CONTENT = new ComposableLambdaImpl(false, 114611461, RegionSettingContent.INSTANCE);
    }
}
