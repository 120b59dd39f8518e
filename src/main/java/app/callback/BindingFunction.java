/*
 * One Function0 class serves three lazy initialisers, chosen by kind. Each case casts target to
 * the type that case needs, so a wrong pairing of kind and target fails with ClassCastException
 * only when invoke runs.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.brandicorp.brandi3.R;

import kr.co.quavorix.brandi_app.databinding.TagShippingBinding;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.login_act.web.LoginWebFragment;
import kr.co.quavorix.brandi_app.app.page.login_act.LoginActivity;
import kr.co.fenlerex.core.widget.tag.BdsTagShipping;

/**
 * kind 0 reads "isCancel" from a BaseDialogFragment (default true), 1 gives a LoginWebFragment's
 * first lazy value (its LoginActivity's loginManager), and any other value inflates the shipping
 * tag layout into a BdsTagShipping.
 */
public final class BindingFunction implements Function0
{
    /**
     * Selects the branch in invoke. Only 0 and 1 are matched explicitly, and every other value
     * takes the shipping tag branch.
     */
    public final int kind;
    /**
     * The cast depends on kind: BaseDialogFragment for 0, LoginWebFragment for 1, BdsTagShipping
     * otherwise.
     */
    public final Object target;

    public BindingFunction(int _kind, Object _target)
    {
        kind = _kind;
        target = _target;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle.
                return ((BaseDialogFragment)target).requireArguments().getBoolean("isCancel", true);
            case 1:
                // The fragment must be attached to a LoginActivity. Otherwise getActivity returns
                // null or the cast throws.
                return ((LoginActivity)((LoginWebFragment)target).getActivity()).getLoginManager();
            default:
                BdsTagShipping ths = (BdsTagShipping)target;
                // Reading the static field initialises BdsTagShipping.
                int initMarker = BdsTagShipping.DEFAULT_COUNT;
                // attachToRoot is false, so inflate returns the layout's own root rather than ths.
                // The explicit addView then attaches that root.
                View view = LayoutInflater.from(ths.getContext()).inflate(R.layout.layout_tag_shipping, ths, false);
                ths.addView(view);
                int id = R.id.iv_service_tag_logo;
                // Each required child is looked up in turn, and id is updated before each lookup.
                // On failure, id therefore holds the first missing view's ID. For example, if the
                // logo is found but iv_tag_service is not, the message names iv_tag_service.
                ImageView ivTagLogo = (ImageView)ViewBindings.findChildViewById(view, id);
                if (ivTagLogo != null)
                {
                    id = R.id.iv_tag_service;
                    ImageView ivTagService = (ImageView)ViewBindings.findChildViewById(view, id);
                    if (ivTagService != null)
                    {
                        // The layout root is passed twice to the binding, as its root and as one
                        // of its fields. The cast throws if the root is not a LinearLayout.
                        LinearLayout root = (LinearLayout)view;
                        id = R.id.tv_tag_title;
                        TextView tvTagTitle = (TextView)ViewBindings.findChildViewById(view, id);
                        if (tvTagTitle != null)
                        {
                            return new TagShippingBinding(root, ivTagLogo, ivTagService, root, tvTagTitle);
                        }
                    }
                }

                // Reached only when a lookup returned null. getResourceName turns the numeric id
                // into its resource name for the message.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
