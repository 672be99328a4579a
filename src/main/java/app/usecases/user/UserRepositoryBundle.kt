/*
 * Groups the local user repository and the user mapper into one injectable object.
 */
package app.usecases.user

import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import javax.inject.Inject
import user.mapping.UserModelMapper

class UserRepositoryBundle @Inject constructor(val userLocalRepository: UserLocalRepository, val userMapper: UserModelMapper)
