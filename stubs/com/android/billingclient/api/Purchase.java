/* Stand-in for the billing library, which the registry does not serve: see BillingClient. */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase
{
    public @interface PurchaseState
    {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    final String productId;
    final String productType;

    Purchase(String productId, String productType)
    {
        this.productId = productId;
        this.productType = productType;
    }

    public List<String> getProducts()
    {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState()
    {
        // Always PURCHASED here; the library can also report PENDING.
        return PurchaseState.PURCHASED;
    }
}
