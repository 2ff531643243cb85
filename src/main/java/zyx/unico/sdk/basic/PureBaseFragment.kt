package zyx.unico.sdk.basic

import androidx.fragment.app.Fragment

/** The base of the app's fragments. */
open class PureBaseFragment : Fragment()
