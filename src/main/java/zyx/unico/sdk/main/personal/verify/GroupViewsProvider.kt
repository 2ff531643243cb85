/*
 * Supplies, each time it is invoked, the four group-related views from the activity's binding as
 * one array.
 */
package zyx.unico.sdk.main.personal.verify

import android.view.View

internal class GroupViewsProvider(private val activity: RealNameAuthActivity) : () -> Array<View> {

    override fun invoke(): Array<View> {
        return arrayOf(activity.binding.layGroup, activity.binding.groupLine, activity.binding.groupText, activity.binding.editGroup)
    }
}
