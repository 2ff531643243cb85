// Stand-in for RongCloud IMKit's ProviderTag: names the message type a message provider draws.
package io.rong.imkit.model

import io.rong.imlib.model.MessageContent
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ProviderTag(val messageContent: KClass<out MessageContent>, val showSummaryWithName: Boolean = false)
