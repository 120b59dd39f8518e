/*
 * Adapter whose single owner field is cast to a different type by each method. onCommitContent
 * casts it to a ContentReceiverView and getSpanSize to a BasePagedEpoxyController, so it must be
 * built with the type the called method expects. onCommitContent turns content committed by an
 * input method into a clip and hands it to the view's content receiver. getSpanSize leaves grid
 * span sizes to the paged controller.
 */
package app.base.ui;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.airbnb.epoxy.EpoxyModel;

import contentinfo.ContentInfo;
import contentinfo.ViewContent;
import inputmethod.InputContentInfo;
import widget.ContentReceiverView;

import kr.co.fenlerex.core.base.BasePagedEpoxyController;

public final class CommitContentListener implements EpoxyModel.SpanSizeOverrideCallback {
    public final Object owner;

    public CommitContentListener(Object owner) {
        this.owner = owner;
    }

    public boolean onCommitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ContentReceiverView target = (ContentReceiverView) this.owner;

        int version = Build.VERSION.SDK_INT;
        // On API 25 and up, flag bit 1 asks for read permission on the content URI. If that
        // request throws, the content is refused with false.
        if (version >= 25 && (flags & 1) != 0) {
            try {
                InputContentInfo.Impl contentInfoConfig = inputContentInfo.impl;
                contentInfoConfig.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Object obj = inputContentInfo.impl.getInputContentInfo();
            Parcelable parcelable = (Parcelable) obj;
            // The platform info goes into a copy of the caller's bundle, or into a new bundle when
            // there is none, so the caller's extras stay as they were.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfo.Impl contentInfoConfig2 = inputContentInfo.impl;
        ClipDescription description = contentInfoConfig2.getDescription();
        Uri contentUri = contentInfoConfig2.getContentUri();
        ClipData data = new ClipData(description, new ClipData.Item(contentUri));
        ContentInfo.Builder listener;
        // API 31 and up use the platform builder, while older versions fill the compat builder's
        // fields directly. Both give source 2.
        if (version >= 31) {
            listener = new ContentInfo.PlatformBuilder(data, 2);
        } else {
            ContentInfo.CompatBuilder compatBuilder = new ContentInfo.CompatBuilder();
            listener = compatBuilder;
            compatBuilder.clip = data;
            compatBuilder.source = 2;
        }
        listener.setLinkUri(contentInfoConfig2.getLinkUri());
        listener.setExtras(opts);
        Object result = ViewContent.performReceiveContent(target, listener.build());
        // True is returned only when performReceiveContent returns null; any returned content
        // makes the result false.
        if (result == null) {
            return true;
        }
        return false;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        BasePagedEpoxyController controller = (BasePagedEpoxyController) this.owner;

        return BasePagedEpoxyController.pagedSpanSize(controller, totalSpanCount, position, itemCount);
    }
}
