/*
 * Holds the coordinator, scheduler, repository, AuthInterceptor and GetAuthUserUseCase as
 * read-only properties, with no methods.
 */
package contentsync

import contentrepository.ContentRepository
import interceptors.AuthInterceptor
import user.GetAuthUserUseCase

class ContentSyncManager(
    val coordinator: ContentCoordinator,
    val scheduler: ContentScheduler,
    val repository: ContentRepository,
    val authInterceptor: AuthInterceptor,
    val authUserUseCase: GetAuthUserUseCase,
)
