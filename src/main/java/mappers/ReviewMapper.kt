/*
 * Maps a remote Review to a ReviewEnterpriseModel, passing id, user name and review text through
 * and turning rating into a Double and reviewedWhen into a Joda DateTime.
 */
package mappers

import app.place.remote.Review
import com.ixsatix.travel.enterprise.model.ReviewEnterpriseModel
import mapping2.Mapper
import javax.inject.Inject
import org.joda.time.format.DateTimeFormat

class ReviewMapper @Inject constructor() : Mapper<Review, ReviewEnterpriseModel> {

    override fun map(remoteModel: Review): ReviewEnterpriseModel {
        val reviewedWhen = remoteModel.reviewedWhen?.let {
            // withOffsetParsed keeps the offset read from the string as the result's zone, and a
            // null reviewedWhen gives a null date.
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .withOffsetParsed().parseDateTime(it)
        }
        return ReviewEnterpriseModel(
            id = remoteModel.id,
            user = remoteModel.user?.name,
            rating = remoteModel.rating?.toDouble(),
            review = remoteModel.review,
            date = reviewedWhen
        )
    }
}
