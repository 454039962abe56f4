/*
 * Holds the Analytics it is given, and SingletonComponent builds a new one per call.
 */
package chat

import analytics.Analytics

class ChatAnalyticsHelper(val analytics: Analytics)
