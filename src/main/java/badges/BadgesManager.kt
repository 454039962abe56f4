/*
 * Holds the BadgesRepository it is given and declares no behavior.
 */
package badges

class BadgesManager(val repository: BadgesRepository)
