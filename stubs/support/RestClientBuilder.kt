// Stand-in for Retrofit's builder (not available here).
package support

import converter.JsonConverterFactory
import httpclient.HttpClient
import httpclient.HttpClientBuilder
import restclient.RestClient

class RestClientBuilder(val kind: Int) {
    private var url: String? = null
    private var converterFactory: JsonConverterFactory? = null
    var callFactory: HttpClient? = null

    /**
     * Accepts null or any text; Retrofit needs a URL ending in slash.
     */
    fun baseUrl(url: String?) { this.url = url }
    fun addConverterFactory(factory: JsonConverterFactory) { converterFactory = factory }
    fun client(client: HttpClient) { callFactory = client }
    fun build() = RestClient(checkNotNull(url) { "Base URL required." }, converterFactory, callFactory ?: HttpClient(HttpClientBuilder()))
}
