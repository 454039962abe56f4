// Stand-in: obfuscated name of the hostname verifier.
package security

typealias HostVerifier = hostname.AppHostnameVerifier
