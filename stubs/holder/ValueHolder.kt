// Stand-in for the value holder CompatHelper reads (not available here).
package holder

class ValueHolder(var pendingValue: Any?)
