/*
 * Adds the quiz user's API token as a bearer authorization header to every request except those
 * whose host is found within the media-storage URL string. Any exception thrown while the chain
 * proceeds is caught and replaced by a generated error response that carries a mapped status code.
 */
package com.torrafen.refactor.network

import android.content.Context
import android.system.ErrnoException
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.CommonUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptorQuiz(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            // Media storage requests go out without the authorization header
            if("https://media-storage.example/".contains(chain.request().url.host)){
                val request = chain.request()
                chain.proceed(request)
            } else {
                val request = chain.request().newBuilder()
                // The quiz token is looked up for each request rather than cached, so a changed
                // token takes effect on the next call.
                request.addHeader("authorization", "Bearer ${UserRepository.getQuizUserAPIToken(context)}")
                chain.proceed(request.build())
            }
        } catch (e: Exception) {
            // Checked in order: UnknownHostException maps to 503, SocketTimeoutException and
            // ErrnoException map to 504, and any other exception maps to 500, with the exception
            // message appended.
            val (statusCode, statusMessage) = when (e) {
                is UnknownHostException -> {
                    503 to "DNS resolution failed: ${e.message}"
                }

                is SocketTimeoutException -> {
                    504 to "Connection timed out: ${e.message}"
                }

                is ErrnoException -> {
                    504 to "Gateway Timeout: ${e.message}"
                }

                else -> {
                    500 to "An unexpected error occurred: ${e.message}"
                }
            }
            // Returning this response, rather than rethrowing, means network failures reach
            // callers as HTTP error statuses.
            return CommonUtils.createErrorResponse(statusCode, statusMessage, chain)
        }
    }
}
