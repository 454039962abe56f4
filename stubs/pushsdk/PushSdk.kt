// Stand-in for the push notification SDK (can't be had here): keeps its context, app id and click listeners.
package pushsdk

import android.content.Context

fun interface NotificationClickListener {
    fun onClick()
}

class Notifications {
    val clickListeners = ArrayList<NotificationClickListener>()

    fun addClickListener(listener: NotificationClickListener) {
        clickListeners.add(listener)
    }
}

class PushSdk {
    var context: Context? = null
    var appId: String? = null
    private val notifications = Notifications()

    fun initWithContext(context: Context, appId: String) {
        this.context = context
        this.appId = appId
    }

    fun getNotifications() = notifications

    companion object {
        @JvmField
        var delegate: PushSdk? = null

        @JvmStatic
        fun instance() = delegate ?: PushSdk().also { delegate = it }
    }
}
