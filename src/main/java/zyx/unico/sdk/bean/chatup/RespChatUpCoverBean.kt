/*
 * Concrete subclass that fixes BaseResponseBean's payload type as a list of ChatUpCoverBean.
 */
package zyx.unico.sdk.bean.chatup

import zyx.unico.sdk.basic.BaseResponseBean

class RespChatUpCoverBean : BaseResponseBean<List<ChatUpCoverBean>>()
