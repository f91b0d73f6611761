/*
 * Shows a subscription screen for a weekly plan: a back button, a looping promotional video that
 * VideoCallback mutes once prepared, and a button that shows the price of the "showaweek" product
 * and buys it through Google Play Billing. onCreate inflates the layout and creates a
 * BillingManager. It then starts the billing connection with a GoodsSetupListener whose callback
 * writes the price onto the subscribe button, wires that button to the purchase flow, and sizes
 * and starts the video. A tap only starts a purchase when the manager's skuDetailsList holds an
 * entry for that product; a successful request starts ProxyBillingActivity with the returned buy
 * intent. onResume shows ads unless the manager reports a subscription.
 */
package com.brarora.chargingshow.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SubscribeBinding;
import app.billing.BillingManager;
import app.billing.GoodsSetupListener;
import c.c.a.a.c_2;
import c.c.a.a.d0;
import c.c.a.a.d_2;
import c.c.a.a.h_2;
import c.c.a.a.q;
import c.c.a.a.r;
import c.c.a.a.t;
import c.c.a.a.u;
import c.c.a.a.x;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.brarora.chargingshow.R;
import com.common.ads.ad.Ad;
import com.google.android.gms.internal.play_billing.zza;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view binding and the billing manager, both set in onCreate and later read by the click
 * listeners and by onResume.
 */
public final class SubscribeActivity extends AppCompatActivity {
    private SubscribeBinding binding;
    /**
     * Stays null until onCreate assigns it; onResume treats a null manager as not subscribed.
     */
    private BillingManager googleSettlementUtil;

    /**
     * The order matters: the binding must be inflated and set as content before any listener or
     * price callback touches its views, and the manager must exist before the connection starts
     * and before the purchase button can use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SubscribeBinding subscribeBinding = SubscribeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(subscribeBinding, "inflate(layoutInflater)");
        binding = subscribeBinding;
        setContentView(subscribeBinding.rootView);
        // binding was assigned just above, so this check passes; the throw after the helper ends
        // the branch so the field counts as non-null afterward.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The back button closes the screen without touching billing state.
        binding.imgBack.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            finish();
        });
        // The manager is constructed with this activity and is kept in the field so the purchase
        // listener and onResume can reach the same instance.
        googleSettlementUtil = new BillingManager(this);
        final BillingManager billingManager = googleSettlementUtil;
        // Only one product id is requested, and the purchase listener looks up the same id.
        String[] strArr = {"showaweek"};
        // Receives the queried product details and puts the first entry's "price" value on the
        // subscribe button, e.g. "1Week: " followed by that price string.
        BillingManager.SkuDetailsCallback skuDetailsCallback = new BillingManager.SkuDetailsCallback() {
            @Override
            public void onSkuDetails(List<? extends SkuDetails> arrayList) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView priceView = binding.tvSubscribe;
                // checkNotNull throws on a null list, and get(0) on an empty list raises
                // IndexOutOfBoundsException, so the callback expects at least one entry.
                Intrinsics.checkNotNull(arrayList);
                priceView.setText(Intrinsics.stringPlus("1Week: ", arrayList.get(0).b.optString("price")));
            }
        };
        // Both arguments are non-null locals here, so these checks pass.
        Intrinsics.checkNotNullParameter(strArr, "skuNames");
        Intrinsics.checkNotNullParameter(skuDetailsCallback, "listener");

        // Connects the billing client and queries the weekly subscription details once set up
        c_2 client = billingManager.billingClient;
        // With no billing client, no connection starts and the subscribe button keeps its layout
        // text.
        if (client != null) {
            GoodsSetupListener setupListener = new GoodsSetupListener(billingManager, strArr, skuDetailsCallback);
            d_2 connectingClient = (d_2) client;
            // Picks one of four paths, following the logged messages: already connected, already
            // connecting, already closed, or start a new connection. The first three report a
            // fixed result to setupListener straight away.
            if (connectingClient.a()) {
                zza.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupListener.a(r.k);
            } else if (connectingClient.a == 1) {
                zza.f("BillingClient", "Client is already in the process of connecting to billing service.");
                setupListener.a(r.d);
            } else if (connectingClient.a == 3) {
                zza.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                setupListener.a(r.l);
            } else {
                // Setting a to 1 before binding means a second setup call arriving during this one
                // takes the "already connecting" branch instead of binding twice.
                connectingClient.a = 1;
                u broadcastManager = connectingClient.d;
                t receiver = broadcastManager.b;
                Context context = broadcastManager.a;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The receiver is registered only while receiver.b is false, and setting it to
                // true afterward keeps a later setup from registering it a second time.
                if (!receiver.b) {
                    context.registerReceiver(receiver.c.b, filter);
                    receiver.b = true;
                }
                zza.e("BillingClient", "Starting in-app billing setup.");
                // On a successful bind, setupListener is not called here; it is handed to the q
                // object stored in g, which is passed to bindService below.
                connectingClient.g = new q(connectingClient, setupListener);
                // The bind intent is limited to the Play Store package so that only its billing
                // service can resolve it.
                Intent bindIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                bindIntent.setPackage("com.android.vending");
                List<ResolveInfo> services = connectingClient.e.getPackageManager().queryIntentServices(bindIntent, 0);
                if (services != null && !services.isEmpty()) {
                    // Only the first resolved service is used.
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        // The resolved service must belong to the Play Store package and have a
                        // class name; otherwise setup fails with r.c.
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName componentName = new ComponentName(packageName, name);
                            Intent serviceIntent = new Intent(bindIntent);
                            serviceIntent.setComponent(componentName);
                            // Sends the client's b value to the service as the
                            // "playBillingLibraryVersion" extra.
                            serviceIntent.putExtra("playBillingLibraryVersion", connectingClient.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it
                            // is not already running.
                            if (connectingClient.e.bindService(serviceIntent, connectingClient.g, 1)) {
                                zza.e("BillingClient", "Service was bonded successfully.");
                            } else {
                                zza.f("BillingClient", "Connection to Billing service is blocked.");
                                // Each failure path resets a to 0 and reports r.c, so a later
                                // setup call gets past the "connecting" and "closed" checks and
                                // tries again.
                                connectingClient.a = 0;
                                zza.e("BillingClient", "Billing service unavailable on device.");
                                setupListener.a(r.c);
                            }
                        } else {
                            zza.f("BillingClient", "The device doesn't have valid Play Store.");
                            connectingClient.a = 0;
                            zza.e("BillingClient", "Billing service unavailable on device.");
                            setupListener.a(r.c);
                        }
                    } else {
                        connectingClient.a = 0;
                        zza.e("BillingClient", "Billing service unavailable on device.");
                        setupListener.a(r.c);
                    }
                } else {
                    // Reached when no service answers the bind action.
                    connectingClient.a = 0;
                    zza.e("BillingClient", "Billing service unavailable on device.");
                    setupListener.a(r.c);
                }
            }
        }

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Purchase flow for "showaweek", run on the thread that delivers the click.
        binding.tvSubscribe.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            BillingManager billingManager2 = googleSettlementUtil;
            // With no manager the tap does nothing.
            if (billingManager2 != null) {
                Intrinsics.checkNotNullParameter("showaweek", "skuStr");
                // acknowledgedKey is set before the lookup, so it changes even when no matching
                // entry is found.
                billingManager2.acknowledgedKey = "showaweek";
                Iterable skuDetailsList = billingManager2.skuDetailsList;
                SkuDetails paramDetails = null;
                // Takes the first entry whose a() equals "showaweek"; a null list or no match
                // leaves paramDetails null.
                if (skuDetailsList != null) {
                    Iterator iterator = skuDetailsList.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object obj = iterator.next();
                            if (!Intrinsics.areEqual(((SkuDetails) obj).a(), "showaweek")) {
                                continue;
                            }
                            paramDetails = (SkuDetails) obj;
                            break;
                        }
                        else {
                            break;
                        }
                    }
                }

                // Without a matching entry the tap does nothing, for example when the details list
                // has not been filled yet.
                if (paramDetails != null) {
                    ArrayList<SkuDetails> list = new ArrayList<>();
                    list.add(paramDetails);
                    // Validation before building the request: an empty list or a null entry raises
                    // IllegalArgumentException.
                    if (list.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    else {
                        int size = list.size();
                        int i = 0;

                        int i2;
                        for (; i < size; i = i2) {
                            i2 = i + 1;
                            if ((SkuDetails) list.get(i) == null) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                        }

                        // With more than one entry, every entry must share the first entry's b()
                        // and c() unless either side is "play_pass_subs"; for example "subs"
                        // paired with "inapp" throws, but "play_pass_subs" paired with "inapp"
                        // passes.
                        if (list.size() > 1) {
                            SkuDetails skuDetails = list.get(0);
                            String skuType = skuDetails.b();
                            size = list.size();

                            int index;
                            SkuDetails skuDetails1;
                            for (index = 0; index < size; index++) {
                                skuDetails1 = list.get(index);
                                if (!skuType.equals("play_pass_subs") && !skuDetails1.b().equals("play_pass_subs")
                                        && !skuType.equals(skuDetails1.b())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }

                            String skuPackageName = skuDetails.c();
                            size = list.size();

                            index = 0;
                            for (; index < size; index++) {
                                skuDetails1 = list.get(index);
                                if (!skuType.equals("play_pass_subs") && !skuDetails1.b().equals("play_pass_subs")
                                        && !skuPackageName.equals(skuDetails1.c())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }

                        // Builds the request the launch code below reads: only a depends on the
                        // product, and it is true when the first entry's c() is non-empty.
                        h_2 params = new h_2();
                        params.a = !list.get(0).c().isEmpty();
                        params.b = null;
                        params.d = null;
                        params.c = null;
                        params.e = 0;
                        params.f = list;
                        params.g = false;
                        Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n                .setSkuDetails(goods)\n                .build()");

                        // With no billing client the tap does nothing further.
                        c_2 billingClient = billingManager2.billingClient;
                        if (billingClient != null) {
                            Activity activity = billingManager2.activity;

                            d_2 clientImpl = (d_2) billingClient;
                            // A client for which a() is false gets r.l passed to its c method, and
                            // no purchase screen opens.
                            if (!clientImpl.a()) {
                                clientImpl.c(r.l);
                            }
                            else {
                                List selectedSkuDetailsList = new ArrayList();
                                selectedSkuDetailsList.addAll(params.f);
                                SkuDetails skuDetails = (SkuDetails) selectedSkuDetailsList.get(0);
                                String itemType = skuDetails.b();
                                // A "subs" product needs h to be true, otherwise r.n is reported.
                                if (itemType.equals("subs") && !clientImpl.h) {
                                    zza.f("BillingClient", "Current client doesn't support subscriptions.");
                                    clientImpl.c(r.n);
                                }
                                else if ((params.g || params.b != null || params.d != null || params.e != 0 || params.a) && !clientImpl.j) {
                                    zza.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    clientImpl.c(r.g);
                                }
                                else if (selectedSkuDetailsList.size() > 1 && !clientImpl.o) {
                                    zza.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                    clientImpl.c(r.o);
                                }
                                else {
                                    // Joins each entry's string form with ", ", so two entries X
                                    // and Y give "X, Y"; the result is used only in log messages.
                                    String sku = "";

                                    int position;
                                    String outputLog;
                                    for (position = 0; position < selectedSkuDetailsList.size(); ++position) {
                                        outputLog = String.valueOf(sku);
                                        String toAppend = String.valueOf(selectedSkuDetailsList.get(position));
                                        sku = new StringBuilder(outputLog.length() + toAppend.length()).append(outputLog).append(toAppend).toString();
                                        if (position < selectedSkuDetailsList.size() - 1) {
                                            sku = String.valueOf(sku).concat(", ");
                                        }
                                    }

                                    outputLog = "Constructing buy intent for ";
                                    // 41 is the combined length of "Constructing buy intent for "
                                    // (28) and ", item type: " (13); the builder capacity is only
                                    // a size hint.
                                    int buyingToLength = String.valueOf(sku).length();
                                    int skuTypeLength = itemType.length();
                                    zza.e("BillingClient",
                                            new StringBuilder(buyingToLength + 41 + skuTypeLength).append(outputLog).append(sku).append(", item type: ").append(itemType).toString());

                                    Future future;
                                    // When j is true, a d0 task gets a request bundle built here;
                                    // otherwise the x task gets only the first entry and its item
                                    // type.
                                    if (clientImpl.j) {
                                        boolean extraParamsSupported = clientImpl.k;
                                        boolean giftFlowEnabled = clientImpl.p;

                                        Bundle bundle = new Bundle(); bundle.putString("playBillingLibraryVersion", clientImpl.b);
                                        int prorationMode = params.e;
                                        // Each optional value is added only when set, so a zero
                                        // proration mode or an empty string never reaches the
                                        // bundle.
                                        if (prorationMode != 0) {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }

                                        if (!TextUtils.isEmpty(params.b)) {
                                            bundle.putString("accountId", params.b);
                                        }
                                        if (!TextUtils.isEmpty(params.d)) {
                                            bundle.putString("obfuscatedProfileId", params.d);
                                        }

                                        if (params.g) {
                                            bundle.putBoolean("vr", true);
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }

                                        if (!TextUtils.isEmpty(params.c)) {
                                            bundle.putString("oldSkuPurchaseToken", params.c);
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }

                                        // The "enablePendingPurchases" flag needs both k and p to
                                        // be true.
                                        if (extraParamsSupported && giftFlowEnabled) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }

                                        // Each entry adds one element to each of the four offer
                                        // and docid lists even when the value is empty, so index i
                                        // in every list refers to the same entry; the flags record
                                        // whether any entry had a non-empty value.
                                        ArrayList<String> skuTokens = new ArrayList();
                                        ArrayList<String> oidTokens = new ArrayList();
                                        ArrayList<String> oIds = new ArrayList();
                                        ArrayList<Integer> oTypes = new ArrayList();
                                        ArrayList<String> sDocids = new ArrayList();
                                        boolean hasOidTokens = false;
                                        boolean hasOids = false;
                                        boolean hasOTypes = false;
                                        boolean hasDocids = false;

                                        for (position = 0; position < selectedSkuDetailsList.size(); ++position) {
                                            SkuDetails details = (SkuDetails) selectedSkuDetailsList.get(position);
                                            // Tokens are added only when non-empty, so this list
                                            // can be shorter than the entry list.
                                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                skuTokens.add(details.b.optString("skuDetailsToken"));
                                            }

                                            String oidToken;
                                            try {
                                                // Parses the entry's a value as JSON; a parse
                                                // failure counts as an empty offer token rather than
                                                // aborting the purchase.
                                                oidToken = new JSONObject(details.a).optString("offer_id_token");
                                            }
                                            catch (JSONException e) {
                                                oidToken = "";
                                            }

                                            String oid = details.b.optString("offer_id");
                                            int oType = details.b.optInt("offer_type");
                                            String sdId = details.b.optString("serializedDocid");

                                            oidTokens.add(oidToken);
                                            hasOidTokens |= !TextUtils.isEmpty(oidToken);
                                            oIds.add(oid);
                                            hasOids |= !TextUtils.isEmpty(oid);
                                            oTypes.add(oType);
                                            hasOTypes |= oType != 0;
                                            hasDocids |= !TextUtils.isEmpty(sdId);
                                            sDocids.add(sdId);
                                        }

                                        // Each list goes into the bundle only when at least one
                                        // entry contributed a value, so a plain product sends none
                                        // of them.
                                        if (!skuTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                        }

                                        if (hasOidTokens) {
                                            // If any entry has an offer token while m is false,
                                            // r.h is reported and the return leaves the whole
                                            // click listener without launching.
                                            if (!clientImpl.m) {
                                                clientImpl.c(r.h);
                                                return;
                                            }

                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", oidTokens);
                                        }

                                        if (hasOids) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", oIds);
                                        }

                                        if (hasOTypes) {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", oTypes);
                                        }

                                        if (hasDocids) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", sDocids);
                                        }

                                        // removeOeParams becomes true only when the first entry
                                        // has a non-empty c(), and it feeds the API version choice
                                        // below.
                                        boolean removeOeParams = false;
                                        if (!TextUtils.isEmpty(skuDetails.c())) {
                                            bundle.putString("skuPackageName", skuDetails.c());
                                            removeOeParams = true;
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }

                                        // The first entry is the main item; entries from index 1
                                        // on go into parallel "additionalSkus" and
                                        // "additionalSkuTypes" lists.
                                        if (selectedSkuDetailsList.size() > 1) {
                                            ArrayList<String> additionalSkusList = new ArrayList(selectedSkuDetailsList.size() - 1);
                                            ArrayList<String> additionalSkuTypesList = new ArrayList(selectedSkuDetailsList.size() - 1);

                                            for (int extra = 1; extra < selectedSkuDetailsList.size(); ++extra) {
                                                additionalSkusList.add(((SkuDetails) selectedSkuDetailsList.get(extra)).a());
                                                additionalSkuTypesList.add(((SkuDetails) selectedSkuDetailsList.get(extra)).b());
                                            }

                                            bundle.putStringArrayList("additionalSkus", additionalSkusList);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypesList);
                                        }

                                        // Reads PROXY_PACKAGE from the intent that launched the
                                        // activity; when present, its installed version name is
                                        // added, or "package not found" if it is not installed.
                                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", proxyPackage);

                                            try {
                                                bundle.putString("proxyPackageVersion",
                                                        clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            }
                                            catch (PackageManager.NameNotFoundException e) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }

                                        // Checks run in order, and the first match wins: n with a
                                        // package name gives 15, otherwise k gives 9, otherwise g
                                        // gives 7, else 6. For example, k false and g false give
                                        // 6.
                                        int apiVersion;
                                        if (clientImpl.n && removeOeParams) {
                                            apiVersion = 15;
                                        }
                                        else if (clientImpl.k) {
                                            apiVersion = 9;
                                        }
                                        else if (params.g) {
                                            apiVersion = 7;
                                        }
                                        else {
                                            apiVersion = 6;
                                        }

                                        d0 task = new d0(clientImpl, apiVersion, skuDetails, itemType, params, bundle);
                                        // Both branches submit the task through e with a 5000 ms
                                        // timeout argument and get back a Future that holds the
                                        // service's response bundle.
                                        future = clientImpl.e(task, 5000L, null, clientImpl.c_4);
                                    }
                                    else {
                                        x fallback = new x(clientImpl, skuDetails, itemType);
                                        future = clientImpl.e(fallback, 5000L, null, clientImpl.c_4);
                                    }

                                    try {
                                        // Waits at most 5000 ms on the thread running the click
                                        // listener; a late answer ends in the timeout catch.
                                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        // A response code of 0 means the bundle carries a buy
                                        // intent; any other code is passed on to c as a result
                                        // holding that code.
                                        int responseCode = zza.a(bundle, "BillingClient");
                                        zza.d(bundle, "BillingClient");
                                        if (responseCode != 0) {
                                            zza.f("BillingClient", (new StringBuilder(52)).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                                            c.c.a.a.i_2 result = new c.c.a.a.i_2();
                                            result.a = responseCode;
                                            clientImpl.c(result);
                                        }
                                        else {
                                            // ProxyBillingActivity is started from the manager's
                                            // activity with the PendingIntent taken from
                                            // "BUY_INTENT".
                                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                            intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                            activity.startActivity(intent);
                                            c.c.a.a.i_2 launchResult = r.k;
                                        }
                                    }
                                    catch (TimeoutException | CancellationException e) {
                                        String debugMessage = "Time out while launching billing flow: ; for sku: ";
                                        int errorMessageLength = String.valueOf(sku).length();
                                        zza.f("BillingClient", (new StringBuilder(errorMessageLength + 68)).append(debugMessage).append(sku).append("; try to reconnect").toString());
                                        clientImpl.c(r.m);
                                    }
                                    catch (Exception e) {
                                        String debugMessage = "Exception while launching billing flow: ; for sku: ";
                                        int errorMessageLength = String.valueOf(sku).length();
                                        zza.f("BillingClient", (new StringBuilder(errorMessageLength + 69)).append(debugMessage).append(sku).append("; try to reconnect").toString());
                                        clientImpl.c(r.l);
                                    }
                                }
                            }

                        }
                    }
                }
            }
        });

        // "window" is the WindowManager service; its display metrics give the screen width in
        // pixels.
        WindowManager wm = (WindowManager) getSystemService("window");
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Starts with MATCH_PARENT (-1) in both directions, then sets the height to 6/5 of the
        // screen width with integer division, e.g. 1080 gives 1296 and 720 gives 864.
        ViewGroup.LayoutParams viewPager = new ConstraintLayout.LayoutParams(-1, -1);
        ((ConstraintLayout.LayoutParams) viewPager).height = screenWidth * 6 / 5;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.videoView.setLayoutParams(viewPager);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append((Object) ContentResolver.SCHEME_ANDROID_RESOURCE).append("://").append((Object) getPackageName()).append("/");
        stringBuilder.append(R.raw.subscribe_video);
        // Looping keeps the video repeating for as long as the screen is shown.
        GSYVideoOptionBuilder source1 = (new GSYVideoOptionBuilder())
                .setUrl(stringBuilder.toString()).setLooping(true);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // build applies the URL and looping options to the player view; it must run before
        // startPlayLogic.
        source1.build(binding.videoView);
        // Throws NullPointerException if the shared manager is null; the returned instance is not
        // otherwise used here.
        Objects.requireNonNull(GSYVideoManager.instance());

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The callback mutes the shared player once the video is prepared, so the video plays
        // without sound.
        binding.videoView.setVideoAllCallBack(new VideoCallback());
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Playback starts last, after the layout, source and callback are all in place.
        binding.videoView.startPlayLogic();
    }

    /**
     * Runs on every return to the screen, so the ad decision follows the latest subscription
     * state.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A missing manager counts as not subscribed.
        boolean subscribed = googleSettlementUtil == null ? false : googleSettlementUtil.isSubscribed();
        // Ads are requested only when the user is not subscribed; showAd receives true exactly in
        // that case.
        Ad.INSTANCE.showAd(!subscribed);
    }
}
