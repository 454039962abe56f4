// Stand-in: obfuscated name of Retrofit's builder.
package b4

typealias i_2 = support.RestClientBuilder
