/*
 * Wraps a Retrofit Call so a service method can return it, and d fires it asynchronously. The
 * callback gets the body, or null on failure; Retrofit's body() is also null for an HTTP error
 * status. A null callback still sends the request but ignores the outcome. The factory c, which
 * b.a adds to Retrofit, handles only return types whose raw class is a.
 */
package com.pelrizo.support.data

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A server call that d() sends: its callback gets the body, or null when the call fails.
 */
class a<T>(private val call: Call<T>) {

    fun d(callback: ((T?) -> Unit)?) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback?.invoke(response.body())
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback?.invoke(null)
            }
        })
    }

    /**
     * Lets a Retrofit service return a<X>.
     */
    companion object c : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != a::class.java) return null
            // The type argument becomes the body type, so a<String> gets a String body. A raw a
            // with no type argument fails this cast.
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, a<Any>> {
                override fun responseType() = bodyType
                override fun adapt(call: Call<Any>) = a(call)
            }
        }
    }
}
