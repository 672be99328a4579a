/*
 * Turns a list of stored users into one UserModel by mapping only its first row; an empty list is
 * mapped from null.
 */
package app.storage

import app.data.UserEntity
import com.ixsatix.travel.enterprise.model.UserModel

class UserVersionMapperFunction(
    val repository: UserLocalRepositoryImpl
) : (List<UserEntity>) -> UserModel {

    override fun invoke(users: List<UserEntity>): UserModel {
        return repository.userMapper.toEnterprise(users.firstOrNull())
    }
}
