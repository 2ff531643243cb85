/*
 * Wraps three dynamic-post requests (adding a comment, praising and deleting a comment) and turns
 * each success into a local broadcast that carries the dynamicId and the result as JSON. Screens
 * that show the dynamic can then update without holding a reference to the caller. Only comment
 * creation shows a loading dialog, and it closes on success or failure. The praise and delete
 * calls show nothing and broadcast nothing when they fail.
 */
package zyx.unico.sdk.main.dynamic

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.ApiService2
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.circle.DynamicComment
import zyx.unico.sdk.bean.circle.DynamicPraise
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.dialog.loading.LoadingDialog

object DynamicHelper {

    /**
     * Uses the passed-in api2 rather than the imported one, and forwards commentId unchanged,
     * including null. The context must be able to show a dialog.
     */
    fun requestComment(context: Context, api2: ApiService2, dynamicId: Int, commentType: Int, content: String, commentId: Int?) {
        LoadingDialog.Builder(context).create().apply {
            show()
            api2.dynamicCreateCommentNew(dynamicId, commentType, content, commentId, object : ApiRespListener<DynamicComment>() {
                override fun onSuccess(t: DynamicComment) {
                    // The dialog is closed before receivers of "actionDynamicComment" react to the
                    // new comment.
                    dismiss()
                    LocalBroadcastManager.getInstance(Util.getAppContext())
                        .sendBroadcast(
                            Intent("actionDynamicComment")
                            .putExtra("dynamicId", dynamicId)
                            .putExtra("commentBean", Util.toJson(t))
                        )
                }

                override fun onFailure(e: Throwable) {
                    // The base listener's failure handling runs first, then the dialog is closed
                    // so it does not stay on screen.
                    super.onFailure(e)
                    dismiss()
                }
            })
        }
    }

    fun requestDynamicPraise(dynamicId: Int, type: Int) {
        api2.dynamicPraiseNew(dynamicId, type, object : ApiRespListener<DynamicPraise>() {
            override fun onSuccess(t: DynamicPraise?) {
                // A null praise result sends no broadcast at all.
                if (t == null) return

                LocalBroadcastManager.getInstance(Util.getAppContext())
                    .sendBroadcast(
                        Intent("actionDynamicDetailsLike")
                            .putExtra("dynamicId", dynamicId)
                            .putExtra("praiseBean", Util.toJson(t))
                    )
            }
        })
    }

    fun requestDeleteComment(dynamicComment: DynamicComment,dynamicId: Int){
        // Only the comment id goes to the server, but the whole comment bean is serialized into
        // the broadcast so receivers can tell which entry to remove.
        api2.dynamicDeleteCommentNew(dynamicComment.id,object :ApiRespListener<Any>(){
            override fun onSuccess(t: Any?) {
                LocalBroadcastManager.getInstance(Util.getAppContext())
                    .sendBroadcast(
                        Intent("actionDynamicCommentDelete")
                            .putExtra("dynamicId", dynamicId)
                            .putExtra("deleteCommentBean", Util.toJson(dynamicComment))
                    )            }
        })
    }
}
