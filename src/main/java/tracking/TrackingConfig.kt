/*
 * Wraps the AppInfo it is given and declares no behavior.
 */
package tracking

import platform.AppInfo

class TrackingConfig(val appInfo: AppInfo)
