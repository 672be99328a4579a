/*
 * Holds the header text, optional image and explaining text of one page. It gives them value-style
 * equality, hashing and a readable toString. Those cover the three constructor values plus
 * highLightImage, which is initialised to null.
 */
package app.melroren.model

import android.graphics.drawable.Drawable

class MelroRenPageViewModel(
        val headerText: String,
        val image: Drawable?,
        val explainingText: String) {

    /**
     * Two instances are equal only when headerText, image, highLightImage and explainingText all
     * match, after the identity shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelroRenPageViewModel) return false

        if (headerText != other.headerText) return false
        if (image != other.image) return false
        if (highLightImage != other.highLightImage) return false
        if (explainingText != other.explainingText) return false

        return true
    }

    /**
     * Folds the same four properties as equals, multiplying by 31 at each step and counting a null
     * drawable as 0, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = headerText.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (highLightImage?.hashCode() ?: 0)
        result = 31 * result + explainingText.hashCode()
        return result
    }

    override fun toString(): String {
        return "MelroRenPageViewModel(headerText=$headerText, image=$image, highLightImage=$highLightImage, explainingText=$explainingText)"
    }

    val highLightImage: Drawable? = null
}
