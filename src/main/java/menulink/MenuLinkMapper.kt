package menulink

import android.webkit.URLUtil
import app.menu2.MenuLinkResponse.Link
import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import javax.inject.Inject
import logging.Logger
import mapping2.Mapper

class MenuLinkMapper @Inject constructor() : Mapper<Link, MenuLinkEnterpriseModel?> {

    override fun map(remoteModel: Link): MenuLinkEnterpriseModel? = remoteModel.toMenuLinkModel()

    /**
     * Returns null instead of throwing: a missing icon or label makes requireNotNull throw, which
     * is caught and logged, and a non-blank url that fails URLUtil.isValidUrl also yields null.
     */
    private fun Link.toMenuLinkModel(): MenuLinkEnterpriseModel? {
        return try {
            MenuLinkEnterpriseModel(
                iconUrl = requireNotNull(icon),
                label = requireNotNull(label),
                punchout = punchout.takeIf { !it.isNullOrBlank() },
                url = url.takeIf { !it.isNullOrBlank() },
                order = order,
                isSubMenu = subMenu ?: false
            ).takeIf {
                // A url that is given at all has to be a valid one
                url.let { linkUrl -> linkUrl.isNullOrBlank() || URLUtil.isValidUrl(linkUrl) }
            }
        } catch (e: Exception) {
            // Logs the whole remote link.
            Logger.logError("MenuLinksMapper: $e for $this")
            null
        }
    }
}
