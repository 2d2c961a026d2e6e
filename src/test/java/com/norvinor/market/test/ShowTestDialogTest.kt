/*
 * Opens TestLoadingActivity, shows TestDialogFragment through showTestDialog, and identifies the
 * page in view as the resumed child fragment, checked by the text of its views. The controller
 * field keeps the activity each test opened, so tearDown can pause, stop and destroy it before
 * AppInstances is released. Each fragment step is followed by idling the main looper, because
 * fragment transactions run through it.
 */
package com.norvinor.market.test

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.norvinor.core.fragment.TestDialogFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The loading test screen's dialog is kept and shown again, with its pages, by the next dialog fragment. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ShowTestDialogTest {

    /**
     * Stays null if a test never calls open, and tearDown then skips the lifecycle steps; recreate
     * returns the same controller, so the field still points at the live activity.
     */
    private var controller: ActivityController<TestLoadingActivity>? = null

    private fun open() = Robolectric.buildActivity(TestLoadingActivity::class.java).setup().also { controller = it }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        AppInstances.release()
    }

    /**
     * Collects every TextView's text depth-first in child order; other leaf views add nothing, so
     * a page with only the "index:1" label yields listOf("index:1").
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDialogShownAgainShowsItsSecondPage() {
        val activity = open().get()
        // Two calls on the same manager; the lookup below expects one fragment under
        // "fragment_test" to be on show afterwards.
        repeat(2) {
            TestDialogFragment.showTestDialog(activity.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val shown = activity.supportFragmentManager.findFragmentByTag("fragment_test") as DialogFragment
        // false skips the smooth scroll, so a single idle settles the pager on page 1.
        shown.requireDialog().findViewById<ViewPager2>(com.norvinor.market.R.id.viewPager)!!.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // The page on show is a live page of the dialog fragment showing it.
        val page = shown.childFragmentManager.fragments.singleOrNull { it.isResumed }
        // singleOrNull gives null when no page or more than one page is resumed, and the assertion
        // then fails against null.
        assertEquals(listOf("index:1"), page?.view?.let { texts(it) })
    }

    @Test
    fun theDialogOnShowSurvivesARecreate() {
        val controller = open()
        TestDialogFragment.showTestDialog(controller.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog fragment is looked up in the rebuilt activity's manager, where the fragment
        // manager restores it.
        val shown = controller.recreate().get().supportFragmentManager.findFragmentByTag("fragment_test") as DialogFragment
        shadowOf(Looper.getMainLooper()).idle()
        val page = shown.childFragmentManager.fragments.singleOrNull { it.isResumed }
        assertEquals(listOf("index:0"), page?.view?.let { texts(it) })
    }

    @Test
    fun theDialogShownAgainAfterARecreateShowsItsPage() {
        val controller = open()
        TestDialogFragment.showTestDialog(controller.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        (controller.get().supportFragmentManager.findFragmentByTag("fragment_test") as DialogFragment).dismiss()
        // The first dialog was dismissed, so the show after the recreate starts from an empty
        // manager.
        val activity = controller.recreate().get()
        TestDialogFragment.showTestDialog(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.supportFragmentManager.findFragmentByTag("fragment_test") as DialogFragment
        val page = shown.childFragmentManager.fragments.singleOrNull { it.isResumed }
        assertEquals(listOf("index:0"), page?.view?.let { texts(it) })
    }
}
