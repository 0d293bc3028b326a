package com.bribeza.repository.http.model.common

/**
 * 服务端返回非成功 code 时抛出
 */
class ResponseErrorException(val code: Int, message: String?) : Exception(message)
