/*
 * Inflates layout_thumbnail into the captured BdsThumbnail and returns a ThumbnailBinding for the
 * root ConstraintLayout and its iv_thumbnail image view. If ViewBindings.b returns null for that
 * id, it throws NullPointerException with the resource name.
 */
package app.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brandicorp.brandi3.R;

import d00.ThumbnailBinding;

import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.BdsThumbnail;

import qh.ViewBindings;

public final class ThumbnailViewBinder implements Function0 {
    public final Context context;
    public final BdsThumbnail thumbnail;

    public ThumbnailViewBinder(Context context, BdsThumbnail bdsThumbnail) {
        this.context = context;
        this.thumbnail = bdsThumbnail;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int defaultInt = BdsThumbnail.DEFAULT_INT;
        LayoutInflater from = LayoutInflater.from(this.context);
        ViewGroup bdsThumbnail = this.thumbnail;
        // The view is inflated with attachToRoot false and added by hand, so inflate returns the
        // new root and the ConstraintLayout cast applies to it. A null lookup still leaves it
        // attached.
        View inflate = from.inflate(R.layout.layout_thumbnail, bdsThumbnail, false);
        bdsThumbnail.addView(inflate);
        ConstraintLayout layout = (ConstraintLayout) inflate;
        ImageView imageView = (ImageView) ViewBindings.b(inflate, R.id.iv_thumbnail);
        if (imageView == null) {
            String nameForId = inflate.getResources().getResourceName(R.id.iv_thumbnail);
            throw new NullPointerException("Missing required view with ID: ".concat(nameForId));
        }
        // The root layout fills two constructor slots of ThumbnailBinding.
        return new ThumbnailBinding(layout, layout, imageView);
    }
}
