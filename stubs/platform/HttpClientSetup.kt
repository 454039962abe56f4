// Stand-in: obfuscated name of the shared HTTP client setup.
package platform

typealias HttpClientSetup = httpsetup.ClientConfigurator
