package zyx.unico.sdk.basic

/** State of a list or request load. */
enum class LoadStatus {
    IDLE, LOADING, SUCCESS, FAILURE
}

/** True while a load runs. */
fun isRefreshing(status: LoadStatus?): Boolean = status == LoadStatus.LOADING

@JvmName("isRefreshingOf")
fun LoadStatus?.isRefreshing(): Boolean = isRefreshing(this)

@get:JvmName("refreshing")
val LoadStatus?.isRefreshing: Boolean get() = isRefreshing(this)
