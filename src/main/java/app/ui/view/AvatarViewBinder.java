/*
 * Inflates layout_avatar into the captured BdsAvatar and returns an AvatarBinding holding the root
 * ConstraintLayout and the iv_avatar and iv_edit image views. If ViewBindings.b returns null for
 * either id, it throws NullPointerException naming that resource. The inflated view has already
 * been added to the avatar by then.
 */
package app.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brandicorp.brandi3.R;

import d00.AvatarBinding;

import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.BdsAvatar;

import qh.ViewBindings;

public final class AvatarViewBinder implements Function0 {
    public final Context context;
    public final BdsAvatar avatar;

    public AvatarViewBinder(Context context, BdsAvatar bdsAvatar) {
        this.context = context;
        this.avatar = bdsAvatar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int zeroValue = BdsAvatar.ZERO_VALUE;
        LayoutInflater from = LayoutInflater.from(this.context);
        ViewGroup bdsAvatar = this.avatar;
        // attachToRoot is false, so inflate returns the inflated root rather than the parent,
        // which the cast below needs. The parent still supplies layout parameters, and addView
        // attaches the view.
        View inflate = from.inflate(R.layout.layout_avatar, bdsAvatar, false);
        bdsAvatar.addView(inflate);
        ConstraintLayout layout = (ConstraintLayout) inflate;
        // missingId is set before each lookup, so after a null it names the first id that failed.
        int missingId = R.id.iv_avatar;
        ImageView avatarImage = (ImageView) ViewBindings.b(inflate, R.id.iv_avatar);
        if (avatarImage != null) {
            missingId = R.id.iv_edit;
            ImageView editImage = (ImageView) ViewBindings.b(inflate, R.id.iv_edit);
            if (editImage != null) {
                return new AvatarBinding(layout, avatarImage, editImage);
            }
        }
        String nameForId = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(nameForId));
    }
}
