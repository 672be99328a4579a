package observers

/**
 * The app's name for an RxJava observer of untyped bus events (NavigationEventSubscriber is
 * subscribed to EventBus.bus.ofType(TripEvent::class.java)).
 */
typealias EventObserver = io.reactivex.Observer<Any>
