/*
 * PUT is a stateless singleton that implements RequestMethod and adds no members.
 */
package zyx.unico.sdk.basic

object PUT : RequestMethod
