// Stand-in for the obfuscated value holder CompatHelper reads (not available here).
package holder

class ValueHolder(var pendingValue: Any?)
