/*
 * Lists the compiled binding classes in the build output and calls each one's static inflate
 * through reflection. Every binding that throws, or is left with a null root or view field,
 * becomes one line of text. Comparing the joined lines to "" makes a single failing assertion
 * print all of them.
 */
package zyx.unico.sdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zyx.unico.sdk.R
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every view binding in the build inflates its layout and finds each of its views; a failure
 * names the binding.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesWithAllItsViews() {
        // The app theme lets layouts resolve their theme attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Reads class files from target/classes relative to the working directory, so the build
        // output must already exist there.
        val bindings = File("target/classes/zyx/unico/sdk/databinding").list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("zyx.unico.sdk.databinding." + it.removeSuffix(".class")) }
        // Keeps a wrong or empty folder from passing with nothing checked.
        assertTrue(bindings.size > 100)
        val failures = bindings.mapNotNull { type ->
            try {
                // Uses the one-argument inflate when the binding has one. Otherwise it calls the
                // two-argument inflate with a ConstraintLayout as the parent.
                val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                    ?.invoke(null, inflater)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, ConstraintLayout(context))
                // A null non-static View field means that view was not found in the inflated
                // layout.
                val empty = type.fields.filter { !Modifier.isStatic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
                    .filter { it.get(binding) == null }.map { it.name }
                if ((binding as ViewBinding).root != null && empty.isEmpty()) null else "${type.simpleName}: $empty"
            } catch (e: Exception) {
                "${type.simpleName}: ${generateSequence<Throwable>(e) { it.cause }.joinToString(" <- ")}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
