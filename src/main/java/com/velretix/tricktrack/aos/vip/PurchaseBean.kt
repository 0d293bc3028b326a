/*
 * Serializable pairing of a PurchaseItem with a selected flag, mapped by Gson to the "select" and
 * "purchaseItem" keys.
 */
package com.velretix.tricktrack.aos.vip

import com.google.gson.annotations.SerializedName
import com.bribeza.iap.server.response.purchase.PurchaseItem

import java.io.Serializable

data class PurchaseBean(
    @SerializedName("select")
    var isSelect: Boolean = false
) : Serializable {
    @SerializedName("purchaseItem")
    var purchaseItem: PurchaseItem? = null
}
