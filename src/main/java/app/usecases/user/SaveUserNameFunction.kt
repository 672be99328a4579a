/*
 * Saves a copy of the given user carrying the held display name through the repository of the
 * given use case; a null name is copied in as null.
 */
package app.usecases.user

import com.ixsatix.travel.enterprise.model.UserModel
import io.reactivex.Completable

class SaveUserNameFunction(private val useCase: SaveLocalUserStringUseCase, private val displayName: String?) : Function1<UserModel, Completable> {
  override fun invoke(user: UserModel): Completable {
    return useCase.userLocalRepository.saveUserModel(user.copy(displayName = displayName))
  }
}
