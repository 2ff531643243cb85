package zyx.unico.sdk.basic.api

/**
 * The server answered with a code other than 0; respTip is the message it sent with it.
 */
class ServerException(val code: Int, val respTip: String) : Exception("$code: $respTip")
