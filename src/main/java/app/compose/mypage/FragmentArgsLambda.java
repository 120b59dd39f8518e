/*
 * Kind 0 invokes target as a Function0 and returns Unit. Every other kind casts target to
 * ReviewWriteComposeFragment and returns what ie.a_2.a gives for four of its arguments.
 */
package app.compose.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteComposeFragment;

public final class FragmentArgsLambda implements Function0 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();

                return Unit.INSTANCE;
            default: {
                // The values are read from the fragment's Bundle under productId,
                // reviewProductTmpData, reviewType and oldDataBean, in that order.
                // requireArguments throws if no Bundle is set.
                ReviewWriteComposeFragment f = (ReviewWriteComposeFragment) target;

                return
                        ie.a_2.a(
                                f.requireArguments().getString("productId"),
                                f.requireArguments().getParcelable("reviewProductTmpData"),
                                f.requireArguments().getSerializable("reviewType"),
                                f.requireArguments().getParcelable("oldDataBean")
                        );
            }
        }
    }

    public FragmentArgsLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
