// Stand-in for the Datadog Android SDK's long-task detector (monitoring SDK not available here).
package ddlongtask

class LongTaskDetector(val thresholdMs: Long)
