/*
 * Sends the app's server calls and routes each answer to its ApiRespListener. Each endpoint method
 * passes a path, its listener and name-value pairs to post. post builds a Requester POST, adds the
 * params in the order they are written and starts the request. When the answer arrives, post finds
 * a lifecycle from the service's owner. Unless that lifecycle is destroyed, it hands the error
 * code and raw body to the listener's deliver, which parses and dispatches them. api2 and getApi2
 * choose the owner: either none, or a screen or view whose end silences its answers.
 */
package zyx.unico.sdk.basic.api

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jiandanlangman.requester.Requester
import zyx.unico.sdk.basic.BaseResponseBean

/** The service whose answers reach their listeners whatever screen shows. */
val api2 = ApiService2(null)

/**
 * A service whose answers are dropped once owner is destroyed, when owner is a LifecycleOwner or a
 * View of one.
 */
fun getApi2(owner: Any? = null) = if (owner == null) api2 else ApiService2(owner)

/**
 * The receiver of this call is never null, so it always builds a new service owned by the view.
 * Its answers are later checked against the view's context, but only when that context is itself a
 * LifecycleOwner.
 */
fun View.getApi2() = getApi2(this)

/**
 * A FragmentActivity is a LifecycleOwner, so this service's answers are dropped once the activity
 * is destroyed. Each call makes a new service; none is shared or cached.
 */
fun FragmentActivity.getApi2() = getApi2(this)

/**
 * The server's API: each call posts its params to its path on the API host (Constants.routing)
 * and hands the answer to its listener.
 */
class ApiService2(private val owner: Any?) {

    // account
    fun selfInfo(memberId: Int? = null, listener: ApiRespListener<*>) = post("member/selfInfo", listener, "memberId" to memberId)
    // Every endpoint returns Unit straight away, and its result only ever reaches the listener.
    // The pairs go to post in the order written, and the request is started before the method
    // returns.
    fun thirdBindPhone(phone: String, smsCode: String, listener: ApiRespListener<*>) = post("third/bindPhone", listener, "phone" to phone, "smsCode" to smsCode)
    fun chargeDataV2(listener: ApiRespListener<*>) = post("charge/dataV2", listener)
    fun t1v1VerifyInfo(listener: ApiRespListener<*>) = post("t1v1/verifyInfo", listener)
    // groupId may be null. Like every pair, it goes to addParam as it is and is not left out.
    fun verifyIDCard(realName: String, idCard: String, groupId: String?, listener: ApiRespListener<*>) = post("verify/IDCard", listener, "realName" to realName, "idCard" to idCard, "groupId" to groupId)
    fun memberCheckIdentityVerify(listener: ApiRespListener<*>) = post("member/checkIdentityVerify", listener)
    fun memberUpdateOtherAliasName(memberId: Int, aliasName: String, listener: ApiRespListener<*>) = post("member/updateOtherAliasName", listener, "memberId" to memberId, "aliasName" to aliasName)
    // page and rows are sent unchanged. No method of this service checks or clamps them, so the
    // first page number and the page size are up to the caller.
    fun memberVisitorRecord(page: Int, rows: Int, listener: ApiRespListener<*>) = post("member/visitorRecord", listener, "page" to page, "rows" to rows)
    fun getUserLabelList(listener: ApiRespListener<*>) = post("member/userLabelList", listener)
    fun setUserLabel(labelIds: String, listener: ApiRespListener<*>) = post("member/setUserLabel", listener, "labelIds" to labelIds)
    fun albumImageList(memberId: Int, listener: ApiRespListener<*>) = post("album/imageList", listener, "memberId" to memberId)
    fun uploadHeadImage(imageUrls: String, listener: ApiRespListener<*>) = post("album/uploadHeadImage", listener, "imageUrls" to imageUrls)
    fun updateHeadImage(imageIds: String, delImageIds: String, listener: ApiRespListener<*>) = post("album/updateHeadImage", listener, "imageIds" to imageIds, "delImageIds" to delImageIds)
    // roomNo is a plain Int here. pkContributionList and anchorEndLive take roomNo as String?, and
    // roomFollow2 takes it as Int?. The service converts none of them.
    fun fanMemberList(page: Int, rows: Int, roomNo: Int, listener: ApiRespListener<*>) = post("fan/memberList", listener, "page" to page, "rows" to rows, "roomNo" to roomNo)
    fun intimacyFriendList(page: Int, rows: Int, listener: ApiRespListener<*>) = post("intimacy/friendList", listener, "page" to page, "rows" to rows)
    fun uFileSaveUploadRecord(url: String, listener: ApiRespListener<*>) = post("uFile/saveUploadRecord", listener, "url" to url)

    // invitation
    fun inviteApiInvitationlist(listener: ApiRespListener<*>) = post("inviteApi/invitationlist", listener)
    // This list is asked for by lastId alone, unlike the page and rows lists around it. The caller
    // must carry the position from one answer to the next.
    fun inviteApiChargeIncomeList(lastId: Int, listener: ApiRespListener<*>) = post("inviteApi/chargeIncomeList", listener, "lastId" to lastId)
    fun inviteApiCharmIncomeList(page: Int, rows: Int, listener: ApiRespListener<*>) = post("inviteApi/charmIncomeList", listener, "page" to page, "rows" to rows)
    fun inviteApiCheckBindInviteCode(inviteCode: String, listener: ApiRespListener<*>) = post("inviteApi/checkBindInviteCode", listener, "inviteCode" to inviteCode)
    fun inviteApiGirlBindInviteCode(inviteCode: String, listener: ApiRespListener<*>) = post("inviteApi/girlBindInviteCode", listener, "inviteCode" to inviteCode)
    fun inviteQrCodeUrl(listener: ApiRespListener<*>) = post("inviteApi/qrCodeUrl", listener)

    // wallet, SVIP, tasks
    fun chargeProductList(listener: ApiRespListener<*>) = post("charge/productList", listener)
    // source is nullable here, as in svipBuy, boyTaskList and girlVipBuy. A null source is still
    // handed to addParam.
    fun chargeCreateOrder(productId: Int, source: String?, listener: ApiRespListener<*>) = post("charge/createOrder", listener, "productId" to productId, "source" to source)
    fun svipDetails(listener: ApiRespListener<*>) = post("svip/details", listener)
    fun svipBuy(source: String?, listener: ApiRespListener<*>) = post("svip/buy", listener, "source" to source)
    fun boyTaskList(source: String?, listener: ApiRespListener<*>) = post("task/boyTaskList", listener, "source" to source)
    fun boyTaskReceive(taskId: Int, listener: ApiRespListener<*>) = post("task/boyTaskReceive", listener, "taskId" to taskId)
    fun girlVipDetails(listener: ApiRespListener<*>) = post("vip/girlVipDetails", listener)
    // packageId, payType and source are added in that order. This is the order of the vararg,
    // which post keeps.
    fun girlVipBuy(packageId: Int, payType: Int, source: String?, listener: ApiRespListener<*>) = post("vip/girlVipBuy", listener, "packageId" to packageId, "payType" to payType, "source" to source)
    fun nobleInfo(listener: ApiRespListener<*>) = post("noble/info", listener)
    fun virtualGirlList(listener: ApiRespListener<*>) = post("virtualGirl/list", listener)
    fun virtualGirlSelect(id: Int, listener: ApiRespListener<*>) = post("virtualGirl/select", listener, "id" to id)
    fun bestFriendRank(listener: ApiRespListener<*>) = post("intimacy/bestFriendRank", listener)
    fun signList(listener: ApiRespListener<*>) = post("sign/list", listener)
    fun signIn(listener: ApiRespListener<*>) = post("sign/signIn", listener)
    fun teensSetPwd(pwd: String, type: Int, listener: ApiRespListener<*>) = post("teens/setPwd", listener, "pwd" to pwd, "type" to type)

    // make friends
    fun homeMemberList(type: String, page: Int, rows: Int, listener: ApiRespListener<*>) = post("home/memberList", listener, "type" to type, "page" to page, "rows" to rows)
    fun t1v1GroupInviteCondition(listener: ApiRespListener<*>) = post("t1v1/groupInviteCondition", listener)
    // keyword is sent as given. Nothing here stops an empty or blank search.
    fun memberSearch(keyword: String, listener: ApiRespListener<*>) = post("member/search", listener, "keyword" to keyword)
    fun rankList(listener: ApiRespListener<*>) = post("rank/charmList", listener)
    fun homeTab(listener: ApiRespListener<*>) = post("home/tab", listener)
    fun t1v1FreeVideoInformation(listener: ApiRespListener<*>) = post("t1v1/freeVideoInformation", listener)
    fun inviteApiInvitationInfo(listener: ApiRespListener<*>) = post("inviteApi/invitationInfo", listener)
    fun inviteApiInvitationReceive(listener: ApiRespListener<*>) = post("inviteApi/invitationReceive", listener)

    // start, events, home
    fun versionStartInitSys(type: Int, listener: ApiRespListener<*>) = post("version/startInitSys", listener, "type" to type)
    fun requestAppVersion(listener: ApiRespListener<*>) = post("version/appVersion", listener)
    fun getActivityTipsCommon(listener: ApiRespListener<*>) = post("activity/tipsCommon", listener)
    fun getActivityTipsDouble11(listener: ApiRespListener<*>) = post("activity/tipsDouble11", listener)
    fun getActivityTipsJiKa(listener: ApiRespListener<*>) = post("activity/tipsJiKa", listener)
    fun nationalDayCpList(listener: ApiRespListener<*>) = post("activity/nationalDayCpList", listener)
    fun signGetNewMemberSignAward(listener: ApiRespListener<*>) = post("sign/getNewMemberSignAward", listener)
    fun videoExplore(page: Int, rows: Int, listener: ApiRespListener<*>) = post("video/explore", listener, "page" to page, "rows" to rows)
    // videoId is the only Long among these params. It goes through addParam the same way as the
    // Int values.
    fun videoExploreReport(videoId: Long, type: Int, listener: ApiRespListener<*>) = post("video/exploreReport", listener, "videoId" to videoId, "type" to type)
    // roomNo is Int? here and may be null. The pair is added either way.
    fun roomFollow2(memberId: Int, roomNo: Int?, listener: ApiRespListener<*>) = post("room/follow2", listener, "memberId" to memberId, "roomNo" to roomNo)
    fun roomUnFollow(memberId: Int, listener: ApiRespListener<*>) = post("room/unFollow", listener, "memberId" to memberId)
    fun t1v1AutoGirlInviteRemind(listener: ApiRespListener<*>) = post("t1v1/autoGirlInviteRemind", listener)
    fun apiDestinyMatchMatchEnable(enable: Int, matchType: Int, listener: ApiRespListener<*>) = post("api/destinyMatch/matchEnable", listener, "enable" to enable, "matchType" to matchType)
    fun fakeRecommendEnableUpdate(enable: Int, listener: ApiRespListener<*>) = post("fakeRecommend/enableUpdate", listener, "enable" to enable)
    fun featuredVideoCondition(listener: ApiRespListener<*>) = post("featuredVideo/condition", listener)
    fun preventHarassSet(type: Int, status: Int, listener: ApiRespListener<*>) = post("preventHarass/set", listener, "type" to type, "status" to status)
    // All three values are Ints passed straight through. This service gives none of their numbers
    // a meaning.
    fun t1v1Invite(memberId: Int, callType: Int, source: Int, listener: ApiRespListener<*>) = post("t1v1/invite", listener, "memberId" to memberId, "callType" to callType, "source" to source)
    fun t1v1QuickMatch(callType: Int, listener: ApiRespListener<*>) = post("t1v1/quickMatch", listener, "callType" to callType)
    fun memberFreeVideoInformation(listener: ApiRespListener<*>) = post("member/freeVideoInformation", listener)
    fun callRecord(page: Int, rows: Int, listener: ApiRespListener<*>) = post("t1v1/callRecord", listener, "page" to page, "rows" to rows)
    fun pkUserList(type: Int, search: String, page: Int, rows: Int, listener: ApiRespListener<*>) = post("pk/userList", listener, "type" to type, "search" to search, "page" to page, "rows" to rows)
    fun pkInvite(memberId: Int, listener: ApiRespListener<*>) = post("pk/invite", listener, "memberId" to memberId)
    fun pkContributionList(roomNo: String?, listener: ApiRespListener<*>) = post("pk/contributionList", listener, "roomNo" to roomNo)

    // chat
    fun chatUp(chatMemberId: Int, listener: ApiRespListener<*>) = post("privateChat/chatUp", listener, "chatMemberId" to chatMemberId)
    fun chatUpSetList(type: Int, listener: ApiRespListener<*>) = post("chatUp/setList", listener, "type" to type)
    fun privateChatAnchorRandomChatUp(listener: ApiRespListener<*>) = post("privateChat/anchorRandomChatUp", listener)
    // chatMemberId is a String here but an Int in chatUp, privateChatPrivateDetail and
    // privateChatVChat. Callers must pass it in the form each method asks for.
    fun privateChatIntimacyDeatil(chatMemberId: String, listener: ApiRespListener<*>) = post("privateChat/intimacyDeatil", listener, "chatMemberId" to chatMemberId)
    fun privateChatUnreplyList(page: Int, rows: Int, listener: ApiRespListener<*>) = post("privateChat/unreplyList", listener, "page" to page, "rows" to rows)
    fun privateChatPrivateDetail(chatMemberId: Int, listener: ApiRespListener<*>) = post("privateChat/privateDetail", listener, "chatMemberId" to chatMemberId)
    fun sendCustomerMsg(listener: ApiRespListener<*>) = post("privateChat/sendCustomerMsg", listener)
    fun bannerList(position: Int, memberId: Int, version: Int, listener: ApiRespListener<*>) = post("banner/list", listener, "position" to position, "memberId" to memberId, "version" to version)
    // All four params are required. localMsgId is an Int chosen by the caller and sent as given.
    fun privateChatVChat(chatMemberId: Int, content: String, quickFlag: Int, localMsgId: Int, listener: ApiRespListener<*>) =
        post("privateChat/vChat", listener, "chatMemberId" to chatMemberId, "content" to content, "quickFlag" to quickFlag, "localMsgId" to localMsgId)
    // The ten params are sent in this order. localPath and atContent are the only nullable ones,
    // and they are added even when null.
    fun privateDeduction(msgType: Int, chatMemberId: Int, content: String, localPath: String?, privateType: Int, localMsgId: Int, msgSource: Int, atContent: String?, quickFlag: Int, contentId: Int, listener: ApiRespListener<*>) =
        post("privateChat/privateDeduction", listener, "msgType" to msgType, "chatMemberId" to chatMemberId, "content" to content, "localPath" to localPath, "privateType" to privateType,
            "localMsgId" to localMsgId, "msgSource" to msgSource, "atContent" to atContent, "quickFlag" to quickFlag, "contentId" to contentId)

    // drift bottle, moments, games
    fun scoopBottle(listener: ApiRespListener<*>) = post("bottle/scoop", listener)
    fun getBottleDetail(bottleId: Int, listener: ApiRespListener<*>) = post("bottle/detail", listener, "bottleId" to bottleId)
    fun sendReplyBottle(bottleId: Int, listener: ApiRespListener<*>) = post("bottle/sendReply", listener, "bottleId" to bottleId)
    // contentUrl may be null. bottleType and content are always sent.
    fun throwBottle(bottleType: Int, content: String, contentUrl: String?, listener: ApiRespListener<*>) = post("bottle/throw", listener, "bottleType" to bottleType, "content" to content, "contentUrl" to contentUrl)
    fun getBottleRandomContent(listener: ApiRespListener<*>) = post("bottle/randomContent", listener)
    // commentId may be null, and a null commentId is still added as a param.
    fun dynamicCreateCommentNew(dynamicId: Int, commentType: Int, content: String, commentId: Int?, listener: ApiRespListener<*>) =
        post("dynamic/createCommentNew", listener, "dynamicId" to dynamicId, "commentType" to commentType, "content" to content, "commentId" to commentId)
    fun dynamicPraiseNew(dynamicId: Int, type: Int, listener: ApiRespListener<*>) = post("dynamic/praiseNew", listener, "dynamicId" to dynamicId, "type" to type)
    fun dynamicDeleteCommentNew(commentId: Int, listener: ApiRespListener<*>) = post("dynamic/deleteCommentNew", listener, "commentId" to commentId)
    fun dynamicList(type: Int, page: Int, rows: Int, listener: ApiRespListener<*>) = post("dynamic/list", listener, "type" to type, "page" to page, "rows" to rows)
    fun dynamicCommentList(dynamicId: Int, listener: ApiRespListener<*>) = post("dynamic/commentList", listener, "dynamicId" to dynamicId)
    fun dynamicPublish(content: String, listener: ApiRespListener<*>) = post("dynamic/publish", listener, "content" to content)
    fun eggInfo(listener: ApiRespListener<*>) = post("egg/info", listener)
    // id, sourceType and targetId follow the same order as zpDraw. The game calls below also send
    // sourceType before targetId.
    fun eggDraw(id: Int, sourceType: Int, targetId: Int, listener: ApiRespListener<*>) = post("egg/draw", listener, "id" to id, "sourceType" to sourceType, "targetId" to targetId)
    fun eggRank(listener: ApiRespListener<*>) = post("egg/rank", listener)
    fun eggHistory(rangeType: Int, page: Int, rows: Int, listener: ApiRespListener<*>) = post("egg/history", listener, "rangeType" to rangeType, "page" to page, "rows" to rows)
    fun gameLuckLotterySendMessage(content: String, listener: ApiRespListener<*>) = post("gameLuckLottery/sendMessage", listener, "content" to content)
    fun getGameIsCooling(gameType: Int, listener: ApiRespListener<*>) = post("game/isCooling", listener, "gameType" to gameType)
    fun gameList(sourceType: Int, listener: ApiRespListener<*>) = post("game/list", listener, "sourceType" to sourceType)
    fun gameGuessFist(sourceType: Int, targetId: Int, fist: Int, listener: ApiRespListener<*>) = post("game/guessFist", listener, "sourceType" to sourceType, "targetId" to targetId, "fist" to fist)
    fun gameGuessNumber(sourceType: Int, targetId: Int, number: Int, listener: ApiRespListener<*>) = post("game/guessNumber", listener, "sourceType" to sourceType, "targetId" to targetId, "number" to number)
    fun zpInfo(listener: ApiRespListener<*>) = post("zp/info", listener)
    fun zpDraw(id: Int, sourceType: Int, targetId: Int, listener: ApiRespListener<*>) = post("zp/draw", listener, "id" to id, "sourceType" to sourceType, "targetId" to targetId)
    fun zpPrizeResult(listener: ApiRespListener<*>) = post("zp/prizeResult", listener)
    fun zpWeekRank(listener: ApiRespListener<*>) = post("zp/weekRank", listener)
    fun zpDayGrandPrize(listener: ApiRespListener<*>) = post("zp/dayGrandPrize", listener)
    fun zpHistory(page: Int, rows: Int, listener: ApiRespListener<*>) = post("zp/history", listener, "page" to page, "rows" to rows)
    fun miningInfo(listener: ApiRespListener<*>) = post("mining/info", listener)
    // betAmount is a nullable String rather than a number. The service passes it through
    // untouched.
    fun miningBet(awardId: Int, betAmount: String?, listener: ApiRespListener<*>) = post("mining/bet", listener, "awardId" to awardId, "betAmount" to betAmount)
    fun miningResult(listener: ApiRespListener<*>) = post("mining/result", listener)
    fun miningHistory(page: Int, rows: Int, listener: ApiRespListener<*>) = post("mining/history", listener, "page" to page, "rows" to rows)

    // live
    fun anchorStartLive(listener: ApiRespListener<*>) = post("room/anchorStartLive", listener)
    // roomNo is a nullable String, the same type as in pkContributionList.
    fun anchorEndLive(roomNo: String?, listener: ApiRespListener<*>) = post("room/anchorEndLive", listener, "roomNo" to roomNo)

    // Works the same for every endpoint. It returns once the request has started, and the answer
    // arrives later through the callback given to start.
    private fun post(path: String, listener: ApiRespListener<*>, vararg params: Pair<String, Any?>) {
        // owner also goes to Requester.post itself. The lifecycle check below is this class's own
        // filter on top of that.
        val request = Requester.post(path, owner)
        params.forEach { (name, value) -> request.addParam(name, value) }
        // The answer type given here is the raw BaseResponseBean. This callback uses only the
        // error code and the body text, and deliver parses the body again into the listener's own
        // data type.
        request.start(BaseResponseBean::class.java) {
            // With a View owner, its context is used; any other owner is used as it is; then the
            // result is cast to LifecycleOwner. For example, a null owner gives a null lifecycle,
            // and so does a view whose context is not a LifecycleOwner. An activity owner gives
            // that activity's lifecycle.
            val lifecycle = (((owner as? View)?.context ?: owner) as? LifecycleOwner)?.lifecycle
            // A null lifecycle is not DESTROYED, so the answer is delivered. A destroyed owner
            // drops the answer silently, and the listener gets neither invoke, onSuccess nor
            // onFailure. deliver is package-private in Java and can be reached here because both
            // classes are in the same package.
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) listener.deliver(it.requestErrorCode, it.responseData)
        }
    }
}
