/*
 * Shows the notification center error text with a single OK button. The button's listener is null,
 * so it just dismisses the dialog, which is styled with this fragment's theme.
 */
package com.branelor.notification.center.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.branelor.app.R

class NotificationCenterErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(activity, theme)
            .setMessage(R.string.notification_center_error)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
