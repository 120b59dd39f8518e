/*
 * Holds one shared folder entry with id "0" and a fixed label, created once when the class loads.
 */
package app.notice2;

import brandi.response.BookmarkFolderData;

public final class CategoryConstants
{
    public static final BookmarkFolderData ALL = new BookmarkFolderData("0", "전체");
}
