/*
 * Declares DistrictApi, an interface with no members of its own.
 */
package districtapi

interface DistrictApi
