package app.executor

import ws.x_2

/**
 * Injected into use cases together with ThreadExecutor, as HotelNotificationsUseCase shows.
 */
interface PostExecutionThread {
    val scheduler: x_2
}
