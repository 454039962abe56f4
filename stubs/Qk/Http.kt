// Stand-in: obfuscated names of OkHttp's client and builder, and the debug interceptor type.
package Qk

typealias J_2 = httpclient.HttpClient
typealias I_2 = httpclient.HttpClientBuilder

interface D_2
