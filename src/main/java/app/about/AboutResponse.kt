package app.about

import ap.c

data class AboutResponse(
	@field:c("Text") val text: String,
)
