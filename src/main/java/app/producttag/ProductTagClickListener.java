/*
 * Click listener that scrolls a fragment back to the top, with kind choosing how the scroll is
 * done.
 */
package app.producttag;

import android.view.View;

import app.base.ui.BaseFragment;

import kr.co.quavorix.brandi_app.app.page.product_frag.product_tag.ProductTagListFragment;

public final class ProductTagClickListener implements View.OnClickListener {
    public final BaseFragment owner;
    public final int kind;

    public ProductTagClickListener(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 requires owner to be a ProductTagListFragment and calls its scrollTop; every
        // other kind calls the static BaseFragment.onScrollTopClick with owner and the clicked
        // view.
        switch (kind) {
            case 0:
                ((ProductTagListFragment) owner).scrollTop();
                return;
            default:
                BaseFragment.onScrollTopClick(owner, view);
                return;
        }
    }
}
