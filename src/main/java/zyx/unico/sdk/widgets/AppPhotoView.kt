/*
 * Shows zoomable images and shrinks bitmaps that exceed a limit taken from the GL maximum texture
 * size before they reach the hardware layer. setImageDrawable works out a scale factor. When
 * scaling is needed, the copy is made on the IO thread and applied on the UI thread, and
 * scalingDrawable, loadingBitmap and resourcesChanged decide whether that result is still wanted.
 * onDraw applies any pending tempDrawable before drawing.
 */
package zyx.unico.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.opengl.EGL14
import android.opengl.GLES10
import android.util.AttributeSet
import com.github.chrisbanes.photoview.PhotoView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import kotlin.math.min
import zyx.unico.sdk.tools.Util

class AppPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PhotoView(context, attrs, defStyleAttr) {
    /**
     * True while a scaled copy is being made; any setImageDrawable call during that time sets
     * resourcesChanged, which stops that copy from being shown.
     */
    internal var loadingBitmap = false
    internal var resourcesChanged = false
    private var tempDrawable: Drawable? = null
    // The drawable whose scaled copy is being made; only the latest one is shown.
    private var scalingDrawable: Drawable? = null

    /**
     * Draws through a hardware layer, and setImageDrawable caps bitmap sizes with the limit below.
     */
    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        tempDrawable?.let {
            tempDrawable = null
            setImageDrawable(it)
        }

        super.onDraw(canvas)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        if (loadingBitmap) {
            resourcesChanged = true
        }
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap

            if (bitmap == null) {
                super.setImageDrawable(drawable)
                return
            }

            // A limit of 0 means it could not be read, so nothing is scaled. Otherwise the ratio
            // to the limit is multiplied by 0.992 to land just below it. For example, with a limit
            // of 2048 and a 4000x1000 bitmap, only the width exceeds it, giving 2048 / 4000 *
            // 0.992 = 0.507904, or roughly 2032 pixels wide.
            val scale = when {
                hardwareDrawBitmapMaxSize != 0 -> {
                    when {
                        (bitmap.width > hardwareDrawBitmapMaxSize && bitmap.height > hardwareDrawBitmapMaxSize) -> {
                            min(
                                hardwareDrawBitmapMaxSize.toFloat() / bitmap.width * 0.992f,
                                hardwareDrawBitmapMaxSize.toFloat() / bitmap.height * 0.992f
                            )
                        }

                        bitmap.width > hardwareDrawBitmapMaxSize -> {
                            hardwareDrawBitmapMaxSize.toFloat() / bitmap.width * 0.992f
                        }

                        bitmap.height > hardwareDrawBitmapMaxSize -> {
                            hardwareDrawBitmapMaxSize.toFloat() / bitmap.height * 0.992f
                        }

                        else -> {
                            1f
                        }
                    }
                }

                else -> {
                    1f
                }
            }

            // Comparing exactly with 1f works because each no-scale branch returns the literal 1f,
            // while every computed scale is below 0.992.
            when (scale) {
                1f -> {
                    super.setImageDrawable(drawable)
                }

                else -> {
                    // Resetting resourcesChanged here means only calls made after this point can
                    // cancel the result.
                    resourcesChanged = false
                    loadingBitmap = true
                    scalingDrawable = drawable

                    Util.runOnIOThread {
                        val scaledBitmap = try {
                            scaleBitmap(bitmap, scale)
                        } catch (_: Throwable) {
                            null
                        }

                        Util.runOnUIThread {
                            // Only the last drawable sent for scaling may apply its result or
                            // clear loadingBitmap, so an older job that finishes late does
                            // nothing. If the copy failed or another image was set in the
                            // meantime, nothing from this job is shown.
                            if (scalingDrawable === drawable) {
                                if (!resourcesChanged && scaledBitmap != null) {
                                    // Calls the superclass directly, so the scaled drawable is not
                                    // scaled again and does not set resourcesChanged.
                                    super.setImageDrawable(BitmapDrawable(resources, scaledBitmap))
                                }
                                loadingBitmap = false
                            }
                        }
                    }
                }
            }
        } else {
            super.setImageDrawable(drawable)
        }
    }

    private fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    companion object {
        @Deprecated("")
        val hardwareDrawBitmapMaxSize by lazy {
            getHardwareBitmapMaxSize()
        }

        /**
         * Creates a throwaway 64x64 pbuffer surface and a GLES 1 context just to query
         * GL_MAX_TEXTURE_SIZE, then releases them. Returns 0 when no matching config exists, which
         * turns scaling off.
         */
        private fun getHardwareBitmapMaxSize(): Int {
            val egl = EGLContext.getEGL() as EGL10

            val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)

            val version = IntArray(2)
            egl.eglInitialize(display, version)

            // RGB color buffer, level 0, pbuffer surface
            val totalConfigurations = intArrayOf(EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER, EGL10.EGL_LEVEL, 0, EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE)
            val configurationsList = arrayOfNulls<EGLConfig>(1)
            val configurationsCount = IntArray(1)
            egl.eglChooseConfig(display, totalConfigurations, configurationsList, 1, configurationsCount)

            if (configurationsCount[0] == 0) {
                return 0
            }

            val configuration = configurationsList[0]

            val attributeList = intArrayOf(
                EGL10.EGL_WIDTH,
                64,
                EGL10.EGL_HEIGHT,
                64,
                EGL10.EGL_NONE
            )
            val surface = egl.eglCreatePbufferSurface(display, configuration, attributeList)

            val contextAttrs = intArrayOf(
                EGL14.EGL_CONTEXT_CLIENT_VERSION,
                1,
                EGL10.EGL_NONE
            )
            val context = egl.eglCreateContext(
                display, configuration, EGL10.EGL_NO_CONTEXT,
                contextAttrs
            )
            egl.eglMakeCurrent(display, surface, surface, context)

            val textureSize = IntArray(1)
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, textureSize, 0)

            egl.eglMakeCurrent(
                display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT
            )
            egl.eglDestroySurface(display, surface)
            egl.eglDestroyContext(display, context)
            egl.eglTerminate(display)

            // Returns a quarter of the reported maximum; for example, 8192 becomes 2048.
            return (textureSize[0] / 4)
        }
    }
}
