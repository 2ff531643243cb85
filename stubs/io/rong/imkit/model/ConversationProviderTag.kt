// Stand-in for RongCloud IMKit's ConversationProviderTag: names the conversation type a conversation
// provider draws rows for (private by default).
package io.rong.imkit.model

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ConversationProviderTag(val conversationType: String = "private")
