package zyx.unico.sdk.bean.hearbeat

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Fixes the payload type of the heartbeat response to HeartbeatInfo through a concrete subclass.
 */
class RespHeartbeatInfo : BaseResponseBean<HeartbeatInfo>()
