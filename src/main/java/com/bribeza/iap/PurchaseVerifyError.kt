/*
 * Result codes sent to IapPayListener.onVerifyResult; callers compare the Int against
 * SUCCESS.value.
 */
package com.bribeza.iap

/**
 * 购买校验结果码，0 为成功
 */
enum class PurchaseVerifyError(val value: Int) {
    SUCCESS(0),
    PRODUCT_NULL(1),
    IAP_TOKEN_ERROR(2),
    NO_NETWORK(3),
    ERROR(4)
}
