// Stand-in for the shared HTTP client setup library (not available here): the default timeouts.
package httpsetup

import httpclient.HttpClientBuilder
import java.util.concurrent.TimeUnit

object ClientConfigurator {
    @JvmStatic
    fun configure(builder: HttpClientBuilder) {
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(10, TimeUnit.SECONDS)
    }
}
