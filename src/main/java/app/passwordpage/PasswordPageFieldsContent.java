package app.passwordpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordScreen;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Composable lambda that renders fieldsWithChangeButton with the three captured fields, in
 * constructor order.
 */
public final class PasswordPageFieldsContent implements Function2 {
    public final PasswordField firstArg;
    public final ChangePasswordScreen passwordPage;
    public final PasswordField secondArg;
    public final PasswordField thirdArg;

    /**
     * The trailing int is not stored.
     */
    public PasswordPageFieldsContent(ChangePasswordScreen changePasswordScreen, PasswordField passwordField, PasswordField passwordField2, PasswordField passwordField3, int i) {
        this.passwordPage = changePasswordScreen;
        this.firstArg = passwordField;
        this.secondArg = passwordField2;
        this.thirdArg = passwordField3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is only cast, and its value is not used; the call receives RecomposeScopeImplKt.updateChangedFlags(4681)
        // instead.
        int a = RecomposeScopeImplKt.updateChangedFlags(4681);
        this.passwordPage.fieldsWithChangeButton(this.firstArg, this.secondArg, thirdArg, composer, a);
        return Unit.INSTANCE;
    }
}
