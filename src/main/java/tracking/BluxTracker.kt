package tracking

/**
 * Made before the cart page view is sent to the in-app messaging SDK (CartViewModel.onCartLoaded);
 * it takes nothing and holds nothing. The event itself goes through app.inapp.BluxSdk.
 */
class BluxTracker
