/*
 * Another singleton RequestMethod; being an object, every reference is one instance.
 */
package zyx.unico.sdk.basic

object DEPRECATED_GET_OR_POST : RequestMethod
