/*
 * Dialog base class that remembers the view passed to setContentView, so subclasses can look up
 * the Lifecycle that view belongs to through ViewUtil.getLifecycleOwner. All three setContentView
 * overloads end up recording the view, and getLifecycle returns null until one of them has run.
 */
package zyx.unico.sdk.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import zyx.unico.sdk.tools.ViewUtil

open class LifecycleDialog(context: Context, themeResId: Int) : Dialog(context,themeResId){

    private var contentView: View? = null

    override fun setContentView(layoutResID: Int) {
        // The layout is inflated with no parent and sent through setContentView(view), so it is
        // recorded as the content view like the other overloads.
        val view = LayoutInflater.from(context).inflate(layoutResID, null)
        setContentView(view)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        contentView = view
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        this.contentView = view
    }

    protected fun getLifecycle(): Lifecycle?{
        // Returns null if no content view is set or if ViewUtil finds no owner for it.
        return contentView?.let { ViewUtil.getLifecycleOwner(it)?.lifecycle }
    }

}
