// Stand-in for the cipher-factory interface CompatHelper implements (not available here).
package crypto

import java.security.Provider

interface CipherFactory {
    fun getCipher(transformation: String, provider: Provider?): Any
}
