/*
 * Pairs a base URL with an HttpClient and declares no behavior.
 */
package core

import httpclient.HttpClient

class CoreService(val url: String, val client: HttpClient)
