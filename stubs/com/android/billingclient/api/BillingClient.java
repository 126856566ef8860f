/*
 * Stand-in for Google Play's billing library, which the registry does not serve: only the members
 * that the app calls. No store stands behind it: it connects, knows no purchase and its purchase
 * flow never pays, so the app stays unpaid. A test alone may add a purchase, with
 * addPurchaseForTest. Like the library's, its callbacks come on the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient
{
    public @interface BillingResponseCode
    {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface ProductType
    {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    static final List<Purchase> PURCHASES = new CopyOnWriteArrayList<>();

    /**
     * For tests only: the account now owns productId.
     */
    public static void addPurchaseForTest(String productId, String productType)
    {
        PURCHASES.add(new Purchase(productId, productType));
    }

    public static void clearPurchasesForTest()
    {
        PURCHASES.clear();
    }

    final PurchasesUpdatedListener listener;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    boolean ready;

    BillingClient(PurchasesUpdatedListener listener)
    {
        this.listener = listener;
    }

    /**
     * The context is ignored here, while the library's client uses it to reach the Play Store
     * service.
     */
    public static Builder newBuilder(Context context)
    {
        return new Builder();
    }

    public static final class Builder
    {
        PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener)
        {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; in the library it enables pending purchases.
         */
        public Builder enablePendingPurchases()
        {
            return this;
        }

        public BillingClient build()
        {
            if (listener == null)
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public boolean isReady()
    {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener)
    {
        // Setup always succeeds at once with OK and onBillingServiceDisconnected is never called,
        // unlike the library, whose connection can fail or drop.
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection()
    {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener)
    {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : PURCHASES)
            if (purchase.productType.equals(params.productType))
                owned.add(purchase);
        BillingResult result = new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result, ready ? owned : new ArrayList<>()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener)
    {
        List<ProductDetails> details = new ArrayList<>();
        // Every requested product comes back with details, unlike the library, which leaves out
        // products the store does not know.
        for (QueryProductDetailsParams.Product product : params.products)
            details.add(new ProductDetails(product.productId, product.productType));
        BillingResult result = new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        mainHandler.post(() -> responseListener.onProductDetailsResponse(result, ready ? details : new ArrayList<>()));
    }

    /**
     * The flow opens and the user leaves it without paying.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params)
    {
        if (!ready)
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }
}
