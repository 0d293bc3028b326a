package com.bribeza.iap

/**
 * Iap 模块的运行时异常
 */
class YoloIapException(message: String) : RuntimeException(message)
