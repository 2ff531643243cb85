package zyx.unico.sdk.main.personal.account

/**
 * value is sent to the server as busType; keep numbers stable.
 */
enum class HeartbeatMode(val value: Int) {
    Normal(0), //普通
    T1v1Calling(1), // 1v1通话中
    T1v1ReceiverMatching(2), // 1v1接收端正在接收匹配
    T1v1SenderFateMatching(3), // 1v1发送端正在匹配

    LivingAnchor(10), // 直播中 anchor
    LivingUser(11), // 直播中 user
    TpRoom(12); // TP房间
}
