/*
 * Supplies, on demand, the bottom sheet fragment's isHideable argument, defaulting to true when
 * the key is absent. requireArguments throws if the fragment has no arguments bundle.
 */
package app.callback;

import kotlin.jvm.functions.Function0;

public final class HideableArgsProvider implements Function0
{
    public final BaseBottomSheetFragment fragment;

    public HideableArgsProvider(BaseBottomSheetFragment _fragment)
    {
        fragment = _fragment;
    }

    @Override
    public final Object invoke()
    {
        return fragment.requireArguments().getBoolean("isHideable", true);
    }
}
