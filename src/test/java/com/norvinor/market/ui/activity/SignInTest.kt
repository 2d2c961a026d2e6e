/*
 * Exercises the login screens against StubApiServer, with each tap delivered through the window by
 * the shared tap helper. setUp clears the stored token and the app-wide user live data, so every
 * test starts signed out whatever ran before. Password sign-in sends Login and then UserInfo, and
 * success is seen as a finished screen plus a filled view model. Refusals, blank input and a
 * refused bind are checked by what did not happen: no request, no stored id, no open dialog. The
 * SMS tests drive countdowns with virtual looper time and check that a resend restarts a full
 * minute on three screens.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ExampleHosts
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.bt.mvvm.view.activity.ContainerActivity
import com.norvinor.market.bt.ui.loginForOutSide.SmsCodeOutSideActivity
import com.norvinor.market.bt.ui.loginForOutSide.fragment.SmsLoginCodeFragment
import com.norvinor.market.bt.util.BtMarketPrefs
import com.norvinor.market.data.HomeTabMenuEnum
import com.norvinor.market.event.EventManager
import com.norvinor.market.tap
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Signing in by password (LoginActivity) and by SMS code (SmsLoginActivity) through the stand-in
 * server stores the user key and puts the user in the app-wide user view model; signing out from
 * the user info screen clears both. The register title opens the register form once the agreement
 * is accepted; tapping 点击登录 on the 我的 tab opens the login. The phone-code switch, once agreed, shows
 * the phone-code form, and the password switch the password form again. Taps are a finger's, through the window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class SignInTest {
    private lateinit var server: StubApiServer
    /**
     * One body answers both Login and UserInfo. Its UserId becomes the stored user key and its
     * NickName the view model's nickName.
     */
    private val user = """{"Code":0,"Message":"","Data":{"UserId":"u42","NickName":"tester","UserName":"acc"}}"""

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // A null token and null live data make each test begin signed out.
        AppSettings.setUserTokenAndSync(null)
        EventManager.getInstance().userViewModel.userLiveData.value = null
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Idles the main looper and sleeps 20 ms until done holds or 10 s of wall time pass. It then
     * idles once more for callbacks posted in the last round.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view showing just text under root (not one whose text holds it, as a message may). */
    private fun clickText(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // first throws if no view has exactly this text, which fails the test at the tap.
        tap(found.first { (it as? TextView)?.text?.toString() == text })
    }

    /** Where the view lies in its window. */
    private fun spot(view: View): Rect {
        // getLocationInWindow fills in x and then y of the view's top-left corner. Adding width
        // and height gives the far corner.
        val xy = IntArray(2)
        view.getLocationInWindow(xy)
        return Rect(xy[0], xy[1], xy[0] + view.width, xy[1] + view.height)
    }

    /**
     * Fills both fields and taps confirm without waiting. Each caller waits for the outcome it
     * expects.
     */
    private fun signInByPassword(name: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.userNameEditText)!!.setText(name)
        activity.findViewById<EditText>(R.id.userPWDEditText)!!.setText(password)
        tap(activity.findViewById<View>(R.id.loginByPWDConfirmView)!!)
        return activity
    }

    @Test
    fun tappingTheNameOnTheMineTabOpensTheLogin() {
        // setPageIndex switches to the 我的 tab without a tap. With nobody signed in, the name view
        // then reads 点击登录.
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        home.setPageIndex(HomeTabMenuEnum.MINE)
        waitFor { home.findViewById<TextView>(R.id.nameView)?.text?.toString() == "点击登录" }
        // A finger on the name lands on the row that holds it, which opens the login.
        tap(home.findViewById<View>(R.id.nameView)!!)

        // The component of the started intent names the login activity.
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun passwordSignInStoresAndShowsTheUser() {
        server.answer("User/Login.aspx", "*", user)
        server.answer("User/UserInfo.aspx", "*", user)
        val activity = signInByPassword("acc", "secret")
        val viewModel = EventManager.getInstance().userViewModel
        // Both conditions must hold: the screen has finished and the user has arrived in the view
        // model.
        waitFor { activity.isFinishing && viewModel.userLiveData.value != null }

        // Login is the first request the server sees, and UserInfo follows it.
        val login = server.requests().first()
        assertEquals("User/Login.aspx", login.page)
        assertEquals("acc", login.params["UserName"])
        assertEquals("secret", login.params["PassWord"])
        // The stored user key is the UserId from the login body.
        assertEquals("u42", AppSettings.getUserKey())
        assertEquals("tester", viewModel.userLiveData.value!!.nickName)
        // On success the login screen sets result code 99.
        assertEquals(99, shadowOf(activity).resultCode)
    }

    @Test
    fun aBlankPasswordStopsBeforeAnyRequest() {
        // A password of three spaces counts as blank.
        val activity = signInByPassword("acc", "   ")
        // Waits real time and then idles, long enough for any request to reach the server.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(server.requests().isEmpty())
        assertTrue(!activity.isFinishing)
        assertTrue(AppSettings.isUserIdEmpty())
    }

    @Test
    fun aRefusedSignInStoresNothing() {
        // Code 1 with a message is a refusal.
        server.answer("User/Login.aspx", "*", """{"Code":1,"Message":"密码错误"}""")
        val activity = signInByPassword("acc", "wrong")
        // The server's message is shown in the app's toast.
        val shown = { ShadowToast.getLatestToast()?.view?.let { v -> ArrayList<View>().also { v.findViewsWithText(it, "密码错误", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } == true }
        waitFor(shown)

        assertTrue(shown())
        assertTrue(!activity.isFinishing)
        assertTrue(AppSettings.isUserIdEmpty())
        // No UserInfo request follows a refused login.
        assertEquals(0, server.requests().count { it.page == "User/UserInfo.aspx" })
    }

    @Test
    fun theRegisterTitleOpensTheRegisterForm() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With the agreement box unticked, 注册 first shows the 温馨提示 dialog.
        tap(activity.findViewById<View>(R.id.registerTitleView)!!)
        val dialog = ShadowDialog.getLatestDialog()
        // 温馨提示 reads title, message, then 不同意 and 同意并继续 side by side, each a finger's size.
        val title = spot(dialog.findViewById<TextView>(R.id.titleView)!!.also { assertEquals("温馨提示", it.text.toString()) })
        val message = spot(dialog.findViewById<TextView>(R.id.messageView)!!)
        val refuse = dialog.findViewById<TextView>(R.id.cancelButton)!!
        val agree = dialog.findViewById<TextView>(R.id.ensureButton)!!
        assertEquals("不同意", refuse.text.toString())
        assertEquals("同意并继续", agree.text.toString())
        // Checks vertical order: title above message above the buttons, with touching edges
        // allowed.
        assertTrue(title.bottom <= message.top && message.bottom <= spot(refuse).top)
        // Checks that both buttons sit on one row: refuse ends at or before agree's left edge, and
        // both share a top.
        assertTrue(spot(refuse).right <= spot(agree).left && spot(refuse).top == spot(agree).top)
        val dp = activity.resources.displayMetrics.density
        // Each button must be at least 80 by 36 dp, converted to pixels with the display density.
        for (button in listOf(refuse, agree)) assertTrue(button.width >= 80 * dp && button.height >= 36 * dp)
        tap(agree)
        // One second of looper time lets the dismissal and the form switch run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse(dialog.isShowing)
        // Agreeing also ticks the box, besides opening the register form.
        assertTrue(activity.findViewById<SmoothCircleCheckBox>(R.id.agreeCheckView)!!.isChecked)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.registerView)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loginByPWDView)!!.visibility)
    }

    @Test
    fun thePhoneCodeSwitchShowsItsFormAndThePasswordSwitchGoesBack() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The switch is a group whose first child holds its label.
        val codeSwitch = activity.findViewById<ViewGroup>(R.id.loginByCodeCheckView)!!
        assertEquals("验证码登录", (codeSwitch.getChildAt(0) as TextView).text.toString())
        tap(codeSwitch)
        // The same agreement dialog guards the phone-code switch, and agreeing lets the switch go
        // through.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ensureButton)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loginByCodeView)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loginByPWDView)!!.visibility)

        val passwordSwitch = activity.findViewById<ViewGroup>(R.id.loginByPWDCheckView)!!
        assertEquals("密码登录", (passwordSwitch.getChildAt(0) as TextView).text.toString())
        // Going back to the password form needs no dialog, and the form changes on the tap itself.
        tap(passwordSwitch)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loginByPWDView)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loginByCodeView)!!.visibility)
    }

    @Test
    fun refusingTheAgreementClosesItAndStays() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(activity.findViewById<View>(R.id.registerTitleView)!!)
        val dialog = ShadowDialog.getLatestDialog()
        // Refusing closes the dialog, leaves the box unticked and keeps the login form.
        tap(dialog.findViewById<View>(R.id.cancelButton)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse(dialog.isShowing)
        assertFalse(activity.findViewById<SmoothCircleCheckBox>(R.id.agreeCheckView)!!.isChecked)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.registerView)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loginByPWDView)!!.visibility)
    }

    @Test
    fun theInputsTheBoxAndTheTabsTakeAFinger() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Each input must take focus from a tap delivered through the window.
        for (id in intArrayOf(R.id.userPWDEditText, R.id.userNameEditText)) {
            val input = activity.findViewById<EditText>(id)!!
            tap(input)
            assertTrue(input.hasFocus())
        }
        val box = activity.findViewById<SmoothCircleCheckBox>(R.id.agreeCheckView)!!
        tap(box)
        assertTrue(box.isChecked)
        // With the box ticked, 注册 switches to its form at once, and 登录 switches back.
        tap(activity.findViewById<View>(R.id.registerTitleView)!!)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.registerView)!!.visibility)
        tap(activity.findViewById<View>(R.id.loginTitleView)!!)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loginByPWDView)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.registerView)!!.visibility)
    }

    @Test
    fun smsCodeSignInStoresTheToken() {
        // SMS login returns a UserToken, which becomes the user key.
        server.answer("", "LoginBySms", """{"Code":0,"Message":"","Data":{"UserToken":"t77"}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), SmsLoginActivity::class.java)
            .putExtra("PhoneNumber", "13800000000")
        val activity = Robolectric.buildActivity(SmsLoginActivity::class.java, intent).setup().get()
        // There is no confirm tap, so typing the six digits alone has to send LoginBySms.
        activity.findViewById<EditText>(R.id.edit_text_view)!!.setText("123456")
        waitFor { activity.isFinishing }

        val sent = server.requests().first { it.act() == "LoginBySms" }
        assertEquals("13800000000", sent.params["PhoneNumber"])
        assertEquals("123456", sent.params["SmsCode"])
        assertEquals("t77", AppSettings.getUserKey())
        // This screen returns RESULT_OK on success, unlike the password screen's 99.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aNewCodeAfterAResumedCountdownWaitsAFullMinute() {
        // SmsLogin is the resend request.
        server.answer("", "SmsLogin", """{"Code":0,"Message":""}""")
        // The screen reopens with 5 seconds of an earlier countdown left.
        AppSettings.setLoginCountdownTime(5)
        val intent = Intent(RuntimeEnvironment.getApplication(), SmsLoginActivity::class.java)
            .putExtra("PhoneNumber", "13800000000")
        val activity = Robolectric.buildActivity(SmsLoginActivity::class.java, intent).setup().get()
        val resend = activity.findViewById<TextView>(R.id.refresh_sms)!!
        // Six seconds run out the 5-second remainder, so resend is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(resend.isEnabled)
        tap(resend)
        // Waits until the request has gone out and the button has locked again.
        waitFor { server.requests().any { it.act() == "SmsLogin" } && !resend.isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertFalse(resend.isEnabled)
        // After 10 seconds of a fresh 60-second countdown, 50 seconds remain, which is more than
        // 45. A countdown carried on from the old remainder would already be over.
        assertTrue(AppSettings.getLoginCountdownTime() > 45)
    }

    @Test
    fun aNewCodeOnTheBindCodePagesWaitsAFullMinute() {
        // Routes the bind pages' requests to this server as well; those pages use Post.aspx and
        // Markethandle.aspx.
        ExampleHosts.routeTo(server)
        server.answer("Post.aspx", "SmsLogin", """{"Code":0,"Message":""}""")
        // Runs on two pages. The 5-second remainder stored in BtMarketPrefs, not AppSettings, must
        // run out, and a resend must restart a long countdown.
        fun resendWaitsAFullMinute(open: () -> android.app.Activity) {
            // The page opens with 5 seconds of the bind screen's countdown left.
            BtMarketPrefs.setLoginCountdownTime(5)
            val resend = open().findViewById<TextView>(R.id.refresh_sms)!!
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertTrue(resend.isEnabled)
            // Records the request count before the tap, so the wait below sees the resend's own
            // request.
            val sent = server.requests().size
            Thread.sleep(1100)
            tap(resend)
            waitFor { server.requests().size > sent && !resend.isEnabled }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertFalse(resend.isEnabled)
        }
        // The phone number and type 1 are the arguments used by both pages.
        val args = Bundle().apply { putString("PhoneNumber", "13800000000"); putInt("type", 1) }
        resendWaitsAFullMinute {
            // ContainerActivity hosts the fragment named by its class's canonical name and passes
            // args as the BUNDLE extra.
            val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
                .putExtra(ContainerActivity.FRAGMENT, SmsLoginCodeFragment::class.java.canonicalName)
                .putExtra(ContainerActivity.BUNDLE, args)
            Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        }
        resendWaitsAFullMinute {
            val intent = Intent(RuntimeEnvironment.getApplication(), SmsCodeOutSideActivity::class.java)
                .putExtra("PhoneNumber", "13800000000")
            Robolectric.buildActivity(SmsCodeOutSideActivity::class.java, intent).setup().get()
        }
    }

    @Test
    fun aRefusedBindAfterSmsCodeSignInLeavesNoLoadingDialog() {
        ExampleHosts.routeTo(server)
        // The token comes back under Token here, and the bind is then refused with Code 1.
        server.answer("Post.aspx", "LoginBySms", """{"Code":0,"Message":"","Data":{"Token":"t9"}}""")
        server.answer("Markethandle.aspx", "bindQQAccount", """{"Code":1,"Message":"已绑定"}""")
        // The register-and-bind screen opens the code page with the QQ account to bind.
        val args = Bundle().apply { putString("PhoneNumber", "13800000000"); putInt("type", 1); putString("unionid", "qq-union") }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.FRAGMENT, SmsLoginCodeFragment::class.java.canonicalName)
            .putExtra(ContainerActivity.BUNDLE, args)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.edit_text_view)!!.setText("123456")
        // The refusal arrives as a toast, and one more second lets any dialog dismissal run.
        waitFor { ShadowToast.getLatestToast() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The bind request carries the unionid argument as UnionId.
        assertEquals("qq-union", server.requests().single { it.act() == "bindQQAccount" }.params["UnionId"])
        // Every dialog shown during the flow, including any loading dialog, must be closed.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun signingOutClearsTheUser() {
        server.answer("User/Login.aspx", "*", user)
        server.answer("User/UserInfo.aspx", "*", user)
        val viewModel = EventManager.getInstance().userViewModel
        val login = signInByPassword("acc", "secret")
        // Signs in first so there is a user to sign out.
        waitFor { login.isFinishing && viewModel.userLiveData.value != null }

        val activity = Robolectric.buildActivity(EditUserInfoActivity::class.java).setup().get()
        // Logout opens a confirm dialog, and its 确定 button is tapped by exact text.
        tap(activity.findViewById<View>(R.id.logoutButton)!!)
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        waitFor { activity.isFinishing }

        // Sign-out clears both the stored user id and the view model's user.
        assertTrue(AppSettings.isUserIdEmpty())
        assertNull(viewModel.userLiveData.value)
    }
}
