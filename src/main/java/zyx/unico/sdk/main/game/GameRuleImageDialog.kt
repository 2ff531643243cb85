/*
 * A dialog whose only content is an image that sizes itself to the picture's bounds; show loads
 * the url into it, then opens the dialog.
 */
package zyx.unico.sdk.main.game

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

/** A game's rules, which the server gives as one picture. */
class GameRuleImageDialog(context: Context) : AppCompatDialog(context) {

    private val image = ImageView(context).apply {
        adjustViewBounds = true
        // Keeps 200 dp of height before the picture has loaded.
        minimumHeight = Util.dpToPx(200)
    }

    init {
        setContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun show(url: String) {
        ViewUtil.load(image, url)
        show()
    }
}
