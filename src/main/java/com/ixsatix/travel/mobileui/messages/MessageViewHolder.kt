package com.ixsatix.travel.mobileui.messages

/** A row of the message centre (the name the shared click listeners use). */
typealias MessageViewHolder = MessageAdapter.MessageViewHolder
