/*
 * Both fields are lateinit, so reading either one before it is set throws.
 */
package remote

import contentremote.ContentApi
import contentremote.ContentMapper

class RemoteDataSource {
    lateinit var api: ContentApi
    lateinit var mapper: ContentMapper
}
