/*
 * Holds the BlackHatRepository it is given and declares no behavior.
 */
package blackhatusecase

import blackhatrepository.BlackHatRepository

class BlackHatUseCase(val repository: BlackHatRepository)
