/*
 * On click, starts the app's launch intent in a new task, as starting from a non-activity context
 * requires. It does nothing when the package has no launch intent.
 */
package notifications

import android.content.Context
import android.content.Intent
import pushsdk.NotificationClickListener

class BlackHatOneSignalNotificationOpenerListener(val context: Context) : NotificationClickListener {
    override fun onClick() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
