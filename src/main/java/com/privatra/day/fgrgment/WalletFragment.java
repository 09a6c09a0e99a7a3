/*
 * Runs the wallet screen, which shows the balance and the withdrawal hours and gives entry points
 * to add funds over UPI, withdraw, transfer and register payout methods. Limits, balance,
 * withdrawal times and status flags are read from the "myprefs" preferences, and checklogin
 * refreshes them from the server on every resume. Adding funds runs showDialogAddFund, then
 * validateAddFund, then startUpiPayment; the payment callback then calls addFundWallet, which
 * reports the transaction and raises the cached balance. Withdrawing runs checkWithdrawalTime,
 * then checkwithdraw, then showDialogWithdrawal (which calls loadMethods), then validateWithdrawal
 * and submit. Both popups share one Dialog, and every request shares the single progress field.
 */
package com.privatra.day.fgrgment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.gpfreetech.IndiUpi.IndiUpi;
import com.gpfreetech.IndiUpi.entity.TransactionResponse;
import com.gpfreetech.IndiUpi.listener.PaymentStatusListener;
import com.gpfreetech.IndiUpi.ui.adapter.AppsAdapter;
import com.privatra.day.AlertUtils;
import com.privatra.day.R;
import com.privatra.day.activty.LoginActivity;
import com.privatra.day.activty.MainTaincwActivity;
import com.privatra.day.adapter.MyFragmentAdapter;
import com.privatra.day.adapter.RecyclerViewClickListener;
import com.privatra.day.adapter.UpiListAdpter;
import com.privatra.day.adapter.WalletAdpter;
import com.privatra.day.apiclient.APIClient;
import com.privatra.day.apiclient.APIInterface;
import com.privatra.day.model.AddfindResponse;
import com.privatra.day.model.checklog.CheclolgResponse;
import com.privatra.day.model.mehos.MeythosResponse;
import com.privatra.day.model.upilist.UpiListItem;
import com.privatra.day.model.wallethis.WalletHistoryResponse;
import com.privatra.day.model.wallethis.WalletListItem;
import com.privatra.day.model.withpois.WithdraqwpointResponse;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click, list-item and payment-status listener interfaces so that button taps, UPI
 * list taps and the UPI library's result callbacks all arrive at this fragment's own methods.
 */
public class WalletFragment extends BaseFragment implements View.OnClickListener, RecyclerViewClickListener, PaymentStatusListener {
    /**
     * Keys under which newInstance stores its two arguments; onCreate reads them back from the
     * same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    LinearLayout llWithdrawal, llTransfer, llAddFund, llMethod, cvGPay, cvPayTm, cvPhonePay;
    ImageView ivBack;
    private String mParam1;
    private String mParam2;
    WalletAdpter walletAdpter;
    UpiListAdpter upiListAdpter;
    TextView t21, t22, tvOpenTime, tvCloseTime;
    LinearLayoutCompat cons1;
    /**
     * mindepo, maxdepo and balanace are parsed once in onCreateView. maxwith, minwith and balace
     * are parsed again each time the withdrawal popup opens. pointsInt keeps the last withdrawal
     * amount that parsed, because an empty entry leaves it unchanged.
     */
    int mindepo, maxwith, minwith, balace, pointsInt, maxdepo, balanace;
    Spinner spiner1;
    /**
     * onResume refreshes the withdrawal times, transferStatus, userid and the withdrawal limits.
     * types holds the payout method code picked in the spinner, and amount holds the deposit
     * amount with a ".00" suffix, set by startUpiPayment.
     */
    String amount, packagess, types, upiid, wopentime, wclosetime, maxwithdrwael,
            minwithdrwal, transferStatus, userid;
    RecyclerView recpis, recwall;
    TextView t23;
    /**
     * One reference shared by every request. Each flow overwrites it with a new ProgressDialog, so
     * a callback dismisses whichever dialog was created most recently.
     */
    ProgressDialog progress;

    AppCompatButton btn_procedd;
    /**
     * Set by checkwithdraw from today's date joined to the stored open and close times, then
     * compared with the current time.
     */
    Timestamp timestamps, closetimestmp;
    /**
     * Created lazily and reused by both the add-fund and withdrawal popups; each show swaps in its
     * own content layout.
     */
    private Dialog dialog;
    AppCompatAutoCompleteTextView etdata;
    ArrayList<UpiListItem> upiList = new ArrayList<>();
    EditText etdataw;
    /**
     * amount1 is the deposit as typed (no decimals) and is added to the cached balance after the
     * server accepts it. orderId is built per payment. upi_id stays empty until loadUpiList
     * returns at least one entry, and until then validateAddFund refuses to pay.
     */
    String amount1 = "", orderId = "", upi_id = "";

    private TabLayout tabLayout;
    private ViewPager2 viewPager2;
    private MyFragmentAdapter adapter;
    /**
     * Display labels for the payout spinner. methodptylist holds the matching method codes at the
     * same indexes, so both lists must always be added to in the same order.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    ArrayList<String> methodptylist = new ArrayList<>();

    SharedPreferences sharedPreferences;

    public WalletFragment() {
    }

    /**
     * Creates the fragment with both strings packed into its arguments Bundle, so they survive
     * recreation and are read back in onCreate.
     */
    public static WalletFragment newInstance(String param1, String param2) {
        WalletFragment fragment = new WalletFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // Hides the host activity's bottom bar while the wallet is shown. This needs the activity
        // layout to contain rel2, because findViewById returns null otherwise and setVisibility
        // would throw.
        LinearLayout bottomBar = getActivity().findViewById(R.id.rel2);
        bottomBar.setVisibility(View.GONE);
        cons1 = view.findViewById(R.id.cons1);
        t21 = view.findViewById(R.id.t21);
        llWithdrawal = view.findViewById(R.id.llWithdrawal);
        llTransfer = view.findViewById(R.id.llTransfer);
        llAddFund = view.findViewById(R.id.llAddFund);
        llMethod = view.findViewById(R.id.llMethod);
        t22 = view.findViewById(R.id.t22);
        recwall = view.findViewById(R.id.recwall);
        t23 = view.findViewById(R.id.t23);
        cvPayTm = view.findViewById(R.id.cvPayTm);
        cvGPay = view.findViewById(R.id.cvGPay);
        cvPhonePay = view.findViewById(R.id.cvPhonePay);
        ivBack = view.findViewById(R.id.backimg);

        // Every control routes to the single onClick below, which switches on the view id.
        llAddFund.setOnClickListener(this::onClick);
        llTransfer.setOnClickListener(this::onClick);
        llWithdrawal.setOnClickListener(this::onClick);
        llMethod.setOnClickListener(this::onClick);
        ivBack.setOnClickListener(this::onClick);
        cvGPay.setOnClickListener(this::onClick);
        cvPayTm.setOnClickListener(this::onClick);
        cvPhonePay.setOnClickListener(this::onClick);

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager2 = view.findViewById(R.id.viewPager2);

        // Only two tabs are added, so the adapter's pages are expected to line up with positions 0
        // and 1.
        tabLayout.addTab(tabLayout.newTab().setText("Deposit"));
        tabLayout.addTab(tabLayout.newTab().setText("Withdraw"));

        // Posting defers the ViewPager2 setup until after onCreateView has returned. The adapter
        // is built on the activity's fragment manager and this fragment's lifecycle.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                adapter = new MyFragmentAdapter(fragmentManager, getLifecycle());
                viewPager2.setAdapter(adapter);

                // Selecting a tab moves the pager to the same position.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        viewPager2.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                // Swiping the pager selects the matching tab. Together with the tab listener, this
                // keeps tab and page in step in both directions.
                viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        tabLayout.selectTab(tabLayout.getTabAt(position));
                    }
                });
            }
        });


        // Integer.parseInt throws NumberFormatException on the empty default, so minDeposite,
        // BalanceAvailable and maxDeposite must already be stored as integers (checklogin writes
        // them) before this view is created.
        sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String min_deposite = sharedPreferences.getString("minDeposite", "");
        mindepo = Integer.parseInt(min_deposite);

        String blanceActualBal = sharedPreferences.getString("BalanceAvailable", "");
        balanace = Integer.parseInt(blanceActualBal);

        String max_deposite = sharedPreferences.getString("maxDeposite", "");
        maxdepo = Integer.parseInt(max_deposite);

        // Starts fetching the receiving UPI id now, so upi_id is normally filled before the user
        // confirms a deposit.
        loadUpiList();


        return view;
    }

    /**
     * Decides whether withdrawing is open right now. Today's date in dd/MM/yyyy is joined to the
     * stored HH:mm:ss times and both ends are compared with the current time. For example, with
     * "09:00:00" to "17:00:00", a tap at 12:30 lies inside and calls checkwithdraw, while a tap at
     * 18:00 falls through to the alert with the allowed hours.
     */
    private void checkWithdrawalTime() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        try {
            String OpenTime = sharedPreferences.getString("withdrawOpenTime", "");
            String CloseTime = sharedPreferences.getString("withdrawCloseTime", "");
            String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            OpenTime = currentDate + " " + OpenTime;
            String CloseTime1 = currentDate + " " + CloseTime;
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date date_open = sdf.parse(OpenTime);
            Date date_close = sdf.parse(CloseTime1);
            Calendar cal_current = Calendar.getInstance();
            // Both comparisons are strict, so a tap at exactly the open or close millisecond
            // counts as outside the window.
            if (date_open.getTime() < cal_current.getTimeInMillis() && date_close.getTime() > cal_current.getTimeInMillis()) {
                checkwithdraw();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        // Outside the withdrawal window: tell the user the allowed hours
        try {
            String wopentime = sharedPreferences.getString("withdrawOpenTime", "");
            String wclosetime = sharedPreferences.getString("withdrawCloseTime", "");
            SimpleDateFormat sdf2 = new SimpleDateFormat("H:mm");
            // "H:mm" parsing reads only the leading hours and minutes;
            // SimpleDateFormat.parse(String) ignores the trailing ":00", so "17:00:00" yields
            // 17:00.
            Date dateObj = sdf2.parse(wopentime);
            Date dateOb2 = sdf2.parse(wclosetime);
            System.out.println(dateObj);
            System.out.println(new SimpleDateFormat("K:mm").format(dateObj));
            // The K pattern counts hours 0 to 11, so 17:00 shows as "5:00 PM" and a 12:30 time
            // would show as "0:30 PM".
            String msg = "Withdraw open time is ".concat(new SimpleDateFormat("K:mm a").format(dateObj))
                    + "\nWithdraw close time is ".concat(new SimpleDateFormat("K:mm a").format(dateOb2));
            // The alert's OK button only dismisses it; the user has to tap withdraw again once the
            // window opens.
            AlertUtils.showAlert(getActivity(), R.string.info, msg, getString(R.string.ok),
                    (dialogInterface, i) -> dialogInterface.dismiss());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Routes every registered click by view id. Ids without a case, if any reach here, do
        // nothing.
        switch (v.getId()) {
            case R.id.llTransfer:
                // Transfer is gated by the server flag checked in checkTransfer; adding funds
                // needs no pre-check before its popup.
                checkTransfer();
                break;
            case R.id.llAddFund:
                showDialogAddFund();
                break;
            case R.id.llWithdrawal:
                checkWithdrawalTime();
                break;
            case R.id.backimg:
                // Back pops this fragment's own back-stack entry instead of finishing the
                // activity.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                fm.popBackStack();
                break;
            case R.id.llMethod:
                // Replaces the shared container and adds the transaction to the back stack, so
                // back returns to the wallet.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                WithdrawMethodFragment someFragment = new WithdrawMethodFragment();
                transaction.replace(R.id.fragment_container, someFragment, "WithdrawMethodFragment");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            // The three method cards open the same AddupiFragment and differ only in the upitype
            // string they pass. The "From" value is the same for all three.
            case R.id.cvGPay:
                FragmentTransaction transaction4 = getActivity().getSupportFragmentManager().beginTransaction();
                AddupiFragment someFragment4 = new AddupiFragment();
                Bundle bundles4 = new Bundle();
                bundles4.putString("upitype", "googlepay");
                bundles4.putString("From", "methodglaf");
                someFragment4.setArguments(bundles4);
                transaction4.replace(R.id.fragment_container, someFragment4, "AddupiFragment");
                transaction4.addToBackStack(null);
                transaction4.commit();
                break;
            case R.id.cvPayTm:
                FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
                AddupiFragment someFragment2 = new AddupiFragment();
                Bundle bundles = new Bundle();
                bundles.putString("upitype", "paytm");
                bundles.putString("From", "methodglaf");
                someFragment2.setArguments(bundles);
                transaction2.replace(R.id.fragment_container, someFragment2, "AddupiFragment");
                transaction2.addToBackStack(null);
                transaction2.commit();
                break;
            case R.id.cvPhonePay:
                FragmentTransaction transaction3 = getActivity().getSupportFragmentManager().beginTransaction();
                AddupiFragment someFragment3 = new AddupiFragment();
                Bundle bundles3 = new Bundle();
                bundles3.putString("upitype", "phonepe");
                bundles3.putString("From", "methodglaf");
                someFragment3.setArguments(bundles3);
                transaction3.replace(R.id.fragment_container, someFragment3, "AddupiFragment");
                transaction3.addToBackStack(null);
                transaction3.commit();
                break;
        }

    }

    /**
     * Fetches the wallet history for the userid field and binds it to recwall. Every branch,
     * including failure, dismisses progress, so a ProgressDialog must already be in that field
     * before this is called.
     */
    public void loadHistory() {
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<WalletHistoryResponse> call = apiService.walletHistory(userid);
        call.enqueue(new Callback<WalletHistoryResponse>() {
            @Override
            public void onResponse(Call<WalletHistoryResponse> call, Response<WalletHistoryResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    recwall.hasFixedSize();
                    ArrayList<WalletListItem> walletList = response.body().getWalletList();
                    // A new adapter and layout manager are installed on each successful load,
                    // replacing any earlier list rather than adding to it.
                    walletAdpter = new WalletAdpter(getActivity(), walletList);
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    recwall.setLayoutManager(linearLayoutManager2);
                    recwall.setAdapter(walletAdpter);
                    progress.dismiss();
                } else {
                    // Both a false status and a missing body land here.
                    Toast.makeText(getActivity(), "History Not Found", Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<WalletHistoryResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }
        });
    }

    /**
     * Opens the transfer screen only when the cached transferStatus equals "1" ignoring case. Any
     * other value, including the empty default, shows the suspension message instead.
     */
    public void checkTransfer() {
        if (transferStatus.equalsIgnoreCase("1")) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            TransferpointFragment someFragment = new TransferpointFragment();
            transaction.replace(R.id.fragment_container, someFragment, "TransferpointFragment");
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            Snackbar snack = Snackbar.make(cons1, "Suspended By Admin", Snackbar.LENGTH_LONG);
            View view = snack.getView();

            // Moves the snackbar to the top with a top margin. The cast requires the snackbar's
            // parent to lay it out with FrameLayout.LayoutParams.
            FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params. setMargins(0, 100, 0, 0);
            view.setLayoutParams(params);
            snack.show();
        }
    }


    /**
     * Second time check with a "dd-MM-yyyy" date and the 12-hour "hh" pattern, using the wopentime
     * and wclosetime fields from onResume. Opening at or after the open time shows the withdrawal
     * popup. Before it, the popup is still shown unless the time is also past the close time.
     * checkWithdrawalTime calls this only after finding the current time inside the window, so the
     * first branch is the usual outcome.
     */
    public void checkwithdraw() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String dates = df.format(date);
        String opensdate = dates.concat(" ").concat(wopentime);
        String closedate = dates.concat(" ").concat(wclosetime);
        // If parsing throws, the exception is swallowed and both timestamp fields keep their
        // earlier values, so they must have been set by a previous successful parse before the
        // comparisons below read them.
        try {
            final SimpleDateFormat dateFormats = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
            final Date parsedDate = dateFormats.parse(opensdate);
            final Date closDate = dateFormats.parse(closedate);


            timestamps = new Timestamp(parsedDate.getTime());
            closetimestmp = new Timestamp(closDate.getTime());

        } catch (final Exception e) {
        }
        Log.d("assdd", "date : " + date.getTime());
        Log.d("assdd", "timestamps : " + timestamps.getTime());
        if (date.getTime() >= timestamps.getTime()) {
            showDialogWithdrawal();
        } else {
            Log.d("assdd", "closetimestmp : " + closetimestmp.getTime());
            if (date.getTime() > closetimestmp.getTime()) {
                // The snackbar text is a fixed string and does not read the stored open and close
                // times.
                Snackbar snack = Snackbar.make(cons1, "Time of Withdrawal is 9am to 5pm", Snackbar.LENGTH_LONG);
                View view = snack.getView();

                FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                params.gravity = Gravity.TOP;
                params. setMargins(0, 100, 0, 0);
                view.setLayoutParams(params);
                snack.show();
            } else {
                showDialogWithdrawal();
            }
        }


    }

    /**
     * checklogin runs asynchronously, so the preference reads that follow see the values from the
     * previous refresh, not the one just requested. Its own callback updates the balance label
     * once the reply arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        checklogin();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        wopentime = sharedPreferences.getString("withdrawOpenTime", "");
        wclosetime = sharedPreferences.getString("withdrawCloseTime", "");
        transferStatus = sharedPreferences.getString("transferStatus", "");
        userid = sharedPreferences.getString("User_ID", "");
        minwithdrwal = sharedPreferences.getString("minWithdrawal", "");
        maxwithdrwael = sharedPreferences.getString("maxWithdrawal", "");

        try {
            // A stored "09:00:00" parses as 09:00 and is shown as "9:00 AM"; "17:00:00" is shown
            // as "5:00 PM".
            SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
            Date dateObj = sdf.parse(wopentime);
            Date dateOb2 = sdf.parse(wclosetime);
            System.out.println(dateObj);
            DateFormat dateFormat = new SimpleDateFormat("K:mm");
            System.out.println(dateFormat.format(dateObj));
            t21.setText("Withdraw open time is ".concat(new SimpleDateFormat("h:mm a").format(dateObj)));
            t22.setText("Withdraw close time is ".concat(new SimpleDateFormat("h:mm a").format(dateOb2)));

        } catch (final ParseException e) {
           e.printStackTrace();
        }
        // The balance label uses the cached string as stored, so an empty value shows just " rs".
        String balance = sharedPreferences.getString("BalanceAvailable", "");
        t23.setText(balance + " rs");


    }

    /**
     * Builds and shows the deposit popup. The shared Dialog is created and styled once as a
     * full-width, bottom-anchored, transparent window. Later calls dismiss it if it is still
     * visible and then refill it with the add-fund layout.
     */
    private void showDialogAddFund() {
        if (dialog == null) {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog is shared with the withdrawal popup, so its layout is set on every show
        dialog.setContentView(R.layout.dailog_addfund_popup);

        btn_procedd = dialog.findViewById(R.id.btn_procedd);
        etdata = dialog.findViewById(R.id.et_searc);
        // The accepted deposit amounts. Proceed only passes input that matches one of these
        // strings exactly.
        ArrayList<String> amounts = new ArrayList<>();
        amounts.add("100");
        amounts.add("200");
        amounts.add("300");
        amounts.add("500");
        amounts.add("1000");
        amounts.add("2000");
        amounts.add("5000");
        amounts.add("10000");
        amounts.add("20000");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.row_autotext, amounts);
        // A threshold of 1 opens the suggestion dropdown after the first typed digit.
        etdata.setThreshold(1);
        etdata.setAdapter(adapter);
        etdata.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etdata.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // The search key closes the dropdown, and returning true consumes every editor action so
        // the keyboard action triggers nothing else.
        etdata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    etdata.dismissDropDown();
                }
                return true;
            }
        });

        // The input length is capped at the number of characters in the cached maxBidAmount. For
        // example, "10000" allows five digits, so "20000" can be typed but six-digit amounts
        // cannot. If the stored value is empty, the cap is zero and nothing can be typed.
        String max_bid = sharedPreferences.getString("maxBidAmount", "");
        etdata.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_bid.trim().length())});

        // The popup closes right after validation whatever the result, so an invalid entry has to
        // be typed again in a new popup.
        btn_procedd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String points = etdata.getText().toString();
                // A suggestion match also means the text is non-empty and purely numeric, because
                // every suggestion is.
                boolean ans = amounts.contains(etdata.getText().toString());
                validateAddFund(points, ans);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    ///Add Fund
    public void validateAddFund(String points, boolean ans) {
        if (ans) {
            if (TextUtils.isEmpty(points)) {
                Toast.makeText(getActivity(), "Amount can't be blank", Toast.LENGTH_SHORT).show();
            } else {
                // Parses the field text again, which is the same string as points when called from
                // the proceed button.
                int intPoints = Integer.parseInt(etdata.getText().toString());
                if (points.isEmpty()) {
                    Snackbar snack = Snackbar.make(cons1, "Please Enter Points", Snackbar.LENGTH_LONG);
                    View view = snack.getView();
                    FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    params.topMargin=30;
                    view.setLayoutParams(params);
                    snack.show();

                } else {
                    if (intPoints<=maxdepo){
                        if (intPoints>=mindepo){
                            Log.e("TAG", "validate: "+upi_id);
                            // upi_id is empty until loadUpiList has returned a non-empty list.
                            // Confirming before then shows the error toast and starts no payment.
                            if (!TextUtils.isEmpty(upi_id)){
                                progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
                                progress.setTitle("Loading");
                                progress.setMessage("Wait while loading...");
                                progress.show();
                                // The progress dialog shown above is dismissed by whichever
                                // payment callback the UPI library calls.
                                startUpiPayment();
                            }else {
                                Toast.makeText(getActivity(), "Something went wrong in upi", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Snackbar snack = Snackbar.make(cons1, "Minimum Deposit Amount is"+mindepo, Snackbar.LENGTH_LONG);
                            View view = snack.getView();
                            FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                            params.gravity = Gravity.TOP;
                            params.topMargin=30;
                            view.setLayoutParams(params);
                            snack.show();
                        }
                    }else {
                        Snackbar snack = Snackbar.make(cons1, "Maximum Deposit Amount is"+maxdepo, Snackbar.LENGTH_LONG);
                        View view = snack.getView();
                        FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.topMargin=30;
                        view.setLayoutParams(params);
                        snack.show();
                    }


                }

            }
        } else {
            Snackbar snack = Snackbar.make(cons1, "Please Enter Valid Amount", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin=30;
            view.setLayoutParams(params);
            snack.show();
        }


    }

    /**
     * Loads the receiving UPI accounts and keeps the whole list for itemclick. The first entry's
     * title becomes the payee id for deposits, and an empty list leaves upi_id unchanged.
     */
    public void loadUpiList() {
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<com.privatra.day.model.upilist.Response> call = apiService.upilist("userid");
        call.enqueue(new Callback<com.privatra.day.model.upilist.Response>() {
            @Override
            public void onResponse(Call<com.privatra.day.model.upilist.Response> call, Response<com.privatra.day.model.upilist.Response> response) {
                if (response.body() != null && response.body().isStatus()) {
                    upiList = response.body().getUpiList();
                    if (!upiList.isEmpty()) {
                        upi_id = response.body().getUpiList().get(0).getUpiTitle();
                    }
                } else {
                    Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<com.privatra.day.model.upilist.Response> call, Throwable t) {
                // No screen is left to tell once the user has gone.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Records the tapped UPI entry. position must be a valid index into the current upiList, since
     * its package name is read from there.
     */
    @Override
    public void itemclick(String type, int position, int child_position) {
        upiid = type;
        packagess = upiList.get(position).getPackages();
    }

    @Override
    public void itemlikeclick(String type, int position, int child_position) {

    }

    /**
     * Reports a completed UPI payment to the server and credits the cached balance. The payment
     * app's package name from the library's static AppsAdapter.payment_type is mapped to a method
     * type, and anything other than the two matched packages, including an empty value, maps to
     * the third type.
     */
    public void addFundWallet(String t_id) {
        String type;
        if (AppsAdapter.payment_type.trim().equalsIgnoreCase("com.phonepe.app")) {
            type = "PHONEPE";
        } else if (AppsAdapter.payment_type.trim().equalsIgnoreCase("net.one97.paytm")) {
            type = "PAYTM";
        } else {
            type = "GOOGLEPAY";
        }
        progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // Reads the user id fresh from preferences instead of the userid field. This local
        // preferences object is also the one the success path edits.
        String userid = sharedPreferences.getString("User_ID", "");

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        // Sends the decimal-suffixed amount, the orderId built in startUpiPayment, the mapped type
        // and the library's transaction id.
        Call<AddfindResponse> call = apiService.addFundApi(userid, amount, orderId, type, t_id);
        call.enqueue(new Callback<AddfindResponse>() {
            @Override
            public void onResponse(Call<AddfindResponse> call, retrofit2.Response<AddfindResponse> response) {
                // HTTP error responses carry no body
                if (response.body() == null) {
                    progress.dismiss();
                    return;
                }
                if (response.body().isStatus()) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The new balance is computed locally, with empty strings counting as 0. For
                    // example, a cached "500" plus amount1 "200" stores "700" until the next
                    // checklogin overwrites it with the server's figure.
                    int avail_int = 0, amount_new_int = 0;
                    String anvaialbeblance = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("BalanceAvailable", "");
                    if (!TextUtils.isEmpty(anvaialbeblance)) {
                        avail_int = Integer.parseInt(anvaialbeblance);
                    }
                    if (!TextUtils.isEmpty(amount1)) {
                        amount_new_int = Integer.parseInt(amount1);
                    }
                    int total = avail_int + amount_new_int;
                    editor.putString("BalanceAvailable", "" + total);
                    editor.apply();
                    AlertUtils.showAlert(getActivity(), R.string.info, response.body().getMsg(),
                            getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Confirming the alert finishes the whole host activity, not
                                    // just this fragment.
                                    getActivity().finish();
                                }
                            });
                    progress.dismiss();
                } else {
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AddfindResponse> call, Throwable t) {
                progress.dismiss();
            }
        });
    }

    /**
     * Builds the order id from "TNX" and the current time as fourteen digits of day, month, year,
     * hour, minute and second, so two payments in the same second get the same id. The typed
     * amount is kept as amount1 and sent as amount with ".00" appended, so "500" becomes "500.00".
     * The same orderId serves as both transaction id and reference id.
     */
    private void startUpiPayment() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
        orderId = "TNX" + df.format(c.getTime());
        amount1 = etdata.getText().toString();
        amount = etdata.getText().toString() + ".00";
        final String payeeVpa = upi_id;
        upiid = upi_id;
        final String payeeName = "KALYAN BAZAR";
        final String transactionId = orderId;
        final String transactionRefId = orderId;
        final String description = "Payment Upi";

        IndiUpi indiUpi = new IndiUpi.Builder()
                .with(getActivity())
                .setPayeeVpa(payeeVpa)
                .setAmount(amount)
                .setPayeeName(payeeName)
                .setDescription(description)
                .setTransactionId(transactionId)
                .setTransactionRefId(transactionRefId)
                .build();

        // Results come back through this fragment's PaymentStatusListener methods below.
        indiUpi.setPaymentStatusListener(this);
        indiUpi.pay();
    }

    @Override
    public void onTransactionCompleted(TransactionResponse transactionDetails) {
    }

    /**
     * Success is the only outcome that reaches the server. The library's transaction id is passed
     * on, and addFundWallet opens its own progress dialog after this one is dismissed.
     */
    @Override
    public void onTransactionSuccess(TransactionResponse transactionDetails) {

        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        toast("Transaction Successful");
        addFundWallet(transactionDetails.getTransactionId());
    }

    /**
     * Submitted, failed and cancelled outcomes only inform the user and close the progress dialog;
     * no wallet call is made for them.
     */
    @Override
    public void onTransactionSubmitted() {
        toast("Transaction Pending or not Submitted yet");
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void onTransactionFailed() {
        toast("Transaction Failed");
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void onTransactionCancelled() {
        toast("Transaction Cancelled");
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    private void toast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    ///////////////Withdrawal
    private void showDialogWithdrawal() {
        if (dialog == null) {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog is shared with the add fund popup, so its layout is set on every show
        dialog.setContentView(R.layout.dailog_withdrawl_popup);
        AppCompatButton btn_sybmit = dialog.findViewById(R.id.btnsybmit);
        AppCompatButton addbtn = dialog.findViewById(R.id.addbtn);
        etdataw = dialog.findViewById(R.id.etdata);
        tvOpenTime = dialog.findViewById(R.id.tvOpenTime);
        tvCloseTime = dialog.findViewById(R.id.tvCloseTime);
        spiner1 = dialog.findViewById(R.id.spiner1);

        loadMethods();
        btn_sybmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String points = etdataw.getText().toString();
                validateWithdrawal(points);
                dialog.dismiss();
            }
        });
        // Lets the user register a payout method from the popup. The popup is closed because the
        // screen behind it is replaced.
        addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                WithdrawMethodFragment someFragment = new WithdrawMethodFragment();
                transaction.replace(R.id.fragment_container, someFragment, "WithdrawMethodFragment");
                transaction.addToBackStack(null);
                transaction.commit();
                dialog.dismiss();
            }
        });

        // The limits and balance are parsed on every open, so values refreshed by checklogin apply
        // to the next withdrawal. Missing or non-numeric values throw NumberFormatException here.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String max_with = sharedPreferences.getString("maxWithdrawal", "");
        maxwith = Integer.parseInt(max_with);

        String min_with = sharedPreferences.getString("minWithdrawal", "");
        minwith = Integer.parseInt(min_with);

        String blances = sharedPreferences.getString("BalanceAvailable", "");
        balace = Integer.parseInt(blances);

        try {
            // Shows the stored times in 12-hour form, for example "09:00:00" as "09:00 AM". A
            // parse failure leaves the two labels with their layout text.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat formatterOut = new SimpleDateFormat("hh:mm a");
            Date date_open = formatter.parse(sharedPreferences.getString("withdrawOpenTime", ""));
            Date date_close = formatter.parse(sharedPreferences.getString("withdrawCloseTime", ""));
            String open = formatterOut.format(date_open);
            String close = formatterOut.format(date_close);
            tvCloseTime.setText("Close Time " + close);
            tvOpenTime.setText("Open Time " + open);

        } catch (final ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * Validates a withdrawal in order: a non-empty amount, then a loaded method list and a chosen
     * method, then not above the balance, not above maxwith and not below minwith; only then does
     * it submit. For example, with balance 1000, minimum 500 and maximum 10000: 700 submits, 1200
     * asks to recharge, and 300 reports the minimum.
     */
    public void validateWithdrawal(String points) {

        if (!points.isEmpty()) {
            pointsInt = Integer.parseInt(points);
        }
        if (points.isEmpty()) {
            Snackbar snack = Snackbar.make(cons1, "Please Enter Points", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params. setMargins(0, 100, 0, 0);
            view.setLayoutParams(params);
            snack.show();
            etdataw.getError();
        } else if (types != null) {
            if (types.equalsIgnoreCase("Select Payment Methods")) {
                Snackbar snack = Snackbar.make(cons1, "Please Select Payment Method", Snackbar.LENGTH_LONG);
                View view = snack.getView();
                FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                params.gravity = Gravity.TOP;
                params. setMargins(0, 100, 0, 0);
                view.setLayoutParams(params);
                snack.show();
                etdataw.getError();
            } else if (pointsInt <= balace) {
                if (pointsInt <= maxwith) {
                    if (pointsInt >= minwith) {
                        progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
                        progress.setTitle("Loading");
                        progress.setMessage("Wait while loading...");
                        progress.show();
                        // The progress dialog created just above is dismissed in every callback of
                        // submit.
                        submit(points);
                    } else {
                        Snackbar snack = Snackbar.make(cons1, "Minimum Wihdrawal Limit is " + minwith, Snackbar.LENGTH_LONG);
                        View view = snack.getView();
                        FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params. setMargins(0, 100, 0, 0);
                        view.setLayoutParams(params);
                        snack.show();
                    }
                } else {
                    Snackbar snack = Snackbar.make(cons1, "Maximum Wihdrawal Limit is " + maxwith, Snackbar.LENGTH_LONG);
                    View view = snack.getView();
                    FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    params. setMargins(0, 100, 0, 0);
                    view.setLayoutParams(params);
                    snack.show();
                }

            } else {
                Snackbar snack = Snackbar.make(cons1, "Please Recharge Your Wallet ", Snackbar.LENGTH_LONG);
                View view = snack.getView();
                FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                params.gravity = Gravity.TOP;
                params. setMargins(0, 100, 0, 0);
                view.setLayoutParams(params);
                snack.show();
            }
        } else {
            Snackbar snack = Snackbar.make(cons1, "Please Select Payment Method", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params. setMargins(0, 100, 0, 0);
            view.setLayoutParams(params);
            snack.show();
        }


    }

    /**
     * Fetches the user's saved payout numbers and rebuilds the spinner. Both lists and types are
     * reset first, so a choice from an earlier popup cannot be submitted. The placeholder goes in
     * at index 0 of both lists so the labels and the codes keep matching indexes.
     */
    public void loadMethods() {
        HashMap<String, RequestBody> signUpMap = new HashMap<>();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String userid = sharedPreferences.getString("User_ID", "");
        arrayList.clear();
        methodptylist.clear();
        types = null;
        signUpMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        arrayList.add("Select Payment Methods");
        methodptylist.add("Select Payment Methods");

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<MeythosResponse> call = apiService.accountDetail(signUpMap);
        call.enqueue(new Callback<MeythosResponse>() {
            @Override
            public void onResponse(Call<MeythosResponse> call, retrofit2.Response<MeythosResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    // A method is offered only when its number is non-null and non-empty. Its
                    // label shows the number in brackets, and its code goes in at the same index
                    // of methodptylist.
                    if (response.body().getPaytmNo() != null && !response.body().getPaytmNo().equalsIgnoreCase("")) {
                        String paytm = "PayTm(".concat(response.body().getPaytmNo() + ")");
                        arrayList.add(paytm);
                        methodptylist.add("payTm");
                    }
                    if (response.body().getPhonepayNo() != null && !response.body().getPhonepayNo().equalsIgnoreCase("")) {
                        String paytm = "PhonePe(".concat(response.body().getPhonepayNo() + ")");
                        methodptylist.add("phonePe");
                        arrayList.add(paytm);
                    }
                    if (response.body().getGooglepayNo() != null && !response.body().getGooglepayNo().equalsIgnoreCase("")) {
                        String paytm = "Googlepay(".concat(response.body().getGooglepayNo() + ")");
                        methodptylist.add("googlePay");
                        arrayList.add(paytm);
                    }
                    // The adapter is attached only while the fragment still has an activity. The
                    // selection listener below is set either way.
                    if (getActivity() != null) {
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.customspinner, R.id.text1, arrayList);
                        adapter.setDropDownViewResource(R.layout.spinner_item);
                        spiner1.setAdapter(adapter);
                    }

                    // Selecting index 0 sets types to the placeholder, which validateWithdrawal
                    // rejects. Each method code matches one of the case-insensitive checks, so
                    // types always becomes the chosen index's code.
                    spiner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (methodptylist.get(i).equalsIgnoreCase("Select Payment Methods")) {
                                types = methodptylist.get(i);
                            }
                            if (methodptylist.get(i).equalsIgnoreCase("payTm")) {
                                types = methodptylist.get(i);
                            }
                            if (methodptylist.get(i).equalsIgnoreCase("googlePay")) {
                                types = methodptylist.get(i);
                            }
                            if (methodptylist.get(i).equalsIgnoreCase("phonepe")) {
                                types = methodptylist.get(i);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    Toast.makeText(getActivity(), "Somethings Wents Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            // On failure nothing is shown, the spinner gets no adapter and types stays null.
            @Override
            public void onFailure(Call<MeythosResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Posts the withdrawal as multipart parts: user id, the amount text as entered, and the method
     * code in types. validateWithdrawal only calls this after types holds a real method.
     */
    public void submit(String points) {
        HashMap<String, RequestBody> signUpMap = new HashMap<>();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String userid = sharedPreferences.getString("User_ID", "");
        signUpMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        signUpMap.put("amount", RequestBody.create(MediaType.parse("multipart/form-data"), points));
        signUpMap.put("method", RequestBody.create(MediaType.parse("multipart/form-data"), types));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<WithdraqwpointResponse> call = apiService.withdrawPoint(signUpMap);
        call.enqueue(new Callback<WithdraqwpointResponse>() {
            @Override
            public void onResponse(Call<WithdraqwpointResponse> call, retrofit2.Response<WithdraqwpointResponse> response) {
                // HTTP error responses carry no body
                if (response.body() == null) {
                    progress.dismiss();
                    return;
                }
                if (response.body().isStatus()) {
                    etdataw.setText("");
                    Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // On success the input is cleared and checklogin re-fetches the account, which
                    // updates the cached balance and the balance label.
                    checklogin();
                } else {
                    Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<WithdraqwpointResponse> call, Throwable t) {
                progress.dismiss();
            }
        });
    }


    /**
     * Refreshes every cached account setting from the server and writes them in one batch with
     * apply, but only on a successful status. A false status sends the user to the login screen
     * and finishes the activity. The editor is created before the request and used inside the
     * callback.
     */
    @Override
    public void checklogin() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        userid = sharedPreferences.getString("User_ID", "");
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<CheclolgResponse> call = apiService.checkLogin(userid);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(Call<CheclolgResponse> call, retrofit2.Response<CheclolgResponse> response) {
                // HTTP error responses carry no body
                if (response.body() == null) {
                    return;
                }
                if (response.body().isStatus()) {
                    editor.putString("maxWithdrawal", String.valueOf(response.body().getMaxWithdrawal()));
                    editor.putString("minWithdrawal", String.valueOf(response.body().getMinWithdrawal()));
                    editor.putString("bettingStatus", response.body().getBettingStatus());
                    // The balance and withdrawal limits are numeric in the response and stored as
                    // strings, which the parseInt calls elsewhere read back.
                    editor.putString("BalanceAvailable", String.valueOf(response.body().getBalanceAvailable()));
                    editor.putString("maxBidAmount", response.body().getMaxBidAmount());
                    editor.putString("MinBidAmount", response.body().getMinBidAmount());
                    editor.putString("maxDeposite", response.body().getMaxDeposite());
                    editor.putString("minDeposite", response.body().getMinDeposite());
                    editor.putString("maxTransfer", response.body().getMaxTransfer());
                    editor.putString("transferStatus", response.body().getTransferStatus());
                    editor.putString("withdrawCloseTime", response.body().getWithdrawCloseTime());
                    editor.putString("withdrawOpenTime", response.body().getWithdrawOpenTime());
                    editor.putString("maintainence_status", response.body().getMaintainence_status());
                    editor.putString("app_share_content", response.body().getApp_share_content());
                    editor.putString("app_link", response.body().getApp_link());
                    editor.putString("App_maintainence_msg", response.body().getApp_maintainence_msg());
                    String maintainence_statusS = response.body().getMaintainence_status();
                    String balance = String.valueOf(response.body().getBalanceAvailable());
                    t23.setText(balance + " rs");
                    // Maintenance mode ("1") opens the maintenance screen with the server's
                    // message and finishes the activity. The batched edits are still applied
                    // afterwards.
                    if (maintainence_statusS.equalsIgnoreCase("1")) {
                        Intent i = new Intent(getActivity(), MainTaincwActivity.class);
                        i.putExtra("mains", response.body().getApp_maintainence_msg());
                        startActivity(i);
                        getActivity().finish();
                    }
                    editor.apply();
                } else {
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    startActivity(i);
                    getActivity().finish();
                }


            }

            @Override
            public void onFailure(Call<CheclolgResponse> call, Throwable t) {
                // When the request fails, the maintenance flag cached by an earlier refresh
                // decides whether to show the maintenance screen; otherwise nothing happens.
                if (sharedPreferences.getString("maintainence_status", "").equalsIgnoreCase("1")) {
                    Intent i = new Intent(getActivity(), MainTaincwActivity.class);
                    i.putExtra("mains", sharedPreferences.getString("App_maintainence_msg", ""));
                    startActivity(i);
                    getActivity().finish();
                }
            }
        });

    }

}
