package app.ixvavex.callback;

import android.content.DialogInterface;
import android.content.Intent;

import kr.co.quavorix.brandi_app.app.page.ixvavex_frag.IxvaVexFragment;

/**
 * Item clicks of the chat page's image chooser ("카메라", "갤러리"). The camera asks for the camera
 * permission first; PermissionResultCallback then opens the camera or answers the WebView with
 * null. The gallery opens an image picker whose result ChooserResultCallback hands to the WebView.
 */
public final class ChooserItemListener implements DialogInterface.OnClickListener {
    public final IxvaVexFragment fragment;

    public ChooserItemListener(IxvaVexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.fragment.permissionLauncher.launch("android.permission.CAMERA");
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            this.fragment.fileChooserLauncher.launch(intent);
        }
    }
}
