/* Stand-in for the billing library, which the registry does not serve: see BillingClient. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener
{
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
