/*
 * Concrete subclass that fixes BaseResponseBean's payload type as a list of ChatupBean.
 */
package zyx.unico.sdk.bean.chatup

import zyx.unico.sdk.basic.BaseResponseBean

class RespListChatupBean : BaseResponseBean<List<ChatupBean>>()
