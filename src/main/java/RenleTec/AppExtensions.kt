/*
 * Adds a purchaseManager property to App that calls Billing.getInstance() on every read.
 */
package RenleTec

val App.purchaseManager: Billing
    get() = Billing.getInstance()
