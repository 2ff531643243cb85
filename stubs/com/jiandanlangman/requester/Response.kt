// Stand-in for the request library com.jiandanlangman.requester: what a request hands back, and
// how it ended.
package com.jiandanlangman.requester

enum class ErrorCode {
    NO_ERROR,
    /** No connection, a refused one, or an HTTP status other than 2xx. */
    NETWORK_ERROR,
    /** The body is not JSON of the requested type. */
    PARSE_ERROR
}

/**
 * responseData is the body as received (empty when none arrived). parsedData is that body parsed
 * into the requested type; when it cannot be, it is the type parsed from "{}", so its fields hold
 * their defaults.
 */
class Response<T : ParsedData>(val requestErrorCode: ErrorCode, val responseData: String, val parsedData: T)
