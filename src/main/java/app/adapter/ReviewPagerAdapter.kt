/*
 * Supplies one page per review to a ViewPager. instantiateItem inflates a fresh review view for
 * each position, fills in date, name, rating and text, builds one accessibility description for
 * the whole page and adds the view to the container. That same view is returned as the page key,
 * which isViewFromObject matches by equality and destroyItem removes. No views are reused, so
 * fields left unset keep their layout defaults.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import com.emburse.allianz.travel.R
import app.ui.base.DetailHost
import travel.model.ReviewViewModel
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

class ReviewPagerAdapter @Inject constructor(detailHost: DetailHost<*>,
                                             private val reviews: List<ReviewViewModel>) : PagerAdapter() {
    private val context: Context = detailHost

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return reviews.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val review = reviews[position]

        val view= LayoutInflater.from(context).inflate(R.layout.view_review_item, container, false)

        val dateTextView= ViewBindings.findChildViewById<TextView>(view, R.id.dateTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dateTextView))
        val nameTextView= ViewBindings.findChildViewById<TextView>(view, R.id.nameTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nameTextView))
        val ratingBar= ViewBindings.findChildViewById<AppCompatRatingBar>(view, R.id.ratingBar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ratingBar))
        val reviewTextView= ViewBindings.findChildViewById<TextView>(view, R.id.reviewTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reviewTextView))
        val root = view as ConstraintLayout
        root.tag=position

        // Built up as user;date, then "; <rating label> <value>" when a rating exists, then "; "
        // plus the review text. Example: user Ann, no date, rating 4 and no text gives "Ann;; R 4;
        // ", where R is the rating string.
        var contentDescription = ""

        var date=""
        if (review.date!=null){
            // longDate formats in the default locale's long style. With no date, the text view is
            // left untouched and date stays empty for the description.
            val formatter = DateTimeFormat.longDate()
            date = formatter.print(review.date)
            dateTextView.text = date
        }

        val user=review.user
        contentDescription+="$user;$date"

        val rating=context.resources.getString(R.string.rating)

        val ratingValue=review.rating
        if (ratingValue!=null){
            ratingBar.rating=ratingValue.toFloat()
            ratingBar.visibility=View.VISIBLE
            contentDescription+="; $rating $ratingValue"
        }

        val reviewText=review.review

        reviewTextView.text=review.review
        // Hidden for null or empty review text, so the empty text view takes no space.
        reviewTextView.visibility= if (reviewText!=null && reviewText.isNotEmpty()) View.VISIBLE else View.GONE
        contentDescription+="; ${reviewText ?: ""}"

        nameTextView.text=user
        root.contentDescription = contentDescription

        container.addView(root)

        return root
    }
}
