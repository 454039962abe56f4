// Stand-in for Retrofit (not available here): keeps its settings; services are proxies, no network.
package restclient

import converter.JsonConverterFactory
import httpclient.HttpClient
import java.lang.reflect.Proxy

class RestClient(val baseUrl: String, val converterFactory: JsonConverterFactory?, val client: HttpClient) {
    /**
     * Every service method throws UnsupportedOperationException here; Retrofit's proxies turn them
     * into HTTP calls.
     */
    fun <T> create(service: Class<T>): T = service.cast(
        Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "${service.name}@$baseUrl"
                else -> throw UnsupportedOperationException(method.name)
            }
        }
    )
}
