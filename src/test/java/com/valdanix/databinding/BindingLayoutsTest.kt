/*
 * Finds every ViewBinding class generated into the app's and SDK's databinding packages, by
 * listing the .class files in those packages' class-path directories. It inflates each one through
 * its static inflate(LayoutInflater) using a single Robolectric FragmentActivity's inflater. It
 * then checks the binding's root and every public non-static View field not marked @Nullable.
 * Failures are collected rather than thrown at once, so one run reports every broken layout.
 */
package com.valdanix.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Nullable
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

/** Every binding class in the build inflates its layout, and finds each view it binds. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private fun bindingClasses(): List<Class<*>> {
        // File(it.toURI()) only lists directories, so the packages must be on the class path as
        // folders; names with '$' are nested classes and are skipped, and forName with false loads
        // each class without initialising it.
        val loader = javaClass.classLoader!!
        return listOf("com.valdanix.databinding", "com.valdanix.sdk.databinding").flatMap { pkg ->
            loader.getResources(pkg.replace('.', '/')).toList().flatMap { File(it.toURI()).list()!!.toList() }
                .filter { it.endsWith("Binding.class") && '$' !in it }.sorted()
                .map { Class.forName("$pkg.${it.removeSuffix(".class")}", false, loader) }
                .filter { ViewBinding::class.java.isAssignableFrom(it) }
        }.distinct()
    }

    @Test
    fun everyBindingInflatesItsLayoutWithAllItsViews() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val inflater: LayoutInflater = activity.layoutInflater
        val classes = bindingClasses()
        // Requiring more than 200 classes keeps a scan that found few or none from passing with
        // nothing checked.
        assertTrue("binding classes found: ${classes.size}", classes.size > 200)
        val failures = mutableListOf<String>()
        for (cls in classes) {
            try {
                // inflate is static, so it is invoked with a null receiver.
                val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                assertNotNull(binding.root)
                // getFields returns only public fields, the ones a binding exposes for its views.
                cls.fields.filter { View::class.java.isAssignableFrom(it.type) && !Modifier.isStatic(it.modifiers) }
                    .filter { !it.isAnnotationPresent(Nullable::class.java) }
                    .forEach { assertNotNull("${cls.simpleName}.${it.name}", it.get(binding)) }
            } catch (e: Throwable) {
                // A reflective call wraps the layout's own exception, so the cause reported is
                // unwrapped.
                val cause = (e as? java.lang.reflect.InvocationTargetException)?.targetException ?: e
                failures += "${cls.simpleName}: $cause"
            }
        }
        // The assertion's message lists every failing binding with its cause.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
