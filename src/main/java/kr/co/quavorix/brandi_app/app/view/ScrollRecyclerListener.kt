/*
 * A scroll listener that passes on a ScrollRecyclerView's scroll events. Each state change and
 * each scroll delta is wrapped in an action object and sent, through an RxJava Flowable over one
 * of the view's listener lists, to a handler built around that action. The state is also printed
 * to stdout.
 */
package kr.co.quavorix.brandi_app.app.view

import androidx.recyclerview.widget.RecyclerView
import handler.ScrollRecyclerChangedHandler
import handler.ScrollStateChangedHandler
import io.reactivex.Flowable
import app.eventweb.ScrollRecyclerViewScrollAction
import app.eventweb.ScrollStateChangedAction

class ScrollRecyclerListener(val scrollRecyclerView: ScrollRecyclerView) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // With no scheduler, subscribe emits each listener synchronously in list order on the
        // calling thread before this method continues; an empty list simply completes.
        Flowable.fromIterable(scrollRecyclerView.onScrollStateChangedList)
            .subscribe(
                ScrollStateChangedHandler(
                    ScrollStateChangedAction(
                        newState
                    )
                )
            )

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> System.out.println("The RecyclerView is not scrolling")
            RecyclerView.SCROLL_STATE_DRAGGING -> System.out.println("Scrolling now")
            RecyclerView.SCROLL_STATE_SETTLING -> System.out.println("Scroll Settling")
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A new action is built for each onScrolled call, carrying dx, dy and the RecyclerView,
        // and it is sent once for each registered listener.
        Flowable.fromIterable(scrollRecyclerView.onScrollRecyclerChangeListenerList)
            .subscribe(
                ScrollRecyclerChangedHandler(
                    ScrollRecyclerViewScrollAction(
                        dx,
                        dy,
                        recyclerView
                    )
                )
            )

    }

}
