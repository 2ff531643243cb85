/*
 * Draws small badge bitmaps (gender and age, levels, VIP, tags, couple labels) by stretching
 * mipmap drawables and drawing text onto fixed-size canvases, and appends them to a Spanny as
 * VerticalImageSpan images. Each Spanny extension checks its input, appends a bracketed
 * placeholder string carrying the image span, then a space, and returns the same Spanny so calls
 * can chain. Fixed badges are kept in nullable fields and built on first use. Badges that depend
 * on a parameter go into LruCaches keyed by that parameter, while level badges and the free-chatup
 * icon are drawn anew on every call. Every cache lives in this singleton and is shared by all
 * callers, and two helpers choose nickname text colours from noble and VIP levels.
 */
package zyx.unico.sdk.main.personal.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ForegroundColorSpan
import android.util.LruCache

import zyx.unico.sdk.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.Spanny
import zyx.unico.sdk.widgets.VerticalImageSpan

/**
 * 用于借助VerticalImageSpan为Spanny的string提供用户自定义的图片
 */
object UserInfoSpanUtil {
    /**
     * Default textAlign is LEFT, so the x passed to drawText marks where the age digits start;
     * used only by provideGenderAgeSpan2.
     */
    private val paintGenderAge: Paint by lazy {
        Paint(Paint.FAKE_BOLD_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
            textSize = Util.dpToPx(10).toFloat()
            color = Util.getColor("#f3f3f3")
        }
    }

    /**
     * Both values are required; if either is null the Spanny is returned unchanged. The
     * placeholder text is what the image span covers, and the trailing space keeps the next badge
     * apart.
     */
    fun Spanny.appendGenderAgeSpan(
        context: Context,
        gender: Int?,
        age: Int?
    ): Spanny {
        if (gender != null && age != null) {
            append("[g:${gender}#a:${age}]", VerticalImageSpan(context, provideGenderAgeSpan2(gender, age)))
            append(" ")
        }
        return this
    }
    /**
     * Each field holds one shared bitmap, filled by its provider on the first call and returned
     * as-is afterwards; null means not built yet.
     */
    private var roomManage: Bitmap? = null
    private var realPerson: Bitmap? = null
    private var levelMore: Bitmap? = null
    private var superFate: Bitmap? = null
    private var userVip: Bitmap? = null
    private var userSVip: Bitmap? = null
    private var userIOS: Bitmap? = null
    private var groupMemberCount: Bitmap? = null
    /**
     * The default sizeOf counts each entry as 1, so up to 50 distinct gender/age pairs stay cached
     * before the least recently used is dropped.
     */
    private val genderAges = LruCache<String, Bitmap>(50)       //TODO 尺寸待调整
    /**
     * The badge is drawn from financeLevel through provideMemberLevelSpan, which creates a new
     * bitmap on every call; a null financeLevel appends nothing.
     */
    fun Spanny.appendLevelSpan(
        context: Context,
        gender: Int?,
        memberLevel: Int?,
        financeLevel: Int?
    ): Spanny {
        if (financeLevel != null) {
            append("[fLv${financeLevel}]", VerticalImageSpan(context, provideMemberLevelSpan(financeLevel)))
            append(" ")
        }
        return this
    }

    fun Spanny.appendSuperFateSpan(
        context: Context,
        superFateTag: Int?
    ): Spanny {
        // Only the value 1 shows the badge; null, 0 or any other value append nothing.
        if (superFateTag != null && superFateTag == 1) {
            append("[sf]", VerticalImageSpan(context, provideSuperFateSpan()))
            append(" ")
        }
        return this
    }

    fun Spanny.appendVipSpan(
            context: Context,
            vipFlag: Int?
    ): Spanny {
        // vipFlag 2 gets the SVIP badge, and 1, 3, 4 and 5 share the plain VIP badge; null, 0 and
        // any other value append nothing.
        if (vipFlag == 2) {
            append("[sVip]", VerticalImageSpan(context, provideUserSVipSpan()))
            append(" ")
        }else if (vipFlag == 1 || vipFlag == 3 || vipFlag == 4 || vipFlag == 5){
            append("[vip]", VerticalImageSpan(context, provideUserVipSpan()))
            append(" ")
        }
        return this
    }

    fun Spanny.appendIOSSpan(
            context: Context,
            isIOS: Boolean?
    ): Spanny {
        // Only an explicit true adds the badge; null and false are treated alike.
        if (isIOS == true) {
            append("[IOS]", VerticalImageSpan(context, provideUserIOSSpan()))
            append(" ")
        }
        return this
    }

    fun Spanny.appendRealPersonSpan(
        context: Context,
        realPersonStatus: Int?
    ): Spanny {
        // Only status 1 adds the badge.
        if (realPersonStatus != null && realPersonStatus == 1) {
            append("[rp]", VerticalImageSpan(context, provideRealPersonSpan()))
            append(" ")
        }
        return this
    }

    fun Spanny.appendVipLvSpan(
        context: Context,
        vipLv: Int?
    ): Spanny {
        // provideUserVipLvSpan returns null only for null, negative or 0, so after the > 0 check
        // the non-null assertion holds.
        if (vipLv != null && vipLv > 0) {
            append("[vip${vipLv}]", VerticalImageSpan(context, provideUserVipLvSpan(vipLv)!!))
            append(" ")
        }
        return this
    }

    fun Spanny.appendSHSpan(
        context: Context,
        shLv: Int?
    ): Spanny {
        // provideSHLvSpan returns null only for a null level, so the assertion holds once shLv is
        // checked non-null.
        if (shLv != null && shLv > 0) {
            append("[shLv${shLv}]", VerticalImageSpan(context, provideSHLvSpan(shLv)!!))
            append(" ")
        }
        return this
    }

    /**
     * Cache for provideAiSpan; one bitmap serves every positive userType.
     */
    private var aiBitmap:Bitmap? = null
    fun Spanny.appendAiSpan(
        context: Context,
        userType: Int?
    ): Spanny {
        // Any positive userType gets the same badge; only the placeholder text carries the actual
        // value.
        if (userType != null && userType > 0) {
            append("[vg:${userType}]", VerticalImageSpan(context, provideAiSpan()))
            append(" ")
        }
        return this
    }

    fun Spanny.appendFlagSpan(
        context: Context,
        value: String?,
        withBlank:Boolean = true
    ): Spanny {
        // Empty or null text adds nothing. Passing withBlank = false omits the trailing space, for
        // example when the tag ends the line.
        if (value != null && value.isNotEmpty()) {
            append("[gh:${value}]", VerticalImageSpan(context, provideFlagSpan(value)))
            if (withBlank) {
                append(" ")
            }
        }
        return this
    }

    //性别年龄标签
    fun provideGenderAgeSpan2(gender:Int, age:Int):Bitmap {
        // For gender 1 and age 25 the key is "dynamic_1_25"; a hit returns the same bitmap object
        // every span shares.
        val spanKey = "dynamic_${gender}_${age}"
        var span = genderAges[spanKey]
        if (span != null) return span
        // Only gender 1 picks the boy background; 0, 2 or any other value gets the girl
        // background.
        val drawable = if(gender==1) Util.getDrawable(R.mipmap.img_home_item_boy)!! else Util.getDrawable(R.mipmap.img_home_item_girl)!!
        // The drawable is stretched over the whole 33x14dp canvas by setBounds, whatever its
        // intrinsic size.
        span = Bitmap.createBitmap( Util.dpToPx(33), Util.dpToPx(14), Bitmap.Config.ARGB_4444)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)

        // Two-digit ages (10 and up) start at 17dp and one-digit ages at 18dp. The text is
        // left-aligned, so this shifts longer numbers left.
        if (age>=10){
            // The baseline sits 11dp from the top of the 14dp badge.
            can.drawText(age.toString(), Util.dpToPx(17) + 0f, Util.dpToPx(11).toFloat(), paintGenderAge)
        }else{
            can.drawText(age.toString(), Util.dpToPx(18) + 0f, Util.dpToPx(11).toFloat(), paintGenderAge)
        }

        // Stored only after drawing, so a cached bitmap is always complete.
        genderAges.put(spanKey, span)
        return span
    }

    private fun provideSuperFateSpan():Bitmap {
        var span = superFate
        if (span != null) return span
        val drawable = Util.getDrawable(R.mipmap.super_fate_tag)!!
        // Same build-once pattern as the other fixed badges, at 50x14dp.
        span = Bitmap.createBitmap( Util.dpToPx(50), Util.dpToPx(14), Bitmap.Config.ARGB_4444)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        superFate = span
        return span
    }

    fun provideRealPersonSpan():Bitmap {
        var span = realPerson
        if (span != null) return span
        val drawable = Util.getDrawable(R.mipmap.person_real)!!
        span = Bitmap.createBitmap( Util.dpToPx(37), Util.dpToPx(14), Bitmap.Config.ARGB_4444)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        realPerson = span
        return span
    }

    fun levelMoreSpan():Bitmap {
        var span = levelMore
        if (span != null) return span
        val drawable = Util.getDrawable(R.mipmap.level_more_icon)!!
        // At 17dp this badge is taller than the 14dp badges around it.
        span = Bitmap.createBitmap( Util.dpToPx(74), Util.dpToPx(17), Bitmap.Config.ARGB_4444)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        levelMore = span
        return span
    }

    //用户vip
    fun provideUserVipSpan():Bitmap {
        var span = userVip
        if (span != null) return span
        val drawable = Util.getDrawable(R.mipmap.user_vip_icon)!!
        span = Bitmap.createBitmap( Util.dpToPx(24), Util.dpToPx(14), Bitmap.Config.ARGB_4444)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        userVip = span
        return span
    }

    //用户Svip
    fun provideUserSVipSpan():Bitmap {
        var span = userSVip
        if (span != null) return span
        val drawable = Util.getDrawable(R.mipmap.user_svip_icon)!!
        span = Bitmap.createBitmap( Util.dpToPx(30), Util.dpToPx(14), Bitmap.Config.ARGB_4444)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        userSVip = span
        return span
    }

    //用户IOS
    fun provideUserIOSSpan():Bitmap {
        var span = userIOS
        if (span != null) return span
        val drawable = Util.getDrawable(R.mipmap.person_ios)!!
        // Square 14x14dp badge, built once and reused.
        span = Bitmap.createBitmap( Util.dpToPx(14), Util.dpToPx(14), Bitmap.Config.ARGB_4444)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        userIOS = span
        return span
    }

    private var sh1:Bitmap? = null
    private var sh2:Bitmap? = null
    private var sh3:Bitmap? = null
    //sh等级图标，按等级缓存
    private fun provideSHLvSpan(shLv:Int?):Bitmap? {
        // The slot read here must match the one written below, or a later call would miss the
        // cached bitmap.
        if (shLv == null) return null
        var span = when (shLv) {
            1 -> sh1
            2 -> sh2
            else -> sh3
        }
        if (span != null) return span
        // Level 1 draws sh_chat_3 and level 2 draws sh_chat_2. Every other level, including 3, 7
        // or 0, draws sh_chat_1 and shares the sh3 slot.
        val drawable = Util.getDrawable(when (shLv) {
            1 -> R.mipmap.sh_chat_3
            2 -> R.mipmap.sh_chat_2
            else -> R.mipmap.sh_chat_1
        })!!
        span = Bitmap.createBitmap( Util.dpToPx(14), Util.dpToPx(14), Bitmap.Config.ARGB_4444)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        when(shLv) {
            1 -> sh1 = span
            2 -> sh2 = span
            else -> sh3 = span
        }
        return span
    }

    private val groupLvs = LruCache<String, Bitmap>(15)

    //标签文字与边框画笔
    private val ghPaint:Paint by lazy {
        Paint(Paint.FAKE_BOLD_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
            textSize = Util.dpToPx(9).toFloat()
            color = 0xFF0A9CFE.toInt()
            textAlign = Paint.Align.CENTER
        }
    }
    /**
     * STROKE style with a 1dp width, so drawRect draws only the frame around the tag.
     */
    private val borderPaint:Paint by lazy {
        Paint(Paint.FAKE_BOLD_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
            textSize = Util.dpToPx(9).toFloat()
            color = 0xFF0A9CFE.toInt()
            strokeWidth = Util.dpToPx(1).toFloat()
            style = Paint.Style.STROKE
        }
    }
    /**
     * Width is 4dp of padding, plus the measured text width, plus 4dp more. At density 2 with 30px
     * of text that is 8 + 30 + 8 = 46px, and toInt drops any fraction. Height is fixed at 14dp.
     */
    private fun provideFlagSpan(value:String):Bitmap {
        // ghLruCache is declared further down but is set during object initialisation, before any
        // method here can run.
        var span = ghLruCache[value]
        if (span != null) return span
        val halfPadding = Util.dpToPx(4)
        val w = halfPadding + ghPaint.measureText(value) + halfPadding
        val h = Util.dpToPx(14)
        span = Bitmap.createBitmap( w.toInt(), h, Bitmap.Config.ARGB_4444)
        val can = Canvas(span)
        // ghPaint is centre-aligned, so half the width centres the text. The baseline is 10dp
        // down.
        val x = w / 2f
        val y = Util.dpToPx(10f).toFloat()
        can.drawText(value, x, y, ghPaint)
        can.drawRect(0f, 0f, w, h.toFloat(), borderPaint)
        ghLruCache.put(value, span)
        return span
    }

    /**
     * Not cached: each call draws a new 12x12dp bitmap. A missing drawable returns null, where the
     * other providers would throw on their non-null assertion.
     */
    fun provideFreeChatupPreSpan(checked: Boolean): Bitmap? {
        val drawable = Util.getDrawable(if (checked) R.mipmap.free_chatup_checked else R.mipmap.free_chatup_uncheck) ?: return null
        val span = Bitmap.createBitmap( Util.dpToPx(12), Util.dpToPx(12), Bitmap.Config.ARGB_4444)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        return span
    }

    //标签图缓存
    private val ghLruCache = object : LruCache<String, Bitmap>(6) {
        override fun sizeOf(key: String, value: Bitmap): Int {
            return 1
        }
        override fun create(key: String): Bitmap? {
            return null
        }
        override fun entryRemoved(evicted: Boolean, key: String, oldValue: Bitmap, newValue: Bitmap?) {
        }
    }
    /**
     * Shared by the member and streamer level badges: 9dp, white, centred on its x.
     */
    private val levelPaint by lazy {
        Paint(Paint.FAKE_BOLD_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
            textSize = Util.dpToPx(9).toFloat()
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }
    }
    private val groupLevelPaint by lazy {
        Paint(Paint.FAKE_BOLD_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
            textSize = Util.dpToPx(10).toFloat()
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }
    }
    /**
     * The background is picked by decade: 25 uses member_level_2029, and 70 or more, as well as
     * negatives, fall to the last drawable. Nothing is cached, so each call allocates a 29x14dp
     * ARGB_8888 bitmap.
     */
    fun provideMemberLevelSpan(memberLevel:Int):Bitmap {
        val drawable = when(memberLevel) {
            0 -> Util.getDrawable(R.mipmap.member_level_0)!!
            in 1..9 -> Util.getDrawable(R.mipmap.member_level_0109)!!
            in 10..19 -> Util.getDrawable(R.mipmap.member_level_1019)!!
            in 20..29 -> Util.getDrawable(R.mipmap.member_level_2029)!!
            in 30..39 -> Util.getDrawable(R.mipmap.member_level_3039)!!
            in 40..49 -> Util.getDrawable(R.mipmap.member_level_4049)!!
            in 50..59 -> Util.getDrawable(R.mipmap.member_level_5059)!!
            in 60..69 -> Util.getDrawable(R.mipmap.member_level_6069)!!
            else -> Util.getDrawable(R.mipmap.member_level_7079)!!
        }
        val span = Bitmap.createBitmap( Util.dpToPx(29), Util.dpToPx(14), Bitmap.Config.ARGB_8888)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        val fm = levelPaint.fontMetrics
        // Adding this offset to the canvas middle centres the digits vertically. With top -10 and
        // bottom 3 it is 6.5 - 3 = 3.5, so on a 28px canvas the baseline is 14 + 3.5 = 17.5.
        // can.height / 2 is integer division.
        val von = (fm.bottom - fm.top) / 2 - fm.bottom
        val y = can.height / 2 + von
        // Digits are centred at 19dp, on the right part of the 29dp badge.
        can.drawText(memberLevel.toString(), Util.dpToPx(19).toFloat(), y.toFloat(), levelPaint)
        return span
    }

    /**
     * Same decade mapping, canvas and text layout as provideMemberLevelSpan, using the streamer
     * drawables; also built fresh on each call.
     */
    fun provideStreamerLevelSpan(streamerLevel:Int):Bitmap {
        val drawable = when(streamerLevel) {
            0 -> Util.getDrawable(R.mipmap.streamer_level_0)!!
            in 1..9 -> Util.getDrawable(R.mipmap.streamer_level_0109)!!
            in 10..19 -> Util.getDrawable(R.mipmap.streamer_level_1019)!!
            in 20..29 -> Util.getDrawable(R.mipmap.streamer_level_2029)!!
            in 30..39 -> Util.getDrawable(R.mipmap.streamer_level_3039)!!
            in 40..49 -> Util.getDrawable(R.mipmap.streamer_level_4049)!!
            in 50..59 -> Util.getDrawable(R.mipmap.streamer_level_5059)!!
            in 60..69 -> Util.getDrawable(R.mipmap.streamer_level_6069)!!
            else -> Util.getDrawable(R.mipmap.streamer_level_7079)!!
        }
        val span = Bitmap.createBitmap( Util.dpToPx(29), Util.dpToPx(14), Bitmap.Config.ARGB_8888)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        val fm = levelPaint.fontMetrics
        val von = (fm.bottom - fm.top) / 2 - fm.bottom
        val y = can.height / 2 + von
        can.drawText(streamerLevel.toString(), Util.dpToPx(19).toFloat(), y.toFloat(), levelPaint)
        return span
    }


    /**
     * 14x14dp, built once in ARGB_8888.
     */
    fun liveRoomManageSpan():Bitmap {
        var span = roomManage
        if (span != null) return span
        val drawable = Util.getDrawable(R.mipmap.live_room_manage_icon)!!
        span = Bitmap.createBitmap( Util.dpToPx(14), Util.dpToPx(14), Bitmap.Config.ARGB_8888)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        roomManage = span
        return span
    }

    fun provideAiSpan():Bitmap {
        var span = aiBitmap
        if (span != null) return span
        val drawable = Util.getDrawable(R.mipmap.vgirl_user_icon)!!
        span = Bitmap.createBitmap( Util.dpToPx(57), Util.dpToPx(14), Bitmap.Config.ARGB_4444)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        aiBitmap = span
        return span
    }

    fun homeGroupMemberCountSpan():Bitmap{
        var bitmap = groupMemberCount
        if (bitmap != null) return bitmap
        val drawable = Util.getDrawable(R.mipmap.home_group_count)!!
        // 12x13dp, built once and reused.
        bitmap = Bitmap.createBitmap(Util.dpToPx(12), Util.dpToPx(13), Bitmap.Config.ARGB_8888)
        val can = Canvas(bitmap)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)

        groupMemberCount = bitmap
        return bitmap
    }

    /**
     * Keyed by level, up to 10 entries.
     */
    private val userVipLv = LruCache<Int, Bitmap>(10)       //TODO 尺寸待调整
    /**
     * Null, negative and 0 return null, and level 0 is never cached. Levels 6 and up share the
     * guowang drawable but are cached under separate keys, so level 9 stores its own copy.
     */
    fun provideUserVipLvSpan(lv:Int?):Bitmap? {
        if (lv == null) return null
        if (lv < 0) return null
        var span = userVipLv[lv]
        if (span != null) return span
        val drawable = when(lv) {
            0 -> return null
            1 -> Util.getDrawable(R.mipmap.vip_qishi)!!
            2 -> Util.getDrawable(R.mipmap.vip_zijue)!!
            3 -> Util.getDrawable(R.mipmap.vip_bojue)!!
            4 -> Util.getDrawable(R.mipmap.vip_houjue)!!
            5 -> Util.getDrawable(R.mipmap.vip_gongjue)!!
            6 -> Util.getDrawable(R.mipmap.vip_guowang)!!
            else -> Util.getDrawable(R.mipmap.vip_guowang)!!
        }
        // At 43x19dp these badges are larger than the 14dp-high ones.
        span = Bitmap.createBitmap(Util.dpToPx(43), Util.dpToPx(19), Bitmap.Config.ARGB_8888)
        val can = Canvas(span)
        drawable.setBounds(0, 0, can.width, can.height)
        drawable.draw(can)
        userVipLv.put(lv, span)
        return span
    }

    /**
     * Not an extension: it appends to the given Spanny and returns it. Noble 6 and up, 5 and 4
     * colour the name with the same colours as calcUserNickNameSpan. Other levels or null append
     * plain text, and a null or empty name adds nothing.
     */
    fun appendUserNickNameSpan(output: Spanny, nickName: CharSequence?, nobleLv: Int?):Spanny {
        if(nickName==null||nickName.isEmpty()) return output
        if (nobleLv != null) {
            if (nobleLv>=6) return output.append(nickName, ForegroundColorSpan(Util.getColor("#FFBA00")))
            else if (nobleLv==5) return output.append(nickName, ForegroundColorSpan(Util.getColor("#C727F7")))
            else if (nobleLv==4) return output.append(nickName, ForegroundColorSpan(Util.getColor("#EC5630")))
        }
        return output.append(nickName)
    }
    /**
     * Returns a colour string, not a span. A noble level of 4 or more decides first. Otherwise
     * vipLv 1–2, 3, 4 and 5+ each map to a colour, and anything else gives null. With nobleLv 3
     * and vipLv 4 the result is "#FB588D".
     */
    fun calcUserNickNameSpan(nobleLv: Int?, vipLv:Int?):String? {
        if (nobleLv != null) {
            if (nobleLv>=6) return "#FFBA00"
            else if (nobleLv==5) return "#C727F7"
            else if (nobleLv==4) return "#EC5630"
        }
        return when (vipLv) {
            1, 2 -> "#FE1531"
            3 -> "#FE7726"
            4 -> "#FB588D"
            else -> if (vipLv != null && vipLv>=5) "#C35CEE" else null
        }
    }

    private val cpSpanPaint by lazy {
        Paint(Paint.FAKE_BOLD_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
            textSize = Util.dpToPx(8).toFloat()
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }
    }
    /**
     * Holds up to 6 couple labels keyed by "text_cpLv".
     */
    private val chatCpSpan = LruCache<String, Bitmap>(6)
    /**
     * Width is the measured text plus 4dp padding on each side, and height is 12dp. The
     * rounded-rect radius of 30dp is well over the height, so the ends draw as full curves.
     */
    fun provideChatCpSpan(text:String, cpLv: Int):Bitmap {
        val spanKey = "${text}_${cpLv}"
        var span = chatCpSpan[spanKey]
        if (span != null) return span
        val halfTextWidth = cpSpanPaint.measureText(text)/2
        val padding = Util.dpToPx(4)
        val w = halfTextWidth*2 + padding*2
        val h = Util.dpToPx(12)
        span = Bitmap.createBitmap( w.toInt(), h, Bitmap.Config.ARGB_4444)
        val can = Canvas(span)
        val px = Util.dpToPx(30f).toFloat()
        val p = Path().apply {
            addRoundRect(RectF(0f, 0f, span.width.toFloat(), span.height.toFloat()), px, px, Path.Direction.CW)
        }
        // Horizontal gradient from left to right edge. Levels 2 to 5 have their own colour pairs,
        // and every other level, 1 included, uses the last pair.
        val gradient = LinearGradient(0f, 0f, span.width.toFloat(), 0f, when(cpLv) {
            2-> intArrayOf(0xFF754EFF.toInt(), 0xFF9AC1FF.toInt())
            3-> intArrayOf(0xFFB127FF.toInt(), 0xFFFFA2D2.toInt())
            4-> intArrayOf(0xFFFF752C.toInt(), 0xFFFFC97E.toInt())
            5-> intArrayOf(0xFF00BAFF.toInt(), 0xFFFFC237.toInt())
            else -> intArrayOf(0xFFDA54FF.toInt(), 0xFFFFBC44.toInt())
        }, floatArrayOf(0f ,1f), Shader.TileMode.CLAMP)
        val gradientPaint = Paint().apply {
            this.shader = gradient
        }
        can.drawPath(p, gradientPaint)
        // Centre of the text under CENTER alignment; the baseline sits 3dp above the bottom edge.
        val x = halfTextWidth + padding
        val y = (h - Util.dpToPx(3f)).toFloat()
        can.drawText(text, x, y, cpSpanPaint)
        // The level is part of the key, so the same text at two levels gets two bitmaps.
        chatCpSpan.put(spanKey, span)
        return span
    }

    fun Spanny.appendCpSpan(context: Context, cpNick:String?, cpName:String?, cpLv:Int):Spanny {
        // Empty or missing on both sides adds nothing. A null cpNick also returns early even when
        // cpName is set, while an empty cpNick passes and the label becomes cpName alone.
        if (cpName.isNullOrEmpty() && cpNick.isNullOrEmpty()) return this
        if (cpNick == null) return this
        // Up to 3 nickname characters are kept, with ".." marking a cut: cpNick "abcdef" with
        // cpName "x" gives "abc..x".
        val nickHead = cpNick.substring(0, Math.min(3, cpNick.length))
        val cpText = "${nickHead}${if (cpNick.length>3) ".." else ""}${cpName ?: ""}"
        append("[$cpText]", VerticalImageSpan(context, provideChatCpSpan(cpText, cpLv)))
        append(" ")
        return this
    }

}
