/*
 * Holds a lateinit ManagerFunctions, which throws UninitializedPropertyAccessException if read
 * before it is assigned.
 */
package config

import managerfunctions.ManagerFunctions

class ConfigModule {
    lateinit var managerFunctions: ManagerFunctions
}
