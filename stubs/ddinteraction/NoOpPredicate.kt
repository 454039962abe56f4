// Stand-in for the Datadog Android SDK's no-op interaction predicate (monitoring SDK not available here).
package ddinteraction

class NoOpPredicate
