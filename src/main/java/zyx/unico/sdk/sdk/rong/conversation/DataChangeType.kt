/*
 * The kind of change passed to conversation listeners: a conversation first seen, changed or
 * removed.
 */
package zyx.unico.sdk.sdk.rong.conversation

enum class DataChangeType { ADDED, UPDATE, REMOVED }
