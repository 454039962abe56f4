/*
 * Built from either a URL and HttpClient or a BlackHatApi and ResponseMapper. The private
 * constructor leaves the other pair null.
 */
package remote

import blackhatapi.BlackHatApi
import httpclient.HttpClient
import mappers.ResponseMapper

class RemoteConnector private constructor(
    val url: String?,
    val client: HttpClient?,
    val api: BlackHatApi?,
    val mapper: ResponseMapper?,
) {
    constructor(url: String, client: HttpClient) : this(url, client, null, null)
    constructor(api: BlackHatApi, mapper: ResponseMapper) : this(null, null, api, mapper)
}
