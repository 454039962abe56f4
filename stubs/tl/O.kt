// Stand-in: obfuscated name of Retrofit.
package tl

typealias O = restclient.RestClient
