package host

/** What a [SnoozeOptionHost] screen hosts: its presenter. */
typealias HostContent = BasePresenter
