package zyx.unico.sdk.tools

import android.media.AudioAttributes
import android.media.SoundPool
import zyx.unico.sdk.R

/**
 * Short game sounds. Touching the object loads them all, so play() later starts at once.
 */
object SoundPoolUtil {

    enum class SoundName(val resId: Int) {
        EGG(R.raw.sound_egg)
    }

    private val soundPool = SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
        .build()

    private val soundIds = SoundName.values().associateWith { soundPool.load(Util.appContext, it.resId, 1) }

    fun play(name: SoundName) {
        soundIds[name]?.let { soundPool.play(it, 1f, 1f, 1, 0, 1f) }
    }
}
