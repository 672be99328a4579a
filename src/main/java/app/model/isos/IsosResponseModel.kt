/*
 * Describes a JSON response as Gson fills it, with a list of destinations, each holding a list of
 * summaries. Each field is read from the JSON key named in its annotation. Both lists and their
 * elements are nullable, so callers must handle a missing list and null entries.
 */
package app.model.isos

import com.google.gson.annotations.SerializedName

data class IsosResponseModel(

		@field:SerializedName("destinations")
		val destinations: List<Destination?>?,

		@field:SerializedName("modified")
		private val modified: String? = null
) {

	/**
	 * Only country and supersummaries can be read outside the class; lang and name are parsed into
	 * private fields.
	 */
	data class Destination(

			@field:SerializedName("country")
			val country: String? = null,

			@field:SerializedName("lang")
			private val lang: String? = null,

			@field:SerializedName("name")
			private val name: String? = null,

			@field:SerializedName("supersummaries")
			val supersummaries: List<Supersummary?>?
	) {

		/**
		 * Only body, name and title can be read outside the class; the other keys are still parsed
		 * into private fields.
		 */
		data class Supersummary(

				@field:SerializedName("body")
				val body: String? = null,

				@field:SerializedName("displayname")
				private val displayname: String? = null,

				@field:SerializedName("href")
				private val href: String? = null,

				@field:SerializedName("icon")
				private val icon: String? = null,

				@field:SerializedName("id")
				private val id: Int? = 0,

				@field:SerializedName("ismedical")
				private val ismedical: Boolean? = false,

				@field:SerializedName("modified")
				private val modified: String? = null,

				@field:SerializedName("name")
				val name: String? = null,

				@field:SerializedName("seq")
				private val seq: Int? = 0,

				@field:SerializedName("title")
				val title: String? = null
		)
	}
}
