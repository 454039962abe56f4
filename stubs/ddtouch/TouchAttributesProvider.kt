// Stand-in for the Datadog Android SDK's touch-target attributes provider (monitoring SDK not available here).
package ddtouch

interface TouchAttributesProvider
