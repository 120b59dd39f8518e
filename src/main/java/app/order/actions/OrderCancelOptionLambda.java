/*
 * One-argument lambda whose behaviour depends on selector. Selector 0 stores an account number on
 * the cancel-price controller and refreshes the button. Selector 1 returns a new ArrayList copied
 * from the list held in target. Any other selector switches the product option dialog between its
 * chosen-options view and its option menu. To do so it updates the controller and view model, then
 * shows, hides and resizes the dialog's layouts to match.
 */
package app.order.actions;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.RecyclerScreenBinding;

import app.ui.ScreenMetrics;

import brandi.response.BookMarkRoute;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceFragment;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel;

public final class OrderCancelOptionLambda implements Function1 {
    public final int selector;
    public final Object target;

    public OrderCancelOptionLambda(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {


        switch (this.selector) {
            case 0:
                {
                    OrderCancelPriceFragment fragment = (OrderCancelPriceFragment) this.target;
                    // Input that is neither a String nor null throws ClassCastException. A null
                    // passes through to setAccountNumber.
                    String value = (String) p1;
                    fragment.getController().setAccountNumber(value);
                    // Called after the number is stored, so the enable check uses the new value.
                    fragment.updateButtonEnabled();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // p1 is only cast. The copy is built from target, so the result never depends
                    // on p1's contents, though a non-ArrayList p1 throws.
                    List source = (List) this.target;
                    ArrayList list = (ArrayList) p1;
                    return new ArrayList<>((Collection) source);
                }
            default:
                {
                    ProductOptionDialogFragment dialog = (ProductOptionDialogFragment) this.target;
                    ProductOptionViewModel.CurrentView view = (ProductOptionViewModel.CurrentView) p1;
                    // The controller is updated first, before any layout change, and even when
                    // view is null.
                    dialog.getController().setCurrentView(view);
                    int viewIndex;
                    // A null view gives -1, which matches neither branch and throws
                    // NoWhenBranchMatchedException below. The controller has already been updated
                    // by then.
                    if (view == null) {
                        viewIndex = -1;
                    } else {
                        // The chosen-options view is branch 1 and the option menu branch 2.
                        viewIndex = view == ProductOptionViewModel.CurrentView.SELECTED_OPTION_MENU ? 1 : 2;
                    }
                    boolean enabled = true;
                    // 8 is View.GONE.
                    int gone = 8;
                    int zero = 0;
                    // Every non-null view other than SELECTED_OPTION_MENU lands in this
                    // option-menu branch.
                    if (viewIndex != 1) {
                        if (viewIndex != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Option menu: the options are reset, the other panels hidden, and only
                        // the list shown at the full height.
                        ProductOptionViewModel viewModel = dialog.getOptionViewModel();
                        // keepSelection is false only when optionFilterType is OptionFilterType.I.
                        boolean keepSelection = dialog.getOptionViewModel().optionFilterType == ProductOptionViewModel.OptionFilterType.I
                                ? false : enabled;
                        // Clears the options to a new empty list from position 0.
                        viewModel.updateOptions(0, new ArrayList<>(), keepSelection);
                        RecyclerScreenBinding binding = dialog.binding;
                        // binding is re-read and null-checked before each change. A missing
                        // binding skips that change without failing.
                        if (binding != null) {
                            View summary = binding.layoutH;
                            BookMarkRoute.HeaderInfo headerInfo = dialog.getOptionViewModel().headerInfo;
                            // layoutH shows only when header info exists and its visible flag is
                            // true. A null headerInfo hides it.
                            summary.setVisibility((headerInfo != null ? headerInfo.visible : false) ? 0 : 8);
                        }
                        RecyclerScreenBinding binding1 = dialog.binding;
                        if (binding1 != null) {
                            binding1.layoutJ.setVisibility(8);
                        }
                        RecyclerScreenBinding binding2 = dialog.binding;
                        if (binding2 != null) {
                            binding2.relativeLayout.setVisibility(8);
                        }
                        RecyclerScreenBinding binding3 = dialog.binding;
                        if (binding3 != null) {
                            binding3.headerLayout.setVisibility(8);
                        }
                        RecyclerScreenBinding binding4 = dialog.binding;
                        if (binding4 != null) {
                            binding4.recyclerView.setVisibility(0);
                        }
                        RecyclerScreenBinding binding5 = dialog.binding;
                        if (binding5 != null) {
                            ViewGroup.LayoutParams layoutParams = binding5.recyclerView.getLayoutParams();
                            if (layoutParams != null) {
                                // In the menu the list takes the whole fixed 400 dp height,
                                // converted to pixels.
                                layoutParams.height = ScreenMetrics.dpToPx(400.0F);
                            }
                        }
                        RecyclerScreenBinding binding6 = dialog.binding;
                        if (binding6 != null) {
                            binding6.recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }
                    } else {
                        // Chosen-options view: layoutH is hidden, and layoutJ, relativeLayout and
                        // headerLayout are shown.
                        RecyclerScreenBinding binding = dialog.binding;
                        if (binding != null) {
                            binding.layoutH.setVisibility(8);
                        }
                        RecyclerScreenBinding binding1 = dialog.binding;
                        if (binding1 != null) {
                            binding1.layoutJ.setVisibility(0);
                        }
                        RecyclerScreenBinding binding2 = dialog.binding;
                        if (binding2 != null) {
                            binding2.relativeLayout.setVisibility(0);
                        }
                        RecyclerScreenBinding binding3 = dialog.binding;
                        if (binding3 != null) {
                            binding3.headerLayout.setVisibility(0);
                        }
                        RecyclerScreenBinding binding4 = dialog.binding;
                        if (binding4 != null) {
                            // buttonThird and image show only when at least one option is
                            // selected. The list size maps to 1 or 0, then to VISIBLE (0) or GONE
                            // (8).
                            binding4.buttonThird.setVisibility((dialog.getOptionViewModel().selectedOptions.size() != 0 ? 1 : 0) != 0 ? 0 : 8);
                        }
                        RecyclerScreenBinding binding5 = dialog.binding;
                        if (binding5 != null) {
                            binding5.image.setVisibility((dialog.getOptionViewModel().selectedOptions.size() != 0 ? 1 : 0) != 0 ? 0 : gone);
                        }
                        RecyclerScreenBinding binding6 = dialog.binding;
                        if (binding6 != null) {
                            binding6.recyclerView.setVisibility(0);
                        }
                        RecyclerScreenBinding binding7 = dialog.binding;
                        if (binding7 != null) {
                            ViewGroup.LayoutParams layoutParams = binding7.recyclerView.getLayoutParams();
                            if (layoutParams != null) {
                                // The list gets 400 dp minus 196 dp, and minus another 56 dp when
                                // any option is selected. For example, with one selection this is
                                // 400 - 196 - 56 = 148 dp; with none it is 204 dp. Each term is
                                // converted to pixels on its own.
                                layoutParams.height = ScreenMetrics.dpToPx(400.0F) - ScreenMetrics.dpToPx(196.0F)
                                        - ((dialog.getOptionViewModel().selectedOptions.size() == 0 ? false : enabled) ? ScreenMetrics.dpToPx(56.0F) : zero);
                            }
                        }
                        RecyclerScreenBinding binding8 = dialog.binding;
                        if (binding8 != null) {
                            // This view uses the g50 color resource, where the menu uses plain
                            // white.
                            binding8.recyclerView.setBackgroundResource(com.brandicorp.brandi3.R.color.g50);
                        }
                    }

                    return Unit.INSTANCE;
                }
        }
    }
}
