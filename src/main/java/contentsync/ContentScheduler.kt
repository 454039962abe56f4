/*
 * Holds the Context it is given, and SingletonComponent passes the application context.
 */
package contentsync

import android.content.Context

class ContentScheduler(val context: Context)
