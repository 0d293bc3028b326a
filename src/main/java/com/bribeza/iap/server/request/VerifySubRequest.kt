package com.bribeza.iap.server.request

import com.bribeza.base.network.BaseRequest

/**
 * 购买校验请求；isFree：一次性购买为 1，订阅为 0
 */
class VerifySubRequest(
    val productId: String,
    val purchaseToken: String,
    val productPrice: String,
    val orderId: String,
    val isFree: Int
) : BaseRequest()
