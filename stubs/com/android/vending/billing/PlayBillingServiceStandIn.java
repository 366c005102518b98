/*
 * Stand-in for the Play Store's billing service, the bound service that the real Play Billing
 * library (com.android.billingclient 7.1.1) talks to. Nothing installs it: without it BillingClient
 * finds no Play Store and answers BILLING_UNAVAILABLE, so nothing is ever paid. Only a test installs
 * it, through Robolectric, as the service behind BIND_ACTION in PLAY_STORE_PACKAGE:
 *
 *   ComponentName store = new ComponentName(PLAY_STORE_PACKAGE, "PlayBillingService");
 *   shadowOf(packageManager).addServiceIfNotPresent(store);
 *   shadowOf(packageManager).addIntentFilterForService(store, new IntentFilter(BIND_ACTION));
 *   shadowOf(application).setComponentNameAndServiceForBindService(store, new PlayBillingServiceStandIn());
 *
 * Then the client connects (isBillingSupported answers OK), while every call that asks for a Bundle
 * (product details, owned purchases, a buy intent) gets none, which the client reports as an error:
 * no product can be bought through it. A purchase comes only from the test's own call to
 * purchase(...), which hands it to the connected client the way the Play Store's purchase screen does,
 * and which alone issues the purchase tokens that the stand-in server then verifies (issued(...)).
 */
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayBillingServiceStandIn extends Binder {
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";
    /** The broadcast the client's purchase-update receiver takes within the app. */
    private static final String PURCHASES_UPDATED = "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED";
    /** "productId purchaseToken" of each purchase(...) call. */
    private static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();

    /** Answers 0 (OK, or no Bundle) to every call; a one-way call gets no answer. */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString("com.android.vending.billing.IInAppBillingService");
            return true;
        }
        if (reply != null && (flags & FLAG_ONEWAY) == 0) {
            reply.writeNoException();
            reply.writeInt(0);
        }
        return true;
    }

    /**
     * Delivers a bought subscription or product to the app's PurchasesUpdatedListener (through a
     * connected BillingClient) with response code OK. Returns the purchase's JSON.
     */
    public static String purchase(Context context, String productId, String purchaseToken) throws JSONException {
        String json = new JSONObject()
                .put("orderId", "GPA.STAND-IN-" + System.currentTimeMillis())
                .put("packageName", context.getPackageName())
                .put("productId", productId)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", purchaseToken)
                .put("quantity", 1)
                .put("autoRenewing", true)
                .put("acknowledged", false)
                .toString();
        Intent intent = new Intent(PURCHASES_UPDATED).setPackage(context.getPackageName())
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList(json)))
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Collections.singletonList("")));
        ISSUED.add(productId + " " + purchaseToken);
        context.sendBroadcast(intent);
        return json;
    }

    /** Whether purchase(...) delivered productId with purchaseToken (the stand-in server's token check). */
    public static boolean issued(String productId, String purchaseToken) {
        return ISSUED.contains(productId + " " + purchaseToken);
    }
}
