/*
 * Fills a ConfigModule's lateinit managerFunctions, and reading that field before this call
 * throws.
 */
package common

import config.ConfigModule
import managerfunctions.ManagerFunctions

object ManagerFunctionsInjector {
    @JvmStatic
    fun inject(module: ConfigModule, managerFunctions: ManagerFunctions) {
        module.managerFunctions = managerFunctions
    }
}
