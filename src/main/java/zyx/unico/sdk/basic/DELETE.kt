/*
 * Singleton implementing RequestMethod; every reference is the same instance, so identity checks
 * hold.
 */
package zyx.unico.sdk.basic

object DELETE : RequestMethod
