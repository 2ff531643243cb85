// Stand-in for the FaceUnity beauty-filter renderer, which no public registry serves. A plain
// stand-in: initialising only remembers that it was done.
package com.faceunity

import android.content.Context

object FURenderer {
    var initialized = false
        private set

    @JvmStatic
    fun initFURenderer(context: Context) {
        initialized = true
    }
}
