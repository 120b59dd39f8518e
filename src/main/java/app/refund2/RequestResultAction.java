/*
 * Runs one of three actions by kind. Kind 0 returns the x6.c_2 value as a float. Kind 1 posts the
 * sold-out product list as a fragment result. Any other kind builds a new map from a zb.h_2
 * source. The target is untyped, so a kind paired with the wrong target fails with
 * ClassCastException when invoke runs.
 */
package app.refund2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutEditFragment;

import app.order.compose.SoldOutEditScreen;

public final class RequestResultAction implements Function0 {
    public final int kind;
    public final Object target;

    public RequestResultAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((Number) ((x6.c_2) this.target).getValue()).floatValue();
            case 1: {
                SoldOutEditScreen screen = (SoldOutEditScreen) this.target;
                // Bundle.putParcelableArrayList takes an ArrayList, so the view model's collection
                // is copied into one.
                ArrayList productList = new ArrayList<>((Collection) screen.viewModel.productList.provider.get(screen));
                SoldOutEditFragment fragment = screen.listener.fragment;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isResult", true);
                bundle.putParcelableArrayList("productList", productList);
                Unit result = Unit.INSTANCE;
                // The result is set under the key REQUEST_SOLD_OUT_EDIT, with isResult true,
                // before the f5.c_2 call on the same fragment.
                androidx.fragment.app.FragmentKt.setFragmentResult(fragment, "REQUEST_SOLD_OUT_EDIT", bundle);
                f5.c_2.a(fragment).l();
                return Unit.INSTANCE;
            }
            default: {
                // Maps every value of the source map with the source's own mapper
                zb.h_2 source = (zb.h_2) this.target;
                Map valueMap = source.h;
                Map result;
                if (valueMap != null) {
                    // For example, source.h of {k1 → v1, k2 → v2} gives {k1 → source.a.a(v1), k2 →
                    // source.a.a(v2)} in the same entry order. Values that are not da.c_2 throw at
                    // the cast.
                    result = new LinkedHashMap<>(nm.q0_2.a(valueMap.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) valueMap.entrySet()) {
                        Object key = entry.getKey();
                        da.c_2 value = (da.c_2) entry.getValue();
                        result.put(key, source.a.a(value));
                    }
                } else {
                    // A null source.h returns nm.r0_2.c() instead of an empty LinkedHashMap.
                    result = nm.r0_2.c();
                }
                return result;
            }
        }
    }

    public RequestResultAction(zb.g_2 owner, zb.h_2 source) {
        // Fixes kind 2 so that invoke takes the map branch. Only source is stored.
        this.kind = 2;
        this.target = source;
    }
}
