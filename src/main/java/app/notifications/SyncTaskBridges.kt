/*
 * Storage code reaches each database's DAO, turns enterprise models into storage entities and
 * inserts lists of them through these one-line extensions. Each one forwards to a single member
 * and adds no logic, except that the insert helpers copy the list first.
 */
package app.notifications

import app.data.ContextualTipEntity
import app.data.StoredSurvey
import app.storage.dao.ContextualTipDao
import app.storage.dao.SurveyDao
import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel
import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.storage.db.contextualTip.ContextualTipDatabase
import com.ixsatix.travel.storage.db.minovo.ActionableDatabase
import com.ixsatix.travel.storage.db.place.PlaceDatabase
import com.ixsatix.travel.storage.db.survey.SurveyDatabase
import com.ixsatix.travel.storage.mapper.ContextualTipMapper
import com.ixsatix.travel.storage.mapper.StorageMapper
import com.ixsatix.travel.storage.mapper.SurveyMapper
import app.data.ActionableEntity

// The store bodies that R8 merged into EnterpriseSyncTask name each database's single DAO "dao()"
// and each mapper's storage conversion by its model; these point them at the real members.
internal fun ContextualTipDatabase.dao() = contextualTipDao()
internal fun PlaceDatabase.dao() = frequentPlaceDao()
internal fun SurveyDatabase.dao() = surveyDao()
internal fun ActionableDatabase.dao() = actionableDao()

internal fun ContextualTipMapper.toContextualTipStorageModel(model: ContextualTipEnterpriseModel): ContextualTipEntity =
    toStorageModel(model)
internal fun SurveyMapper.toSurveyStorageModel(model: SurveyEnterpriseModel): StoredSurvey = toStorage(model)
/**
 * Only a StorageMapper typed exactly to actionable entities and models gets this name.
 */
internal fun StorageMapper<ActionableEntity, ActionableEnterpriseModel>.toActionableStorageModel(model: ActionableEnterpriseModel): ActionableEntity =
    toStorageModel(model)

/**
 * A member function wins over this extension whenever it applies, so this call reaches the DAO's
 * own insertContextualTips with a fresh ArrayList copy instead of recursing; the same holds for
 * insertSurveys below.
 */
internal fun ContextualTipDao.insertContextualTips(items: List<ContextualTipEntity>) = insertContextualTips(ArrayList(items))
internal fun SurveyDao.insertSurveys(items: List<StoredSurvey>) = insertSurveys(ArrayList(items))
