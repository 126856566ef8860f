/*
 * Serves as the connection, purchase-update and purchase-query callback of the static
 * MainActivity.billingClient. A successful setup and an OK purchase update both start the same
 * asynchronous query. Its response is the only place that changes premiumState and the premium
 * flag.
 */
package unnamed;

import android.content.Context;

import com.abc.barra.MainActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

/**
 * Once billing is connected, and after each purchase, queries the purchases; premium mode follows
 * the premium purchases owned.
 */
public class BillingConnectionListener implements BillingClientStateListener, PurchasesResponseListener, PurchasesUpdatedListener
{
    /**
     * Application context passed on to setPremiumMode, which uses it to restart the service.
     */
    public final Context context;

    public BillingConnectionListener(Context context)
    {
        this.context = context;
    }

    /**
     * Uses the static client, so setupBillingClient must have run first; the response comes back
     * to this same listener.
     */
    public final void queryPurchases()
    {
        MainActivity.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build(), this);
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult)
    {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
            queryPurchases();
    }

    @Override
    public final void onBillingServiceDisconnected()
    {
        // The next start of the screen or the service connects again.
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {
        // A cancelled or failed purchase returns another response code, so premium mode stays as
        // it was.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null)
            queryPurchases();
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases)
    {
        // A failed query changes nothing, so a start without a connection keeps the current
        // premium flag.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
            return;

        int owned = 0;
        // Pending purchases are not counted. One purchased premium plus one pending gives 1 and
        // premium on; none purchased gives 0 and premium off.
        for (Purchase purchase : purchases)
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains(MainActivity.PRODUCTO_PREMIUM))
                owned++;

        MainActivity.premiumState = owned;
        MainActivity.setPremiumMode(this.context, owned > 0);
    }
}
