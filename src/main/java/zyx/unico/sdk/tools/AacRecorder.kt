package zyx.unico.sdk.tools

import android.media.MediaRecorder
import java.io.File

/** A recorder of the microphone into file as AAC, already recording. */
fun startAacRecorder(file: File) = MediaRecorder().apply {
    setAudioSource(MediaRecorder.AudioSource.MIC)
    setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
    setOutputFile(file.absolutePath)
    prepare()
    start()
}
