/*
 * Returns the first Locale of a LocaleList, which is null when the list is empty.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleHelper {

  public static Locale toLocale(LocaleList localeList) {
    Locale locale = localeList.get(0);
    return locale;
  }
}
