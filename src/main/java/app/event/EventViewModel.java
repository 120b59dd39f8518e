/*
 * Holds the event screen's three repositories and three LiveData streams, all set in the
 * constructor. The analytics component is fetched from Koin on each call instead of being stored
 * in a field.
 */
package app.event;

import api2.DeliveryApi;
import api2.RequestFactory;
import api2.ShopApi;

import app.tabs.TabViewModel;

import java.util.List;

import kotlin.Pair;

import brandi.response.CouponModels;
import androidx.lifecycle.MutableLiveData;

import analytics.payback.PaybackComponent;
import org.koin.java.KoinJavaComponent;

final public class EventViewModel extends TabViewModel
{
    public final ShopApi commentRepository;
    public final DeliveryApi reviewRepository;
    public final RequestFactory eventRepository;

    /**
     * Each message value pairs a String with an object of any type.
     */
    public final MutableLiveData<Pair<String, Object>> messageLiveData;
    public final MutableLiveData<List<CouponModels.Coupon>> commentsLiveData;
    /**
     * Created with no initial value, so observers receive nothing until a value is set.
     */
    public final MutableLiveData<Integer> countLiveData;

    /**
     * Parameters arrive as event, comment, review repository, an order that differs from the field
     * declarations.
     */
    public EventViewModel(RequestFactory erepo, ShopApi crepo, DeliveryApi rsrepo)
    {
        commentRepository = crepo;
        reviewRepository = rsrepo;
        eventRepository = erepo;

        messageLiveData = new MutableLiveData<>();
        commentsLiveData = new MutableLiveData<>();
        countLiveData = new MutableLiveData<>();
    }

    /** The analytics component (coupon issue tracking, member metadata), from Koin. */
    public final PaybackComponent getPaybackComponent()
    {
        // Resolved through Koin on every call, not cached in a field.
        return KoinJavaComponent.get(PaybackComponent.class);
    }

    @Override
    public final void onClear()
    {

    }

    @Override
    public final void onLoad()
    {

    }
}
