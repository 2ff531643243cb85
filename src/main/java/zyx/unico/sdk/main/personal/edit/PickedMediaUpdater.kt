/*
 * Forwards a picked media URL to UserEditController.requestUpdate and ignores null results.
 */
package zyx.unico.sdk.main.personal.edit

object PickedMediaUpdater : Function1<String?, Unit> {

    override fun invoke(url: String?) {
        if(url != null) UserEditController.requestUpdate(url)
    }

}
