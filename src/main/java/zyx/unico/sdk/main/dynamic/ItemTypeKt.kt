/*
 * Integer codes 1 and 2, visible to Java as static fields of ItemTypeKt.
 */
@file:JvmName("ItemTypeKt")

package zyx.unico.sdk.main.dynamic

const val TYPE_ALL = 1
const val TYPE_FOLLOW = 2
