package com.ixsatix.travel.mobileui.views.pillBar

import android.widget.ImageView
import android.widget.TextView
import app.binding.PillBarBinding

// The pill bar's views under their layout ids (PillBar builds the binding in this order:
// contentTextView, editImageView, filterImageView, labelTextView).
internal val PillBarBinding.contentTextView: TextView get() = titleText
internal val PillBarBinding.editImageView: ImageView get() = firstIcon
internal val PillBarBinding.filterImageView: ImageView get() = secondIcon
internal val PillBarBinding.labelTextView: TextView get() = subtitleText
