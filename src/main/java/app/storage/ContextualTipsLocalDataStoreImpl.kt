package app.storage

import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsLocalDataStore
import com.ixsatix.travel.storage.db.contextualTip.ContextualTipDatabase
import com.ixsatix.travel.storage.mapper.ContextualTipMapper
import java.util.concurrent.Callable
import javax.inject.Inject

class ContextualTipsLocalDataStoreImpl @Inject constructor(database: ContextualTipDatabase,
                                                           mapper: ContextualTipMapper) : ContextualTipsLocalDataStore {
    /**
     * This is public because ClearDatabaseCallable reaches the DAO through it.
     */
    val database: ContextualTipDatabase = database
    private val mapper: ContextualTipMapper = mapper

    /**
     * The DAO is queried inside the Callable rather than when getAll builds the result.
     */
    override fun getAll(): ws.y_2<List<ContextualTipEnterpriseModel>> = lt.b(Callable {
        ws.y_2.f(database.contextualTipDao().getAll().map {
            mapper.toEnterpriseModel(it)
        })

    })

    /**
     * Only tips stored under this timeline item id are returned. An unknown id gives an empty
     * list.
     */
    override fun getBy(timelineItemId: String): ws.y_2<List<ContextualTipEnterpriseModel>> = lt.b(Callable {
        ws.y_2.f(database.contextualTipDao().getBy(timelineItemId).map {
            mapper.toEnterpriseModel(it)
        })

    })

    override fun save(contextualTips: List<ContextualTipEnterpriseModel>): ws.b = ft.c(Callable {
        // Tips the mapper returns null for are left out of the insert instead of failing it.
        val tips = contextualTips.mapNotNull { mapper.toStorageModel(it) }
        ft.p_2(database.contextualTipDao().insertAll(tips))

    })

    override fun clear(): ws.b = ft.c(ClearDatabaseCallable(this))

}
