package zyx.unico.sdk.main.game.mining.widgets

import android.content.Context
import zyx.unico.sdk.main.game.GameRuleImageDialog

/** The mining rules, a picture as the other games' rules are. */
object MiningRuleDialog {

    class Builder(private val context: Context) {
        private var url = ""

        fun setImage(url: String) = apply { this.url = url }

        fun show() = GameRuleImageDialog(context).show(url)
    }
}
