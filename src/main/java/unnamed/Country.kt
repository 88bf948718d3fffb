/*
 * Holds a country's name code, code and full name as immutable values.
 */
package unnamed

class Country(val nameCode: String, val code: String, val fullName: String)
