/*
 * Describes one route option as a list component: vehicle icons, optional duration, price range
 * and distance, a click handler, nested child components with an expanded flag, and an optional
 * badge. Equality and hashing are written by hand over every constructor field. Badge and
 * Badge.Icon do the same for their own fields, so comparing two routes walks down into the badge,
 * its icons and each child component's own equals. The Label object gives a second set of names
 * for building Badge and Badge.Icon.
 */
package priretro

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import android.view.View
import app.component.ComponentType
import app.component.ComponentViewModel
import app.icons.VehicleIcons
import com.ixsatix.travel.enterprise.model.DistanceEnterpriseModel
import org.joda.time.Duration

class PrireTroRouteViewModel(
    override val id: String,
    val iconAndColor: List<VehicleIcons.IconAndColor>,
    val duration: Duration?,
    val priceRange: PriceRange?,
    val distance: DistanceEnterpriseModel?,
    val isDistanceUnitMetric: Boolean,
    val onClickListener: (View) -> Unit,
    val components: List<ComponentViewModel>,
    val isExpanded: Boolean,
    val badge: Badge?
) : ComponentViewModel {

    /**
     * The type is a fixed constant read through a getter and is left out of equals, since the
     * is-check on the class already settles it.
     */
    override val type: ComponentType
        get() = ComponentType.PrireTroRoute

    class Badge(
        val title: String,
        val icon: Icon,
        val extraIcons: List<Icon>,
    ) {
        /**
         * Pairs a drawable resource with a colour int, and both must match for two icons to be
         * equal.
         */
        class Icon(@DrawableRes val iconRes: Int, @ColorInt val color: Int) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Icon) return false

                if (iconRes != other.iconRes) return false
                if (color != other.color) return false

                return true
            }

            override fun hashCode(): Int {
                var result = iconRes.hashCode()
                // The colour is already an Int and Int.hashCode returns the value itself, so it is
                // mixed in directly.
                result = 31 * result + color
                return result
            }

            override fun toString(): String {
                return "Icon(icon=$iconRes, color=$color)"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Badge) return false

            if (title != other.title) return false
            if (icon != other.icon) return false
            // List equality is order-sensitive, so the same extra icons in another order make two
            // badges unequal.
            if (extraIcons != other.extraIcons) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + icon.hashCode()
            result = 31 * result + extraIcons.hashCode()
            return result
        }

        override fun toString(): String {
            return "Badge(title=$title, icon=$icon, extraIcons=$extraIcons)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrireTroRouteViewModel) return false

        if (id != other.id) return false
        if (iconAndColor != other.iconAndColor) return false
        if (duration != other.duration) return false
        if (priceRange != other.priceRange) return false
        if (distance != other.distance) return false
        if (isDistanceUnitMetric != other.isDistanceUnitMetric) return false
        // The listener takes part in equality and hashing, so two routes with identical data but
        // different listener objects compare unequal unless the function type defines its own
        // equals.
        if (onClickListener != other.onClickListener) return false
        // Children are compared element by element with their own equals, so a change in any
        // nested component makes the routes unequal.
        if (components != other.components) return false
        if (isExpanded != other.isExpanded) return false
        if (badge != other.badge) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + iconAndColor.hashCode()
        // A null duration adds 0, and the nullable fields below follow the same rule.
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (priceRange?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + isDistanceUnitMetric.hashCode()
        result = 31 * result + onClickListener.hashCode()
        result = 31 * result + components.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + (badge?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComponentPrireTroRouteViewModel(id=$id, iconAndColor=$iconAndColor, duration=$duration, priceRange=$priceRange, distance=$distance, isDistanceUnitMetric=$isDistanceUnitMetric, onClickListener=$onClickListener, components=$components, isExpanded=$isExpanded, badge=$badge)"
    }

    /** The route's label under the ground-transport screen's names: Label(...) = [Badge], Label.Badge(...) = [Badge.Icon]. */
    object Label {
        operator fun invoke(title: String, icon: PrireTroRouteViewModel.Badge.Icon, extraIcons: List<PrireTroRouteViewModel.Badge.Icon>) = PrireTroRouteViewModel.Badge(title, icon, extraIcons)
        /**
         * Called as Label.Badge(...), this returns an Icon, not a Badge. Its plain Int parameters
         * lack the resource annotations on Icon's constructor.
         */
        fun Badge(iconRes: Int, color: Int) = PrireTroRouteViewModel.Badge.Icon(iconRes, color)
    }
}
