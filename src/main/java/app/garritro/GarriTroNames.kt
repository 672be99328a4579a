package app.garritro

import app.search.cuisines.GarriTroPresentationModel
import app.search.cuisines.GarriTroPresenterImpl

// The cuisine search's names for its model and presenter members.

internal val GarriTroPresentationModel.selected get() = isSelected

/** Loads the user's saved preferences (the presenter's interactor). */
internal val GarriTroPresenterImpl.getUserPreferencesUseCase get() = interactor
