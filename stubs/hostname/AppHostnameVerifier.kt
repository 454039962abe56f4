// Stand-in for the HTTP library's hostname verifier (not available here): the platform default.
package hostname

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class AppHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?) =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
