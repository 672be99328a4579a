package app.model.isos

import ap.c

/**
 * Every field is nullable and list elements may be null too, so each level needs a check.
 */
data class IsosResponseModel(

		@field:c("destinations")
		val destinations: List<Destination?>?,

		@field:c("modified")
		private val modified: String? = null
) {

	data class Destination(

			@field:c("country")
			val country: String? = null,

			@field:c("lang")
			private val lang: String? = null,

			@field:c("name")
			private val name: String? = null,

			@field:c("supersummaries")
			val supersummaries: List<Supersummary?>?
	) {

		/**
		 * Only body, name and title are readable from outside. The constructor defaults id and seq
		 * to 0 and ismedical to false.
		 */
		data class Supersummary(

				@field:c("body")
				val body: String? = null,

				@field:c("displayname")
				private val displayname: String? = null,

				@field:c("href")
				private val href: String? = null,

				@field:c("icon")
				private val icon: String? = null,

				@field:c("id")
				private val id: Int? = 0,

				@field:c("ismedical")
				private val ismedical: Boolean? = false,

				@field:c("modified")
				private val modified: String? = null,

				@field:c("name")
				val name: String? = null,

				@field:c("seq")
				private val seq: Int? = 0,

				@field:c("title")
				val title: String? = null
		)
	}
}
