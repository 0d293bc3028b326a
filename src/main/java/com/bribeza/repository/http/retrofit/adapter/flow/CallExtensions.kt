/*
 * Helpers that connect a Retrofit Call to a suspended coroutine; one sends the request and resumes
 * with failures, the other cancels the call when the coroutine is cancelled.
 */
package com.bribeza.repository.http.retrofit.adapter.flow

import kotlinx.coroutines.CancellableContinuation

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import kotlin.coroutines.resumeWithException

/** 异步执行请求：失败时以异常恢复协程，成功时交给 onResponse */
fun <T> Call<T>.enqueueCall(continuation: CancellableContinuation<Response<T>>, onResponse: (Response<T>) -> Unit) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Every HTTP response reaches onResponse, error codes included; this function never
            // resumes the continuation with a result, so the caller's lambda must do it.
            onResponse(response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // Resuming is skipped once the continuation is no longer active, so a failure after
            // cancellation is dropped.
            if (continuation.isActive) continuation.resumeWithException(t)
        }
    })
}

/** 协程取消时取消请求 */
fun Call<*>.cancelOnCancellation(continuation: CancellableContinuation<*>) {
    // runCatching drops any exception that cancel throws inside the cancellation handler.
    continuation.invokeOnCancellation { runCatching { cancel() } }
}
