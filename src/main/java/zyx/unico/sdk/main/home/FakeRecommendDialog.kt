package zyx.unico.sdk.main.home

import android.app.Dialog
import android.content.Context

/** The dialog of the fake-recommend switch that the shortcut row may hold while it is attached. */
class FakeRecommendDialog(context: Context) : Dialog(context)
