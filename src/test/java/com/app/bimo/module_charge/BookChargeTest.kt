/*
 * Drives the top-up screen BookChargeActivity and the RechargeDialog sheet against the shared
 * StubServer, with PayStandIn deciding payment results. setUp points the API at the server and
 * clears the token and UserHelper.user, so each test starts as a guest unless it calls
 * loginAsStubUser. open() goes through the ARouter route, takes the recorded Intent, builds the
 * activity from it and polls until combos are loaded and laid out. The assertions read the view
 * model's LiveData for screen state and the server's order record for the real payment state.
 */
package com.app.bimo.module_charge

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.constant.EventBus
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.Status
import com.app.bimo.module_charge.model.bean.PayComboBean
import com.app.bimo.module_charge.ui.activity.BookChargeActivity
import com.app.bimo.module_charge.ui.dialog.PayAfterDialogFragment
import com.app.bimo.module_charge.ui.dialog.RechargeDialog
import com.app.bimo.module_charge.viewmodel.BookChargeViewModel
import com.app.bimo.loginAsStubUser
import com.app.bimo.waitFor
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.pay.PayStandIn
import stub.server.StubServer
import java.time.Duration
import java.util.function.Predicate

/** The top-up screen against the stub server and the payment stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookChargeTest {
    /**
     * One server shared by all tests, so orders and coins carry over; the pay test therefore
     * compares coins against a value read at its start.
     */
    private val server = StubServer.shared
    private val app get() = BaseApplication.instance

    /**
     * Polling interval handed to every waitFor in this class.
     */
    private val step = Duration.ofMillis(50)

    @Before
    fun setUp() {
        app.putPrefString(PreferKey.ApiUrl, server.baseUrl)
        // Clearing the token together with the user makes the screen treat the session as a guest.
        app.putPrefString("client-token", null)
        UserHelper.user = null
    }

    /** Opens the screen by its route, as the mine tab does, and waits for its combos. */
    private fun open(): BookChargeActivity {
        ARouter.getInstance().build("/module_charge/book_charge").navigation()
        var intent: Intent? = null
        // Navigation from the application context only records the Intent in the shadow; nothing
        // runs until the activity is built from it on the next line.
        waitFor(step) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val page = Robolectric.buildActivity(BookChargeActivity::class.java, intent).setup().get()
        // The test waits for both a SUCCESS status and a laid-out row, since click() and
        // getChildAt need view holders on screen.
        waitFor(step) { page.vm.chargeList.value?.status == Status.SUCCESS && page.ui.rvChargeCombo.childCount > 0 }
        return page
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !! then
     * fails the test.
     */
    private fun RecyclerView.click(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView.performClick()

    /**
     * This is null until the after-pay dialog has been added under that tag, which the waitFor
     * calls below rely on.
     */
    private fun afterPay(page: BookChargeActivity) = page.supportFragmentManager.findFragmentByTag("PayAfterDialogFragment") as PayAfterDialogFragment?

    @Test
    fun listsPayWaysWithTheDefaultCombosAndSwitchesPayWay() {
        val page = open()
        val ways = page.vm.chargeList.value!!.data!!
        // first throws if the server lists no pay way with isDefault 1.
        val default = ways.first { it.isDefault == 1 }
        assertEquals(ways.size, page.ui.rvPayWay.adapter!!.itemCount)
        assertEquals(default.item!!.size, page.ui.rvChargeCombo.adapter!!.itemCount)
        // The combo shows its price prefixed with the yen sign.
        assertEquals("\u00a5" + default.item!![0].price, page.ui.rvChargeCombo.getChildAt(0).findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals(default, page.vm.selectPayWay)
        assertEquals(default.item!![0], page.vm.selectCombo)

        page.ui.rvChargeCombo.click(1)
        assertEquals(default.item!![1], page.vm.selectCombo)
        // Picking another pay way replaces the combo list, so the test waits for selectCombo to be
        // set again before checking that the new way's first combo is selected.
        val other = ways.indexOfFirst { it.isDefault != 1 }
        page.ui.rvPayWay.click(other)
        waitFor(step) { page.vm.selectCombo != null }
        assertEquals(ways[other], page.vm.selectPayWay)
        assertEquals(ways[other].item!![0], page.vm.selectCombo)
    }

    @Test
    fun payingAsAGuestAsksForLogin() {
        val page = open()
        page.ui.tvPay.performClick()
        waitFor(step) { page.vm.loginLiveData.value == true }
        // A guest's pay tap asks for login and creates no order.
        assertNull(page.vm.orderData.value)
    }

    @Test
    fun payingChecksTheOrderOnTheServer() {
        loginAsStubUser()
        val page = open()
        val combo = page.vm.selectCombo!!
        // Coins are read before paying, so the check at the end works whatever earlier tests left
        // on the shared account.
        val coins = UserHelper.user!!.bookCoin
        page.ui.tvPay.performClick()
        // The stand-in answers unpaid: back on the screen, the after-pay dialog asks.
        waitFor(step) { afterPay(page) != null }
        // The order exists now, and the server's record below confirms it is still unpaid after
        // btnPaid asks.
        val order = page.vm.orderData.value!!
        val dialog = afterPay(page)!!
        dialog.ui.btnPaid.performClick()
        waitFor(step) { ShadowToast.getTextOfLatestToast() == page.getString(R.string.order_unpaid) }
        assertFalse(server.order(order.orderid)!!.paid)
        var pick: String? = null
        // The observer is tied to the page's lifecycle, so it stops with the activity.
        LiveEventBus.get<String>(EventBus.PAY_AFTER).observe(page, Observer { pick = it })
        dialog.ui.btnReselect.performClick()
        // Reselect posts "reselect" on PAY_AFTER and dismisses the dialog; both must hold.
        waitFor(step) { pick == "reselect" && afterPay(page) == null }

        // A test's call makes the stand-in pay, with the provider marking the server's order paid.
        PayStandIn.payer = Predicate { server.payOrder(it); true }
        // payer is global, so finally resets it even when a wait fails; otherwise later tests
        // would pay without asking.
        try {
            // The second tap is made only once the view model has re-enabled paying after the
            // first attempt.
            waitFor(step) { page.vm.canClickPay.value == true && page.vm.isPaying.value == false }
            page.ui.tvPay.performClick()
            // Success shows as the user's coins rising by exactly the combo's rewardCoin.
            waitFor(step) { UserHelper.user!!.bookCoin == coins + combo.rewardCoin }
        } finally {
            PayStandIn.payer = null
        }
        // A paid order leaves no after-pay dialog.
        assertNull(afterPay(page))
    }

    @Test
    fun rechargeSheetOpensByRouteWithThePayWays() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The route yields the dialog instance itself, which is then shown in a bare host
        // activity.
        val sheet = ARouter.getInstance().build("/module_charge/recharge").navigation() as RechargeDialog
        sheet.show(host.supportFragmentManager, "recharge")
        waitFor(step) { sheet.ui.rvCombo.childCount > 0 }
        // The server lists two pay ways.
        assertEquals(2, sheet.ui.rvPay.adapter!!.itemCount)
        // Pay ways with none marked default: the sheet opens with no combos until one is picked.
        val plain = RechargeDialog(listOf(PayComboBean("aliPay", "Alipay", null, 0, null)), BookChargeViewModel(app))
        plain.show(host.supportFragmentManager, "plain")
        // Nothing here is polled, so queued main-thread work is run before reading the adapters.
        shadowOf(Looper.getMainLooper()).idle()
        // Expects one pay way and zero combos.
        assertEquals(listOf(1, 0), listOf(plain.ui.rvPay, plain.ui.rvCombo).map { it.adapter!!.itemCount })
    }
}
