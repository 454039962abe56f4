/*
 * Holds the Context it is given and declares no behavior.
 */
package chat

import android.content.Context

class ChatSupport(val context: Context)
