/*
 * Lets Retrofit interfaces return Flow<T>: the factory accepts only Flow return types and wraps
 * ResponseCallAdapter, mapping each Response to its body.
 */
package com.bribeza.repository.http.retrofit.adapter.flow

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * 让 Retrofit 接口返回 Flow<T>：经 ResponseCallAdapter 请求，发射响应体
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit to ask the next factory, so non-Flow methods are left to
        // other adapters.
        if (getRawType(returnType) != Flow::class.java) return null
        // The element type comes from Flow<T>; a raw Flow is not a ParameterizedType, so the cast
        // throws.
        return BodyCallAdapter(getParameterUpperBound(0, returnType as ParameterizedType))
    }

    private class BodyCallAdapter(private val type: Type) : CallAdapter<Any, Flow<Any>> {
        private val delegate = ResponseCallAdapter<Any>(type)
        override fun responseType(): Type = type
        /**
         * body() is null for error responses and empty bodies, so the !! throws inside the Flow
         * for those.
         */
        override fun adapt(call: Call<Any>): Flow<Any> = delegate.adapt(call).map { it.body()!! }
    }
}
