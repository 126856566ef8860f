/* Stand-in for the billing library, which the registry does not serve: see BillingClient. */
package com.android.billingclient.api;

public final class QueryPurchasesParams
{
    final String productType;

    QueryPurchasesParams(String productType)
    {
        this.productType = productType;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static final class Builder
    {
        String productType;

        public Builder setProductType(String productType)
        {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build()
        {
            // A missing product type builds here; the library's build throws.
            return new QueryPurchasesParams(productType);
        }
    }
}
