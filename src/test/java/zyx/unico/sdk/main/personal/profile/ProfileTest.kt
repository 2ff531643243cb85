/*
 * Builds profile widgets and adapters directly, or launches the profile activity against a local
 * Backend, and checks rendered pixels, chip text and colours, layout bounds and page counts. All
 * tests share one application context and a detached FrameLayout that serves only as the parent
 * when view holders are inflated. The screen test registers a canned member/userInfo answer before
 * it starts the activity. It stops that backend in a finally block, so a failing assertion still
 * releases it.
 */
package zyx.unico.sdk.main.personal.profile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.UserHobbyInfo
import zyx.unico.sdk.bean.UserLabelInfo
import zyx.unico.sdk.bean.personal.UserInfo
import zyx.unico.sdk.bean.personal.UserInfoPhoto
import zyx.unico.sdk.bean.user.giftwall.GiftWallItemInfo
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.profile.UserInfoSpanUtil.appendFlagSpan
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.main.personal.profile.userinfo.adapter.OtherHobbyItemViewHolder
import zyx.unico.sdk.main.personal.profile.userinfo.adapter.OtherlableAdapter
import zyx.unico.sdk.main.personal.profile.userinfo.adapter.UserGiftWallAdapter
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.UserPicturesLayout
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.Spanny

/** What a profile shows: badges, label and hobby chips side by side, the gift wall and the photo pager. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Never attached to a window; createViewHolder only needs it for inflation and layout params.
     */
    private val parent = FrameLayout(context)

    /**
     * Scans columns from left to right and returns the first x where any row differs. If the
     * bitmaps are identical, first throws NoSuchElementException, which also fails the test.
     * Pixels of b are read by a's width and height, so b must be at least as large as a.
     */
    private fun firstDifferentColumn(a: Bitmap, b: Bitmap) =
        (0 until a.width).first { x -> (0 until a.height).any { y -> a.getPixel(x, y) != b.getPixel(x, y) } }

    @Test
    fun twoDigitAgesShareTheirOffsetAndAFlagFitsItsText() {
        // 10 and 11 differ only in their second digit when both start at the two-digit offset.
        val ten = UserInfoSpanUtil.provideGenderAgeSpan2(2, 10)
        val eleven = UserInfoSpanUtil.provideGenderAgeSpan2(2, 11)
        // Every column left of 20dp is identical, so whatever comes before the age and the shared
        // first digit render the same for both values.
        assertTrue(firstDifferentColumn(ten, eleven) > Util.dpToPx(20))
        val spanny = Spanny().appendFlagSpan(context, "WWWWWWWW", false)
        // The paint is rebuilt here with fake bold and 9dp text, so the expected width follows the
        // same measurement the flag span's drawable is checked against.
        val paint = android.graphics.Paint(android.graphics.Paint.FAKE_BOLD_TEXT_FLAG).apply { textSize = Util.dpToPx(9).toFloat() }
        val span = spanny.getSpans(0, spanny.length, android.text.style.ImageSpan::class.java).single()
        // The expected width is 8dp of padding plus the measured text width, truncated to an int,
        // and it must equal the intrinsic width of the single ImageSpan.
        assertEquals((Util.dpToPx(8) + paint.measureText("WWWWWWWW")).toInt(), span.drawable.intrinsicWidth)
    }

    @Test
    fun labelAndHobbyChipsShowTheirNamesInTheirColours() {
        val labels = OtherlableAdapter().apply { set(listOf(UserLabelInfo("爱笑"))) }
        // Binds through the adapter with view type 0 and position 0, so the adapter's own bind
        // path sets the text and colour.
        val label = labels.createViewHolder(parent, 0).also { labels.bindViewHolder(it, 0) }.itemView.findViewById<TextView>(R.id.userBaseItemValue)
        assertEquals("爱笑", label.text)
        // Colours are compared as packed ARGB ints, so an alpha difference also fails.
        assertEquals(Color.parseColor("#719CFD"), label.currentTextColor)
        val hobby = OtherHobbyItemViewHolder(parent).apply { bind(UserHobbyInfo("读书", 3)) }.itemView.findViewById<TextView>(R.id.userBaseItemValue)
        assertEquals("读书", hobby.text)
        assertEquals(-0x924c7c, hobby.currentTextColor)
    }

    @Test
    fun aProfilesChipsSitSideBySide() {
        val backend = Backend()
        backend.answers["member/userInfo"] = """{"code":0,"data":{"id":3,"labelList":[{"labelName":"爱笑"},{"labelName":"温柔"}],"giftWallList":[{"giftName":"玫瑰","giftGetCount":1},{"giftName":"跑车","giftGetCount":2}]}}"""
        // setup() runs create, start and resume; the memberId extra 3 matches the id in the canned
        // answer.
        val screen = Robolectric.buildActivity(UserInfoNewActivity::class.java, Intent(context, UserInfoNewActivity::class.java).putExtra("memberId", 3)).setup().get()
        try {
            listOf(R.id.userInfoLabels, R.id.userInfoGiftWall).forEach { id ->
                val list = await { screen.findViewById<RecyclerView>(id).takeIf { it.childCount == 2 } }
                // The second child ending within the list's width means both items fit side by
                // side in one row.
                assertTrue(list.getChildAt(1).right <= list.width)
            }
        } finally {
            // Stops the backend even when an assertion above throws.
            backend.stop()
        }
    }

    @Test
    fun theGiftWallCountsEachGift() {
        val adapter = UserGiftWallAdapter().apply { set(listOf(GiftWallItemInfo(null, "玫瑰", 3))) }
        val row = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, 0) }.itemView
        assertEquals("x3", row.findViewById<TextView>(R.id.giftCount).text)
    }

    @Test
    fun thePagerHasAPageForEachPhotoOrVideo() {
        val layout = UserPicturesLayout(context)
        layout.bind(UserInfo(infoTopPhoto = listOf(UserInfoPhoto("a.jpg", 0, 1, 1), UserInfoPhoto("b.mp4", 1, 1, 1))))
        assertEquals(2, layout.binding.imageViewPager.adapter!!.count)
    }
}
