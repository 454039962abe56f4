/*
 * Holds the ContentRepository it is given and declares no behavior.
 */
package contentsync

import contentrepository.ContentRepository

class ContentCoordinator(val repository: ContentRepository)
