// Stand-in for the FaceUnity native wrapper: only its LoadConfig.sLoadedLibrary flag, which the
// app sets by reflection once it has loaded the native libraries itself.
@file:Suppress("ClassName")

package com.faceunity.wrapper

class faceunity {
    object LoadConfig {
        @JvmField
        var sLoadedLibrary = false
    }
}
