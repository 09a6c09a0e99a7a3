/*
 * Exercises the wallet screen reached from the home: balance and withdraw hours, the deposit and
 * withdraw history tabs, adding funds through a UPI payment, withdrawals, point transfers and
 * saving payment method numbers. Server settings and accounts are changed before the wallet opens,
 * because the screen reads them when it loads. Results are checked on the server's account
 * balances as well as on screen.
 */
package com.privatra.day;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gpfreetech.IndiUpi.IndiUpi;
import com.privatra.day.activty.HomeActivity;
import com.privatra.day.apiclient.APIClient;
import com.privatra.day.apiclient.APIInterface;
import com.privatra.day.fgrgment.AddupiFragment;
import com.privatra.day.fgrgment.TransferpointFragment;
import com.privatra.day.fgrgment.WalletFragment;
import com.privatra.day.fgrgment.WithdrawMethodFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WalletTest extends AppTest {
    private HomeActivity home;

    private void openWallet() {
        home = login(MOBILE, PASSWORD);
        click(home, R.id.btnWallet);
    }

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Reads the server's balance for a mobile, so money movements are checked where they land.
     */
    private int balance(String mobile) {
        return server.account(mobile).get("balance").getAsInt();
    }

    /**
     * The message text of the latest dialog, taken from its standard message view.
     */
    private String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void screenShowsBalanceHoursAndTabsAndBackReturnsHome() {
        server.settings.addProperty("withdrawOpenTime", "09:30:00");
        server.settings.addProperty("withdrawCloseTime", "17:00:00");
        openWallet();
        assertTrue(shown() instanceof WalletFragment);
        assertEquals(View.GONE, home.findViewById(R.id.rel2).getVisibility());
        // Hours show in 12-hour form without a leading zero: 09:30:00 becomes 9:30 AM and 17:00:00
        // becomes 5:00 PM.
        assertEquals("5000 rs", text(home, R.id.t23));
        assertEquals("Withdraw open time is 9:30 AM", text(home, R.id.t21));
        assertEquals("Withdraw close time is 5:00 PM", text(home, R.id.t22));

        TabLayout tabs = home.findViewById(R.id.tabLayout);
        ViewPager2 pages = home.findViewById(R.id.viewPager2);
        assertEquals("Deposit", tabs.getTabAt(0).getText());
        assertEquals("Withdraw", tabs.getTabAt(1).getText());
        // Tabs and pager stay linked both ways: picking tab 1 moves the pager, and moving the
        // pager back selects tab 0.
        tabs.selectTab(tabs.getTabAt(1));
        settle();
        assertEquals(1, pages.getCurrentItem());
        pages.setCurrentItem(0, false);
        settle();
        assertEquals(0, tabs.getSelectedTabPosition());

        click(home, R.id.backimg);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel2).getVisibility());
    }

    /**
     * Returns the t27 texts of one history page's rows joined by spaces, e.g. "+500".
     */
    private String page(int position) {
        ((ViewPager2) home.findViewById(R.id.viewPager2)).setCurrentItem(position, false);
        settle();
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which here equals the
        // position.
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("f" + position);
        RecyclerView rows = page.getView().findViewById(R.id.recwall);
        // Laying out makes the rows exist as children; before that, getChildCount can be zero.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(((TextView) rows.getChildAt(i).findViewById(R.id.t27)).getText()).append(' ');
        }
        return shown.toString().trim();
    }

    @Test
    public void depositTabListsCreditsAndWithdrawTabListsDebits() throws Exception {
        // The entries are made through the API directly, before the wallet opens, so the history
        // loads them when it is first shown.
        APIInterface api = APIClient.getClient().create(APIInterface.class);
        api.addFundApi("101", "500.00", "TNX1", "PAYTM", "UPI1").execute();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), "101"));
        map.put("amount", RequestBody.create(MediaType.parse("multipart/form-data"), "700"));
        map.put("method", RequestBody.create(MediaType.parse("multipart/form-data"), "payTm"));
        api.withdrawPoint(map).execute();
        openWallet();
        // The 500.00 credit appears only on the deposit tab, and the 700 debit only on the
        // withdraw tab.
        assertEquals("+500", page(0));
        assertEquals("-700", page(1));
    }

    /**
     * Types an amount into the add-fund dialog, submits it, and returns the snackbar text, or null
     * if none shows.
     */
    private String addFund(String amount) {
        click(home, R.id.llAddFund);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_searc)).setText(amount);
        dialog.findViewById(R.id.btn_procedd).performClick();
        settle();
        return snackbar(home);
    }

    @Test
    public void addFundTakesOnlyListedAmountsWithinTheLimits() {
        server.settings.addProperty("minDeposite", "200");
        server.settings.addProperty("maxDeposite", "10000");
        openWallet();
        // 150 is refused as not an allowed amount before any limit applies; 100 then fails the 200
        // minimum and 20000 the 10000 maximum, each message joined to its limit without a space.
        assertEquals("Please Enter Valid Amount", addFund("150"));
        assertEquals("Minimum Deposit Amount is200", addFund("100"));
        assertEquals("Maximum Deposit Amount is10000", addFund("20000"));
        // No refused request moves money.
        assertEquals(5000, balance(MOBILE));
    }

    @Test
    public void addFundCreditsOnlyAPaidUpiPayment() {
        openWallet();
        // The first payment attempt fails and nothing is credited.
        addFund("500");
        assertEquals("Transaction Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, balance(MOBILE));

        // After IndiUpi.payNext names the PhonePe package, the same 500 deposit is credited: 5000
        // + 500 = 5500, shown in a dialog and stored in prefs.
        IndiUpi.payNext("com.phonepe.app");
        addFund("500");
        assertEquals(5500, balance(MOBILE));
        assertEquals("500 points added to your wallet", dialogMessage());
        assertEquals("5500", home.getSharedPreferences("myprefs", 0).getString("BalanceAvailable", ""));
    }

    @Test
    public void withdrawOutsideItsHoursShowsThem() {
        // The window is set to the other half of the day, so the current time always falls outside
        // it.
        boolean morning = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12;
        server.settings.addProperty("withdrawOpenTime", morning ? "12:00:00" : "00:00:00");
        server.settings.addProperty("withdrawCloseTime", morning ? "23:59:59" : "11:59:59");
        openWallet();
        click(home, R.id.llWithdrawal);
        String half = morning ? "PM" : "AM";
        // Hours print from 0 to 11: 12:00:00 shows as 0:00 PM, 23:59:59 as 11:59 PM and 00:00:00
        // as 0:00 AM.
        assertEquals("Withdraw open time is 0:00 " + half + "\nWithdraw close time is 11:59 " + half, dialogMessage());
    }

    /** Submits points from a new withdraw dialog after picking each method in turn. */
    private String withdraw(String points, int... picks) {
        click(home, R.id.llWithdrawal);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner methods = dialog.findViewById(R.id.spiner1);
        // Each pick is settled so the selection is handled before the next pick or the submit.
        for (int method : picks) {
            methods.setSelection(method);
            settle();
        }
        ((TextView) dialog.findViewById(R.id.etdata)).setText(points);
        dialog.findViewById(R.id.btnsybmit).performClick();
        settle();
        return snackbar(home);
    }

    @Test
    public void withdrawChecksPointsMethodAndLimitsThenDebits() {
        // The 500 minimum comes from the server's defaults; only the maximum is lowered here.
        server.settings.addProperty("maxWithdrawal", 1000);
        server.account(MOBILE).addProperty("paytmNo", "9000000001");
        openWallet();
        assertEquals("Please Enter Points", withdraw("", 0));
        // Position 0 is the no-method entry; position 1 lists the saved PayTm number as
        // PayTm(number).
        assertEquals("Please Select Payment Method", withdraw("600", 0));
        Spinner methods = ShadowDialog.getLatestDialog().findViewById(R.id.spiner1);
        assertEquals("PayTm(9000000001)", methods.getItemAtPosition(1));
        // 6000 exceeds the 5000 balance; this check runs before the 1000 maximum, which 6000 would
        // also break.
        assertEquals("Please Recharge Your Wallet ", withdraw("6000", 1));
        // Submitted before the methods arrive, after a method was picked in the dialog before.
        home.findViewById(R.id.llWithdrawal).performClick();
        Dialog early = ShadowDialog.getLatestDialog();
        ((TextView) early.findViewById(R.id.etdata)).setText("600");
        early.findViewById(R.id.btnsybmit).performClick();
        assertEquals("Please Select Payment Method", snackbar(home));
        // Picking a method and then returning to position 0 counts as no method.
        assertEquals("Please Select Payment Method", withdraw("600", 1, 0));
        assertEquals("Maximum Wihdrawal Limit is 1000", withdraw("2000", 1));
        assertEquals("Minimum Wihdrawal Limit is 500", withdraw("100", 1));
        // 600 passes every rule: the server balance drops by 5000 - 600 = 4400, and the screen
        // shows it.
        withdraw("600", 1);
        assertEquals("Withdraw request of 600 points submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(4400, balance(MOBILE));
        assertEquals("4400 rs", text(home, R.id.t23));
    }

    @Test
    public void httpErrorsOnReopeningTheWalletKeepItsLastValues() {
        openWallet();
        click(home, R.id.backimg);
        // The reopened wallet keeps its last shown balance, 5000 rs, and only toasts the error.
        server.failWith = 500;
        click(home, R.id.btnWallet);
        assertTrue(shown() instanceof WalletFragment);
        assertEquals("5000 rs", text(home, R.id.t23));
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        click(home, R.id.backimg);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel2).getVisibility());
    }

    @Test
    public void historyFailingAfterTheHomeIsGoneIsDropped() {
        login(MOBILE, PASSWORD);
        // A second home built directly reuses the stored login; the first one from login is not
        // used further.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        click(home, R.id.btnWallet);
        page(1);
        server.failWith = -1;
        // The resume runs while the server is failing, then the home is destroyed before settle
        // delivers the answers; the test passes only if handling them afterwards throws nothing.
        controller.pause().resume();
        controller.pause().stop().destroy();
        settle();
        assertTrue(home.isDestroyed());
    }

    private void transfer(String mobile, String points) {
        ((TextView) home.findViewById(R.id.etMobile)).setText(mobile);
        ((TextView) home.findViewById(R.id.etPoints)).setText(points);
        click(home, R.id.btnTransfer);
    }

    @Test
    public void transferIsSuspendedOrChecksTheReceiverAndMovesPoints() {
        // The transfer switch is read when the wallet loads, so changing it later needs the wallet
        // reopened.
        server.settings.addProperty("transferStatus", "0");
        openWallet();
        click(home, R.id.llTransfer);
        assertEquals("Suspended By Admin", snackbar(home));

        server.settings.addProperty("transferStatus", "1");
        click(home, R.id.backimg);
        click(home, R.id.btnWallet);
        click(home, R.id.llTransfer);
        assertTrue(shown() instanceof TransferpointFragment);
        transfer("", "100");
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        // Order: empty mobile, then the 5000 transfer limit, which refuses 6000 even for a known
        // receiver, then the receiver lookup.
        transfer("9123456780", "6000");
        assertEquals("Maximum Transfer Limit is 5000", ShadowToast.getTextOfLatestToast());
        transfer("9000000000", "100");
        assertEquals("Receiver not found", ShadowToast.getTextOfLatestToast());
        // 300 points take the sender from 5000 to 4700 and the receiver from 1000 to 1300.
        transfer("9123456780", "300");
        assertEquals("300 points transferred to Ravi Kumar", ShadowToast.getTextOfLatestToast());
        assertEquals(4700, balance(MOBILE));
        assertEquals(1300, balance("9123456780"));
    }

    @Test
    public void eachTileSavesItsOwnMethodsNumber() {
        openWallet();
        // The PayTm tile's empty save is refused before the loop, so the loop's first round reuses
        // that open form.
        click(home, R.id.cvPayTm);
        click(home, R.id.btnSave);
        assertEquals("Please Enter Number", ShadowToast.getTextOfLatestToast());
        // Parallel arrays: tile i saves into account key keys[i].
        int[] tiles = {R.id.cvPayTm, R.id.cvGPay, R.id.cvPhonePay};
        String[] keys = {"paytmNo", "googlepayNo", "phonepayNo"};
        for (int i = 0; i < tiles.length; i++) {
            if (i > 0) {
                click(home, tiles[i]);
            }
            assertTrue(shown() instanceof AddupiFragment);
            ((TextView) home.findViewById(R.id.etNumber)).setText("900000000" + i);
            click(home, R.id.btnSave);
            assertEquals("900000000" + i, server.account(MOBILE).get(keys[i]).getAsString());
            // Each successful save returns to the wallet, ready for the next tile click.
            assertTrue(shown() instanceof WalletFragment);
        }
    }

    @Test
    public void methodRowListsNumbersAndASavedOneReachesTheWithdrawSpinner() {
        server.account(MOBILE).addProperty("googlepayNo", "9000000002");
        openWallet();
        click(home, R.id.llMethod);
        assertTrue(shown() instanceof WithdrawMethodFragment);
        // A number already on the account shows in its row when the method list opens.
        assertEquals("9000000002", text(home, R.id.tvGooglePay));
        click(home, R.id.llPhonePe);
        // The PhonePe row opens the number form with upitype "phonepe"; saving returns to the list
        // with the new number shown.
        assertEquals("phonepe", shown().getArguments().getString("upitype"));
        ((TextView) home.findViewById(R.id.etNumber)).setText("9000000003");
        click(home, R.id.btnSave);
        assertEquals("PhonePe number saved", ShadowToast.getTextOfLatestToast());
        assertEquals("9000000003", text(home, R.id.tvPhonePe));

        // Back on the wallet, the withdraw spinner lists the new number in PhonePe(number) form.
        home.getSupportFragmentManager().popBackStack();
        settle();
        click(home, R.id.llWithdrawal);
        Spinner methods = ShadowDialog.getLatestDialog().findViewById(R.id.spiner1);
        assertEquals("PhonePe(9000000003)", methods.getItemAtPosition(1));
    }
}
