/*
 * Holds a CoreService, a Converter and a UserCache and declares no behavior.
 */
package user

import converters.Converter
import core.CoreService
import usercache.UserCache

class UserRepository(val coreService: CoreService, val converter: Converter, val cache: UserCache)
