/*
 * Holds the API key and enterprise ID as fixed strings in a singleton.
 */
package unnamed

object WhiteLabelConstants {
    val API_KEY = "YOUR_API_KEY"
    val ENTERPRISE_ID = "YOUR_ENTERPRISE_ID"
}
