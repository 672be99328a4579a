/*
 * Declares a suspend fetch of one FAQ by id and locale, wrapped in a Result.
 */
package com.ixsatix.travel.enterprise.repository.faq

import com.ixsatix.travel.enterprise.FaqModel

interface FaqRemoteRepository {
    suspend fun getFaq(faqId: String, locale: String): Result<FaqModel>
}
