/*
 * Checks the repository's round trip on a real Room database under Robolectric, with a plain
 * Application so the app's start-up does not run. Two SyneTorModel values, hotel and airline, each
 * hold one programme. They are saved through a SyneTorMapper that uses a TinkStringCipher, then
 * read back for one category and all together.
 */
package app.storage

import android.app.Application
import androidx.room.Room
import app.crypto.TinkStringCipher
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase
import com.ixsatix.travel.storage.mapper.LoyaltyProgramCategoryMapper
import com.ixsatix.travel.storage.mapper.SyneTorMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.FakeAndroidKeyStore

/** The loyalty programmes that job 54 lists are stored encrypted per category and read back by category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyneTorRepositoryImplTest {

    @Test
    fun savedProgramsReadBackWholeAndByCategory() {
        // Must run before TinkStringCipher is built, because the cipher needs a keystore and
        // Robolectric does not provide the Android one.
        FakeAndroidKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets the blocking calls below run on the test thread.
        val database = Room.databaseBuilder(context, SyneTorDatabase::class.java, "synetor.db").allowMainThreadQueries().build()
        val categories = LoyaltyProgramCategoryMapper()
        // The same category mapper instance is given to both the SyneTorMapper and the repository.
        val repository = SyneTorRepositoryImpl(database, SyneTorMapper(TinkStringCipher(context), categories), categories)
        val hotels = SyneTorModel(LoyaltyProgramCategoryType.Hotel, listOf(SyneTorModel.LoyaltyProgramModel("h1", "Stay Club", "Inn Group")))
        val airlines = SyneTorModel(LoyaltyProgramCategoryType.Airline, listOf(SyneTorModel.LoyaltyProgramModel("a1", "Miles", "Sky Air")))

        repository.saveSyneTor(listOf(hotels, airlines)).blockingAwait()

        // Comparing whole models checks that every programme field comes back intact after
        // encryption and decryption.
        assertEquals(hotels, repository.getCategorySyneTor(LoyaltyProgramCategoryType.Hotel).blockingGet())
        // Compared as sets, so the order in which getSyneTor returns categories does not matter.
        assertEquals(setOf(hotels, airlines), repository.getSyneTor().blockingGet().toSet())
    }
}
