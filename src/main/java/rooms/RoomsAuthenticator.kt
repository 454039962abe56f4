/*
 * Holds a SessionHelper and a CoreService and declares no behavior.
 */
package rooms

import core.CoreService
import session.SessionHelper

class RoomsAuthenticator(val sessionHelper: SessionHelper, val coreService: CoreService)
