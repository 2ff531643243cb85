package zyx.unico.sdk.bean.live.lifecycle

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData for events.
 */
class LiveMutableLiveData<T> : MutableLiveData<T>()
