/* Stand-in for the billing library, which the registry does not serve: see BillingClient. */
package com.android.billingclient.api;

public final class BillingResult
{
    final int responseCode;

    BillingResult(int responseCode)
    {
        this.responseCode = responseCode;
    }

    public int getResponseCode()
    {
        return responseCode;
    }
}
