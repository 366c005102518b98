/*
 * Hilt singleton providers that build the network stack from the bottom up. One logging
 * interceptor is shared by both OkHttp clients; each client resolves names through GoogleDns and
 * adds its own header interceptor before the logger. Each Retrofit wraps a client and a Gson
 * converter that knows how to start Realm collections, and each API interface is created from its
 * Retrofit.
 */
package com.torrafen.refactor.di

import android.content.Context
import com.google.gson.GsonBuilder
import com.torrafen.BuildConfig
import com.torrafen.refactor.network.FormApiClient
import com.torrafen.refactor.network.HeaderInterceptorForm
import com.torrafen.refactor.network.HeaderInterceptorQuiz
import com.torrafen.refactor.network.QuizApiClient
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.GoogleDns
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList
import java.lang.reflect.Type
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The two server stacks, forms and quizzes: each an OkHttp client with its header interceptor
 * (the bearer token of that server) and the shared logging interceptor, a Retrofit on the base URL
 * that AppConstants holds when the stack is first built, and the API client.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // BODY logs whole requests and responses, headers included, in debug builds only; release
        // builds log nothing.
        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    @Provides
    @Singleton
    fun provideOkHttpClientForm(logging: HttpLoggingInterceptor, @ApplicationContext context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .dns(GoogleDns)
            .addInterceptor(HeaderInterceptorForm(context))
            .addInterceptor(logging)
            .build()

    @Provides
    @Singleton
    fun provideOkHttpClientQuiz(logging: HttpLoggingInterceptor, @ApplicationContext context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .dns(GoogleDns)
            .addInterceptor(HeaderInterceptorQuiz(context))
            .addInterceptor(logging)
            .build()

    /**
     * Retrofit requires the base URL to end in a slash and throws when it is built otherwise, so
     * the AppConstants values must keep one.
     */
    @Provides
    @Singleton
    fun provideFormRetrofit(client: OkHttpClient): Retrofit = retrofit(AppConstants.SURVEY_HEART_URL, client)

    @Provides
    @Singleton
    fun provideQuizRetrofit(client: OkHttpClient): Retrofit = retrofit(AppConstants.QUIZ_BASE_URL, client)

    @Provides
    @Singleton
    fun provideFormsApi(retrofit: Retrofit): FormApiClient = retrofit.create(FormApiClient::class.java)

    @Provides
    @Singleton
    fun provideQuizApi(retrofit: Retrofit): QuizApiClient = retrofit.create(QuizApiClient::class.java)

    /** Gson cannot build Realm's collection interfaces itself: the models' lists and maps start empty. */
    @JvmStatic
    fun createRealmList(type: Type): RealmList<Any?> = realmListOf()

    /**
     * Like createRealmList, it ignores the type and returns a new empty dictionary on each call,
     * so every dictionary field starts empty whatever its value type.
     */
    @JvmStatic
    fun createRealmDictionary(type: Type): RealmDictionary<Any?> = realmDictionaryOf()

    /**
     * Each call builds its own Gson, registered on the raw RealmList and RealmDictionary classes,
     * so the adapters apply to every element type.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        val gson = GsonBuilder()
            .registerTypeAdapter(RealmList::class.java, GsonInstanceCreator(0))
            .registerTypeAdapter(RealmDictionary::class.java, GsonInstanceCreator(1))
            .create()
        // GsonConverterFactory uses this Gson for both request bodies and response bodies.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
