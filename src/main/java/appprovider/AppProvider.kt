/*
 * Holds the Application instance it is given and declares no behavior.
 */
package appprovider

import android.app.Application

class AppProvider(val app: Application)
