/*
 * Concrete subclass that fixes BaseResponseBean's payload type as a single TodayChatUpBean object.
 */
package zyx.unico.sdk.bean.chatup

import zyx.unico.sdk.basic.BaseResponseBean

class TodayChatUpBeanResp : BaseResponseBean<TodayChatUpBean>()
