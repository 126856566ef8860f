/* Stand-in for the billing library, which the registry does not serve: see BillingClient. */
package com.android.billingclient.api;

public final class ProductDetails
{
    final String productId;
    final String productType;

    ProductDetails(String productId, String productType)
    {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId()
    {
        return productId;
    }
}
