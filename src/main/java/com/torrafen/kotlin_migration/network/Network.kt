/*
 * Holds shared networking setup: one OkHttp builder with one-minute connect, write and read
 * timeouts, from which each access to instance builds a fresh client and a Retrofit with a Gson
 * converter, and each access to apiService makes a new ApiClient from that.
 */
package com.torrafen.kotlin_migration.network

import com.torrafen.controllers.util.AppConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class Network {

    companion object {
        /**
         * Kept as a mutable builder, so a change made to it applies to every client built after
         * that change.
         */
        var httpClient = OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)

        val instance: Retrofit
                    get() {
                        return Retrofit.Builder()
                            .baseUrl(AppConstants.SURVEY_HEART_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(httpClient.build())
                            .build()
                    }

        val apiService: ApiClient
            get() = instance.create(ApiClient::class.java)
    }


}
