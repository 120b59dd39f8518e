/*
 * Holds the suspended state of IntroViewModel.setUserData: the view model and the last result in
 * the L fields, and the resume point in label. On resume it re-enters setUserData with itself.
 */
package app.intro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.page.intro_act.IntroViewModel", f = "IntroViewModel.kt", l = {641, 642}, m = "setUserData")
public final class SetUserDataContinuation extends ContinuationImpl {
    public IntroViewModel L$0;
    public Object L$1;
    public int label;
    public final IntroViewModel viewModel;

    public SetUserDataContinuation(IntroViewModel introViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = introViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.L$1 = obj;
        // Setting the sign bit of label marks this as a resume rather than a first call, following
        // the usual Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return IntroViewModel.setUserData(this.viewModel, this);
    }
}
