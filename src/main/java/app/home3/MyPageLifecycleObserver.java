/*
 * Watches the host lifecycle and reacts only to ON_RESUME, sending navigation events to the
 * my-page view model. For a guest it first sends OpenFirstTarget, then OpenSecondTarget if pending
 * items exist. Every resume ends with OpenThirdTarget. LifecycleObserverDisposer removes this
 * observer when its effect is disposed.
 */
package app.home3;

import java.util.Collection;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent;
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen;
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageViewModel;

public final class MyPageLifecycleObserver implements LifecycleEventObserver {
    public final MyPageScreen page;

    public MyPageLifecycleObserver(MyPageScreen myPageScreen) {
        this.page = myPageScreen;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            MyPageScreen page = this.page;
            MyPageViewModel myPageViewModel = page.viewModel;
            // Logged-in users go straight to OpenThirdTarget.
            if (!myPageViewModel.isLoggedIn()) {
                myPageViewModel.sendEvent(MyPageEvent.NavigationEvent.OpenFirstTarget.INSTANCE);
                // The pending items are read as a Collection at resume time. For a guest with an
                // empty list, only OpenFirstTarget comes before OpenThirdTarget.
                if (!((Collection) myPageViewModel.uiState8.pendingItems.getValue(page)).isEmpty()) {
                    myPageViewModel.sendEvent(MyPageEvent.NavigationEvent.OpenSecondTarget.INSTANCE);
                }
            }
            myPageViewModel.sendEvent(MyPageEvent.NavigationEvent.OpenThirdTarget.INSTANCE);
        }
    }
}
