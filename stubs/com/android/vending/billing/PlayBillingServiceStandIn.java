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
 * Then the client connects (isBillingSupported answers OK). The store lists the subscriptions that
 * whoever installs it puts in its catalogue with list(...), as the maker lists products in the store:
 * the product-details call is answered for the asked ids that are listed, each with one monthly base
 * plan at its listed price. Every other call that asks for a Bundle (owned purchases, a buy intent)
 * gets none, which the client reports as an error: no product can be bought through it. A purchase
 * comes only from the test's own call to purchase(...), which hands it to the connected client the
 * way the Play Store's purchase screen does, and which alone issues the purchase tokens that the
 * stand-in server then verifies (issued(...)).
 */
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayBillingServiceStandIn extends Binder {
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";
    /** The broadcast the client's purchase-update receiver takes within the app. */
    private static final String PURCHASES_UPDATED = "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED";
    /** "productId purchaseToken" of each purchase(...) call. */
    private static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    /** getSkuDetailsExtraParams(apiVersion, packageName, type, skusBundle, extraParams), which queryProductDetailsAsync calls. */
    private static final int GET_SKU_DETAILS_EXTRA_PARAMS = 901;
    /** The listed subscriptions' details (productDetails(...)) by product id. */
    private static final Map<String, String> CATALOGUE = new ConcurrentHashMap<>();

    /** Lists a subscription in the store with one monthly base plan at the given price (micros of currencyCode). */
    public static void list(String productId, String name, long priceAmountMicros, String currencyCode) {
        CATALOGUE.put(productId, productDetails(productId, name, priceAmountMicros, currencyCode));
    }

    /**
     * Answers the product-details call with the listed subscriptions among the asked ids, and 0 (OK, or
     * no Bundle) to every other call; a one-way call gets no answer.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code == GET_SKU_DETAILS_EXTRA_PARAMS) {
            data.enforceInterface(DESCRIPTOR);
            data.readInt();
            data.readString();
            String type = data.readString();
            data.readInt(); // the asked ids' Bundle follows
            ArrayList<String> details = new ArrayList<>();
            for (String id : Bundle.CREATOR.createFromParcel(data).getStringArrayList("ITEM_ID_LIST")) {
                // Only subscriptions are answered. A query of type "inapp" always gets an empty
                // list, where the Play Store returns the in-app products it lists.
                if ("subs".equals(type) && CATALOGUE.containsKey(id)) details.add(CATALOGUE.get(id));
            }
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            answer.putStringArrayList("DETAILS_LIST", details);
            reply.writeNoException();
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
            return true;
        }
        if (reply != null && (flags & FLAG_ONEWAY) == 0) {
            reply.writeNoException();
            reply.writeInt(0);
        }
        return true;
    }

    /** A listed subscription's details as Play Billing reads them: one offer, one pricing phase of one month. */
    private static String productDetails(String productId, String name, long micros, String currencyCode) {
        NumberFormat price = NumberFormat.getCurrencyInstance();
        price.setCurrency(Currency.getInstance(currencyCode));
        try {
            JSONObject phase = new JSONObject()
                    .put("formattedPrice", price.format(micros / 1_000_000.0))
                    .put("priceAmountMicros", micros)
                    .put("priceCurrencyCode", currencyCode)
                    .put("billingPeriod", "P1M")
                    .put("recurrenceMode", 1)
                    .put("billingCycleCount", 0);
            JSONObject offer = new JSONObject()
                    .put("basePlanId", "monthly")
                    .put("offerIdToken", "offer-" + productId + "-monthly")
                    .put("pricingPhases", new JSONArray().put(phase));
            return new JSONObject()
                    .put("productId", productId)
                    .put("type", "subs")
                    .put("title", name)
                    .put("name", name)
                    .put("subscriptionOfferDetails", new JSONArray().put(offer))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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
        // The signature list holds an empty string, where the Play Store sends a signature of the
        // purchase JSON made with the app's licence key.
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
