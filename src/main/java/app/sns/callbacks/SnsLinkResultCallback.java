/*
 * Callback for the result of linking an SNS account. It hides progress, then reacts to the
 * Result.Error held in the first slot of the pair. Three error codes get dedicated handling and
 * return early: a snackbar, an account-switch confirmation dialog, or a blocked-link dialog. Any
 * other code, or a null code, falls through to a snackbar with the error's message. A null pair or
 * null error does nothing beyond hiding progress.
 */
package app.sns.callbacks;

import app.base.ui.BaseFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment;

import action.FragmentAction;
import app.model.Result;
import app.util.SnackbarUtils;
import dialog.CommonDialog;
import brandi.response.SnsAccountData;

public final class SnsLinkResultCallback implements Function1 {
    public final LinkSnsAccountFragment fragment;

    public SnsLinkResultCallback(LinkSnsAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object res) {
        Pair result = (Pair) res;
        BaseFragment frag = fragment;
        // Progress is hidden before any branch, so every outcome clears it, including a null
        // result.
        frag.hideProgress();
        if (result != null) {
            Result.Error error = (Result.Error) result.getFirst();
            String code = (error != null) ? error.code : null;
            if (code != null) {
                switch (code) {
                    case "4016":
                        SnackbarUtils.showFragmentSnackbar(frag, "다른 서비스 가입자");
                        return Unit.INSTANCE;
                    case "4021":
                        Result.Error switchError = (Result.Error) result.getFirst();
                        Object data = switchError.data;
                        // The confirmation dialog needs the account carried in the error data.
                        // Without a DataBean, the code falls back to a snackbar with the error
                        // message.
                        if (data instanceof SnsAccountData.DataBean) {
                            SnsAccountData.DataBean account = (SnsAccountData.DataBean) data;
                            CommonDialog.Factory.show(frag,
                                    new CommonDialog.Config("계정 전환",
                                            "비밀번호를 설정하시면 해제 가능해요.\n비밀번호를 설정하시겠어요?",
                                            null, "네", "아니요", false, null, null, null, null, 16356),
                                    new FragmentAction(frag, 1, account));
                            return Unit.INSTANCE;
                        }
                        SnackbarUtils.showFragmentSnackbar(frag, switchError.getMessage());
                        return Unit.INSTANCE;
                    case "4023":
                        Result.Error blockedError = (Result.Error) result.getFirst();
                        // The blocked-link dialog shows the error's own message with a single
                        // confirm button.
                        CommonDialog.Factory.show(frag,
                                new CommonDialog.Config("계정 연동 불가", blockedError.getMessage(),
                                        null, "확인", null, false, null, null, null, null, 16372),
                                new LinkBlockedDialogListener());
                        return Unit.INSTANCE;
                    default:
                        break;
                }
            }
        }
        // Reached only for unhandled or null codes; a null message shows nothing.
        if (result != null) {
            Result.Error error2 = (Result.Error) result.getFirst();
            if (error2 != null) {
                String message = error2.getMessage();
                if (message != null) {
                    SnackbarUtils.showFragmentSnackbar(frag, message);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
