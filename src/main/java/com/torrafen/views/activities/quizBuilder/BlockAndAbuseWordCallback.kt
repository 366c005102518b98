/*
 * Handles the first request of a two-request chain. On a successful abuse-words response it adds
 * the returned words to the shared list. It then requests the block words with the stored API
 * token and passes the same list on to AbuseWordSaveCallback, which saves the combined result. An
 * unsuccessful response or a failure ends the chain without saving anything.
 */
package com.torrafen.views.activities.quizBuilder

import android.content.Context
import api.ApiClient
import com.torrafen.modules.AbuseBlockWordsModule
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlockAndAbuseWordCallback(
    val allAbuseBlockWords: AbuseBlockWordsModule,
    val quizBuilderActivity: QuizBuilderActivity
) :
    Callback<AbuseBlockWordsModule?> {
    override fun onFailure(call: Call<AbuseBlockWordsModule?>, t: Throwable) {}
    override fun onResponse(
        call: Call<AbuseBlockWordsModule?>,
        response: Response<AbuseBlockWordsModule?>
    ) {
        if (response.isSuccessful) {
            val abuseBlockWordsModule = response.body()

            if (abuseBlockWordsModule != null) {
                this.allAbuseBlockWords.addAll(abuseBlockWordsModule)
            }

            val quizBuilderViewModel = quizBuilderActivity.quizBuilderViewModel
            val sharedPreferences =
                quizBuilderViewModel.quizRepository.context?.getSharedPreferences(
                    "torraFenKey",
                    Context.MODE_PRIVATE
                )

            // If no token is stored, the header is just "Bearer " followed by an empty string.
            val apiToken = "Bearer " + sharedPreferences?.getString(
                "QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", ""
            ).toString()
            ApiClient.service.blockWords(apiToken, "application/json")
                .enqueue(AbuseWordSaveCallback(allAbuseBlockWords, quizBuilderActivity))
        }
    }
}
