/*
 * Builds share links for events and products and offers them through the system share sheet.
 * buildShareUrl turns a numeric type into a path name and a tracking tag, and shareText sends the
 * finished link.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import app.compose.content.ShareTypeCodes;

public final class ShareLinkHelper {
   public static String buildShareUrl(String shareCode, int shareTypeValue, String targetId, String detailType) {
      int typeCode = ShareTypeCodes.codeOf(shareTypeValue);
      String typeName;
      if (shareTypeValue != 1) {
         if (shareTypeValue != 2) {
            throw null;
         }

         typeName = "products";
      } else {
         typeName = "event";
      }

      String shareType;
      // The tag prefix follows the code returned by ShareTypeCodes, not the type name: code 1 with
      // share code "abc" yields "share_pdp_abc", and any code other than 0 or 1 leaves the tag
      // empty.
      switch (typeCode) {
         case 0:
            shareType = "share_event_".concat(shareCode);
            break;
         case 1:
            shareType = "share_pdp_".concat(shareCode);
            break;
         default:
            shareType = "";
      }

      // Only types 1 (event) and 2 (products) reach this point; detailType is appended only for
      // type 1, and type 2 links end after shareType.
      return shareTypeValue == 2 ? "https://www.shop.example/onelink?type=" + typeName + "&id=" + targetId + "&shareType=" + shareType : "https://www.shop.example/onelink?type=" + typeName + "&id=" + targetId + "&shareType=" + shareType + "&detailType=" + detailType;
   }

   public static void shareText(AppCompatActivity activity, String linkUrl) {
      Intent shareIntent = new Intent();
      shareIntent.setAction("android.intent.action.SEND");
      shareIntent.setType("text/plain");
      shareIntent.putExtra("android.intent.extra.TEXT", linkUrl);
      Intent browserIntent = new Intent("android.intent.action.VIEW");
      browserIntent.setData(Uri.parse(linkUrl));
      Intent chooserIntent = Intent.createChooser(shareIntent, "공유하기");
      // Listed as an initial intent, the VIEW intent puts an open-link option beside the
      // plain-text senders in the chooser.
      chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{browserIntent});
      activity.startActivity(chooserIntent);
   }
}
