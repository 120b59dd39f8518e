/*
 * A Function1 whose behaviour is chosen by kind, and the meaning of both Object fields depends on
 * it. Kind 0 treats binding as an AttendanceViewModel and fragment as an AttendanceState, and
 * returns today's StampData with additionalPoint set to 0. Any other kind treats them as a
 * MainScreenBinding and a ProductFragment2, switches the screen to its delivery layout, and shows
 * the divider and section eight only for a today-delivery order group.
 */
package app.attendance2;

import android.view.View;

import app.base.ui.SavedValueState;

import app.databinding.MainScreenBinding;

import brandi.response.BookMarkRoute;

import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceViewModel;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

public final class ProductBindingMapper implements Function1 {
    public final int kind;
    public final Object binding;
    public final Object fragment;

    /**
     * The constructor takes binding, kind, fragment, which is a different order from the fields.
     */
    public ProductBindingMapper(Object binding, int kind, Object fragment) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object a) {
        switch (kind) {
            case 0: {
                AttendanceViewModel viewModel = (AttendanceViewModel) binding;
                AttendanceState holder = (AttendanceState) fragment;
                SavedValueState<StampData> todayState = holder.getTodayStampData();
                StampData stampData = (StampData) viewModel.readState((SavedValueState) todayState);
                // This has the same effect as a BeforeStampMapper built with value 0.
                stampData.additionalPoint = 0;
                return stampData;
            }
            default: {
                MainScreenBinding binding = (MainScreenBinding) this.binding;
                ProductFragment2 fragment = (ProductFragment2) this.fragment;
                binding.iconTwo.setImageResource(R.drawable.ic_delivery_line_r_left);
                // The int arguments are Android View visibility constants: 8 is GONE and 0 is
                // VISIBLE.
                binding.iconFour.setVisibility(8);
                binding.deliveryLayout.setVisibility(0);
                binding.linearFour.setVisibility(8);
                binding.sectionEleven.setVisibility(8);
                View orderDivider = binding.dividerTwo;
                // orderModelGroup is read separately for each of the two views; a null group or
                // isTodayDelivery false leaves each view at 8 (GONE).
                BookMarkRoute.OrderModelGroup group = (BookMarkRoute.OrderModelGroup) fragment.getViewModel().orderModelGroup.getValue();
                int dividerVisibility = 8;
                if (group != null) {
                    boolean todayDelivery = group.isTodayDelivery;
                    if (todayDelivery) {
                        dividerVisibility = 0;
                    }
                }
                orderDivider.setVisibility(dividerVisibility);
                View sectionEight = binding.sectionEight;
                BookMarkRoute.OrderModelGroup currentGroup = (BookMarkRoute.OrderModelGroup) fragment.getViewModel().orderModelGroup.getValue();
                int sectionVisibility = 8;
                if (currentGroup != null) {
                    boolean currentTodayDelivery = currentGroup.isTodayDelivery;
                    if (currentTodayDelivery) {
                        sectionVisibility = 0;
                    }
                }
                sectionEight.setVisibility(sectionVisibility);
                // The visible flag is cleared before roundSection is set. As long as getViewModel
                // returns the same object each time, the condition is false and roundSection gets
                // 8 (GONE) whatever isRoundSectionEnabled holds.
                fragment.getViewModel().isRoundSectionVisible = false;
                binding.roundSection.setVisibility(fragment.getViewModel().isRoundSectionEnabled && fragment.getViewModel().isRoundSectionVisible ? 0 : 8);
                return Unit.INSTANCE;
            }
        }
    }
}
