// Stand-in for RongCloud IMLib (io.rong.imlib), which no registry serves: the annotation that names
// a message type and says whether the local store keeps it (flag bit 1) and counts it unread (bit 2).
package io.rong.imlib

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class MessageTag(val value: String, val flag: Int = 0) {
    companion object {
        const val ISPERSISTED = 1
        const val ISCOUNTED = 3
    }
}
