/*
 * Adds a plain Fragment and then a DialogFragment to one activity's content container through
 * addFragmentByClassName, draining the main looper after each add so its transaction has run. It
 * then expects the fragment manager to hold exactly those two classes, in that order.
 */
package com.norvinor.core.kotlin

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** addFragmentByClassName keeps one fragment of each type that a host adds. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class AddFragmentByClassNameTest {

    @After
    fun tearDown() {
        AppInstances.release()
    }

    @Test
    fun aHostAddingTwoTypesGetsBoth() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.addFragmentByClassName(android.R.id.content) { Fragment() }
        shadowOf(Looper.getMainLooper()).idle()
        // showsDialog = false makes the DialogFragment put its view into the container like a
        // plain fragment instead of opening a dialog window.
        activity.addFragmentByClassName(android.R.id.content) { DialogFragment().apply { showsDialog = false } }
        shadowOf(Looper.getMainLooper()).idle()
        // The classes are compared exactly through javaClass, so DialogFragment does not match
        // Fragment::class.java. The expected list has two entries only if the second add was not
        // treated as a duplicate of the first.
        assertEquals(listOf(Fragment::class.java, DialogFragment::class.java),
            activity.supportFragmentManager.fragments.map { it.javaClass })
    }
}
