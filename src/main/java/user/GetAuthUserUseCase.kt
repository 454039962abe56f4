/*
 * Wraps the UserRepository it is given and declares no behavior.
 */
package user

class GetAuthUserUseCase(val userRepository: UserRepository)
