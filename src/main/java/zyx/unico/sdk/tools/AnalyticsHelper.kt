package zyx.unico.sdk.tools

/**
 * Page and step reports: an event with one value, sent as the event's "value" parameter.
 */
object AnalyticsHelper {

    fun report(event: String, value: String) {
        DataRangerHelper.analytics(event, mapOf("value" to value))
    }
}
