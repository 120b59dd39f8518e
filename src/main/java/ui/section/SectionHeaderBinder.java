/*
 * Builds the view binding for a basic section header. It inflates the header layout, adds it to
 * the header view, then looks up eight child views by id and wraps them with the root in a
 * LayoutSectionHeaderBasicBinding. The lookups run in a fixed order, each only after the previous
 * one succeeded. The first view that is missing stops the chain with a NullPointerException naming
 * its resource.
 */
package ui.section;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brandicorp.brandi3.R;

import databinding.LayoutSectionHeaderBasicBinding;

import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.button.BdsTextButton;
import kr.co.fenlerex.core.widget.section.BdsSectionHeaderBasic;

import views.ViewFinder;

public final class SectionHeaderBinder implements Function0 {
    public final BdsSectionHeaderBasic sectionHeader;

    public SectionHeaderBinder(BdsSectionHeaderBasic bdsSectionHeaderBasic) {
        this.sectionHeader = bdsSectionHeaderBasic;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int defaultStyle = BdsSectionHeaderBasic.defaultStyle;
        BdsSectionHeaderBasic sectionHeader = this.sectionHeader;
        // Inflating with attachToRoot false lets the header supply layout params without
        // attaching, which the next line then does explicitly.
        View view = LayoutInflater.from(sectionHeader.getContext()).inflate(R.layout.layout_section_header_basic, sectionHeader, false);
        // Every invoke adds a fresh copy of the layout to the header, even if an earlier call
        // already added one.
        sectionHeader.addView(view);
        // Tracks the id being looked up so a missing view can be reported by name.
        int id = R.id.btn_text;
        BdsTextButton btnText = (BdsTextButton) ViewFinder.findChild(view, R.id.btn_text);
        if (btnText != null) {
            id = R.id.cb_oneday;
            LinearLayout cbOneday = (LinearLayout) ViewFinder.findChild(view, R.id.cb_oneday);
            if (cbOneday != null) {
                // The inflated view itself is the binding root, so the layout's top element must
                // be a ConstraintLayout or this cast throws ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.iv_page_moved;
                ImageView ivPageMoved = (ImageView) ViewFinder.findChild(view, R.id.iv_page_moved);
                if (ivPageMoved != null) {
                    id = R.id.ll_btn_container;
                    LinearLayout llBtnContainer = (LinearLayout) ViewFinder.findChild(view, R.id.ll_btn_container);
                    if (llBtnContainer != null) {
                        id = R.id.ll_main_title;
                        LinearLayout llMainTitle = (LinearLayout) ViewFinder.findChild(view, R.id.ll_main_title);
                        if (llMainTitle != null) {
                            id = R.id.ll_sub_title;
                            LinearLayout llSubTitle = (LinearLayout) ViewFinder.findChild(view, R.id.ll_sub_title);
                            if (llSubTitle != null) {
                                id = R.id.tv_main_title;
                                TextView tvMainTitle = (TextView) ViewFinder.findChild(view, R.id.tv_main_title);
                                if (tvMainTitle != null) {
                                    id = R.id.tv_sub_title;
                                    TextView tvSubTitle = (TextView) ViewFinder.findChild(view, R.id.tv_sub_title);
                                    if (tvSubTitle != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        return new LayoutSectionHeaderBasicBinding(root, btnText, cbOneday, ivPageMoved, llBtnContainer, llMainTitle, llSubTitle, tvMainTitle, tvSubTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the first lookup that came back null; for
        // example, a missing tv_sub_title is reported by that resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
