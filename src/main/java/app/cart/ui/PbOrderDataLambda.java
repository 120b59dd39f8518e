package app.cart.ui;

import kotlin.jvm.functions.Function0;

import app.args.ArgumentWrapper;

import kr.co.quavorix.brandi_app.app.page.payback.order.PbOrderFragment;

public final class PbOrderDataLambda implements Function0 {
    public final PbOrderFragment fragment;

    public PbOrderDataLambda(PbOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PbOrderFragment fragment = this.fragment;
        // Arguments are read on each call, so requireArguments throws if the fragment has none at
        // that moment.
        return ArgumentWrapper.of(fragment.requireArguments().getParcelable("prodDataBean"), fragment.requireArguments().getInt("qty"));
    }
}
