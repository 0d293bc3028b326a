/*
 * Adapts a Retrofit call into a cold Flow that, when collected, enqueues the call and suspends
 * until its callback fires. It then passes the request and outcome to ResultReporter, and either
 * emits the successful Response once or fails the flow with HttpException.
 */
package com.bribeza.repository.http.retrofit.adapter.flow

import VellutePhilologastry.ResultReporter
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response

class ResponseCallAdapter<T : Any>(
    private val responseType: Type
) : CallAdapter<T, Flow<Response<T>>> {
    override fun responseType(): Type = responseType
    override fun adapt(call: Call<T>): Flow<Response<T>> = flow {
        val response = suspendCancellableCoroutine<Response<T>> { continuation ->
            call.enqueueCall(continuation) { response ->
                val result = runCatching {
                    // A non-2xx response is turned into a failure, so collectors never receive an
                    // unsuccessful Response.
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }
                    response
                }
                ResultReporter.reportResult(call.request(), result)
                continuation.resumeWith(result)
            }
            call.cancelOnCancellation(continuation)
        }
        emit(response)
    }
}
