/*
 * Concrete subclass that fixes BaseResponseBean's payload type as a single RandomChatUp object.
 */
package zyx.unico.sdk.bean.chatup

import zyx.unico.sdk.basic.BaseResponseBean

class RespRandomChatUp : BaseResponseBean<RandomChatUp>()
