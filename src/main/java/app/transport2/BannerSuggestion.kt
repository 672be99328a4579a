/*
 * Gson-mapped model of a banner suggestion: a fixed Banners type tag plus a nested Data payload
 * holding a size string and a list of Banner entries. Each Banner carries display text, an image
 * URL, a Link of app and web targets, and a list of OfflineData records. Every class maps JSON
 * keys through @SerializedName, and any key that is absent leaves its field at its declared
 * default. Equality and hashing are structural at every level: each equals compares its own fields
 * and defers to the nested classes' equals, directly or through List equality, so two trees read
 * from the same JSON compare equal.
 */
package app.transport2

import com.google.gson.annotations.SerializedName

class BannerSuggestion : Suggestion {

    /**
     * The type is a constant and is not read from JSON, so a BannerSuggestion reports Banners
     * whatever its payload contains.
     */
    override fun getType() = Suggestion.SuggestionType.Banners

    @SerializedName("data")
    var data: Data? = null

    @SerializedName("id")
    var id: String? = null

    override fun toString(): String {
        return "BannerSuggestion(data=$data, id=$id)"
    }

    /**
     * Two instances are equal when both data and id are equal, with null equal only to null; data
     * is compared through Data.equals, so the whole nested banner tree takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerSuggestion) return false

        if (this.data != other.data) return false
        if (this.id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-based combination where a null field contributes 0; for data null and id "a"
        // the result is 31*0 + 97 = 97. The hash follows the mutable fields, so an instance must
        // not be changed while it is held in a hash-based set or used as a map key.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    class Data {

        @SerializedName("banners")
        var banners: List<Banner>? = null

        @SerializedName("size")
        var size: String? = null

        class Banner {
            @SerializedName("imageUrl")
            var imageUrl: String? = null

            @SerializedName("link")
            var link: Link? = null

            @SerializedName("subtitle")
            var subtitle: String? = null

            @SerializedName("title")
            var title: String? = null

            @SerializedName("type")
            var type: String? = null

            /**
             * Unlike the other fields this one is non-null and starts empty, so a banner whose
             * JSON lacks offlineData still holds an empty list, and hashCode can use it without a
             * null check.
             */
            @SerializedName("offlineData")
            var offlineData: List<OfflineData> = emptyList()

            /**
             * Groups the alternative targets a banner can point to; all five are optional strings,
             * and none is chosen or validated here.
             */
            class Link {

                @SerializedName("appScheme")
                var appScheme: String? = null

                @SerializedName("appStoreId")
                var appStoreId: String? = null

                @SerializedName("deepLink")
                var deepLink: String? = null

                @SerializedName("packageName")
                var packageName: String? = null

                @SerializedName("websiteUrl")
                var websiteUrl: String? = null

                override fun toString(): String {
                    return "Link(appScheme=$appScheme, appStoreId=$appStoreId, deepLink=$deepLink, packageName=$packageName, websiteUrl=$websiteUrl)"
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Link) return false

                    if (this.appScheme != other.appScheme) return false
                    if (this.appStoreId != other.appStoreId) return false
                    if (this.deepLink != other.deepLink) return false
                    if (this.packageName != other.packageName) return false
                    if (this.websiteUrl != other.websiteUrl) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = appScheme?.hashCode() ?: 0
                    result = 31 * result + (appStoreId?.hashCode() ?: 0)
                    result = 31 * result + (deepLink?.hashCode() ?: 0)
                    result = 31 * result + (packageName?.hashCode() ?: 0)
                    result = 31 * result + (websiteUrl?.hashCode() ?: 0)
                    return result
                }
            }

            class OfflineData {
                @SerializedName("type")
                var type: String? = null

                @SerializedName("templateId")
                var templateId: String? = null

                @SerializedName("contentId")
                var contentId: String? = null

                @SerializedName("locationId")
                var locationId: String? = null


                override fun toString(): String {
                    return "OfflineData(type=$type, templateId=$templateId, contentId=$contentId, locationId=$locationId)"
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is OfflineData) return false

                    if (this.type != other.type) return false
                    if (this.templateId != other.templateId) return false
                    if (this.contentId != other.contentId) return false
                    if (this.locationId != other.locationId) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = type?.hashCode() ?: 0
                    result = 31 * result + (templateId?.hashCode() ?: 0)
                    result = 31 * result + (contentId?.hashCode() ?: 0)
                    result = 31 * result + (locationId?.hashCode() ?: 0)
                    return result
                }
            }

            override fun toString(): String {
                return "Banner(imageUrl=$imageUrl, link=$link, subtitle=$subtitle, title=$title, type=$type, offlineData=$offlineData)"
            }

            /**
             * Compares every field; link goes through Link.equals and offlineData is compared
             * element by element through OfflineData.equals, in list order.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Banner) return false

                if (this.imageUrl != other.imageUrl) return false
                if (this.link != other.link) return false
                if (this.subtitle != other.subtitle) return false
                if (this.title != other.title) return false
                if (this.type != other.type) return false
                if (this.offlineData != other.offlineData) return false

                return true
            }

            override fun hashCode(): Int {
                var result = imageUrl?.hashCode() ?: 0
                result = 31 * result + (link?.hashCode() ?: 0)
                result = 31 * result + (subtitle?.hashCode() ?: 0)
                result = 31 * result + (title?.hashCode() ?: 0)
                result = 31 * result + (type?.hashCode() ?: 0)
                // No null fallback is needed because offlineData is declared non-null; an empty
                // list hashes to 1.
                result = 31 * result + offlineData.hashCode()
                return result
            }
        }

        override fun toString(): String {
            return "Data(banners=$banners, size=$size)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (this.banners != other.banners) return false
            if (this.size != other.size) return false

            return true
        }

        override fun hashCode(): Int {
            // For banners null and size "L" this gives 31*0 + 76 = 76.
            var result = banners?.hashCode() ?: 0
            result = 31 * result + (size?.hashCode() ?: 0)
            return result
        }
    }
}
