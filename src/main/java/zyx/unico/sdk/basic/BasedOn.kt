/*
 * Declares BasedOn, an interface without members, so implementers gain no methods.
 */
package zyx.unico.sdk.basic

interface BasedOn
