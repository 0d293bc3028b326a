/*
 * Unwraps flows of ApiResponse envelopes; an error code fails the flow with a
 * ResponseErrorException carrying the envelope's code and message.
 */
package com.bribeza.repository.http.util

import SclerotiticSuperformalness.ApiResponse
import com.bribeza.repository.http.model.common.ResponseErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Codes 0, 7 and 8 are treated as success; any other code is an error.
fun <T> Flow<ApiResponse<T>>.executeUnit(): Flow<Unit> =
    map {
        when (it.code) {
            0, 7, 8 -> {
                Unit
            }
            else -> throw ResponseErrorException(it.code, it.message)
        }
    }

fun <T> Flow<ApiResponse<T>>.execute(): Flow<T> =
    map {
        when (it.code) {
            0, 7, 8 -> {
                // A success code requires non-null data; a null payload throws
                // NullPointerException here, even for codes 7 or 8.
                it.data!!
            }
            else -> throw ResponseErrorException(it.code, it.message)
        }
    }
