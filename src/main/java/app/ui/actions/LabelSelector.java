/*
 * Maps an input to a label or value depending on kind: kind 0 turns an index into a category
 * label, kind 1 reads a folder toggle's enabled flag, and other kinds unwrap point data from a
 * Result.
 */
package app.ui.actions;

import app.base.ui.PagerScreenEvent;

import app.model.Result;

import brandi.response.CategoryData;
import brandi.response.PointData;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderToggleCommand;

public final class LabelSelector implements Function1 {

    public final int kind;
    public final Object payload;

    public LabelSelector(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default: {
                Result result = (Result) this.payload;
                // The Result must be a Success, or the cast fails; the argument is not read here.
                return (PointData) ((Result.Success) result).data;
            }
            case 1:
                return ((FolderToggleCommand) ((PagerScreenEvent) this.payload)).enabled;
            case 0: {
                List categories = (List) this.payload;
                int it = ((Number) obj).intValue();
                // Root categories get a fixed label instead of their name; an index outside the
                // list throws from get.
                if (((CategoryData) categories.get(it)).isRoot) {
                    return "\uC804\uCCB4";
                }
                String name = ((CategoryData) categories.get(it)).name;
                return name == null ? "" : name;
            }
        }
    }
}
