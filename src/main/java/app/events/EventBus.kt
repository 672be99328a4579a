package app.events

internal object EventBus {

    val subject = xt.b<Any>()
    val serializedSubject = xt.a_2<Any>()

    /**
     * Each event goes to both subjects, plain subject first.
     */
    fun post(event: Event2) {
        subject.onNext(event)
        serializedSubject.onNext(event)
    }

}
