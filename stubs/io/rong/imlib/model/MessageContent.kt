// Stand-in for RongCloud IMLib's MessageContent: the body of a message. Each type encodes itself to
// JSON bytes and is rebuilt from them by its (ByteArray) constructor when a message arrives.
package io.rong.imlib.model

import android.os.Parcelable

abstract class MessageContent() : Parcelable {
    @Suppress("UNUSED_PARAMETER")
    constructor(data: ByteArray?) : this()

    abstract fun encode(): ByteArray
}
