// Stand-in for RongCloud IMLib's UserInfo: a user's name, portrait and app-defined extra (JSON).
package io.rong.imlib.model

import android.net.Uri

class UserInfo(val userId: String, var name: String?, var portraitUri: Uri?) {
    var extra: String? = null
}
