/*
 * Finishes the word-loading chain by adding the block-words response to the list that already
 * holds the abuse words. When the combined list has any entries, it is stored as JSON in the
 * private "torraFenKey" preferences under QUIZ_BLOCK_ABUSE_WORDS_KEY, and the application is
 * marked as having loaded the words.
 */
package com.torrafen.views.activities.quizBuilder

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrafen.TorraFenApplication
import com.torrafen.modules.AbuseBlockWordsModule
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AbuseWordSaveCallback(
    val allAbuseBlockWords: AbuseBlockWordsModule,
    val quizBuilderActivity: QuizBuilderActivity
) : Callback<AbuseBlockWordsModule?> {
    /**
     * Failures are ignored, so isAbuseWordsLoaded stays false and QuizBuilderActivity sends the
     * abuse-words request again on its next onCreate.
     */
    override fun onFailure(call: Call<AbuseBlockWordsModule?>, t: Throwable) {}
    override fun onResponse(
        call: Call<AbuseBlockWordsModule?>,
        response: Response<AbuseBlockWordsModule?>
    ) {
        // No isSuccessful check is made here; an error response has a null body and adds nothing.
        val abuseBlockWordsModule = response.body()

        if (abuseBlockWordsModule != null) {
            allAbuseBlockWords.addAll(abuseBlockWordsModule)
        }
        // This check runs after the merge, so words from the earlier abuse-words call are still
        // saved when this response is empty. An empty combined list stores nothing and leaves the
        // loaded flag unset.
        if (allAbuseBlockWords.isNotEmpty()) {
            val type: TypeToken<AbuseBlockWordsModule> = AbuseBlockWordsTypeToken()
            val jsonArray: String = Gson().toJson(allAbuseBlockWords, type.type)
            val sharedPreferences = quizBuilderActivity.getSharedPreferences(
                "torraFenKey",
                Context.MODE_PRIVATE
            )
            val editor = sharedPreferences.edit()
            editor.putString(
                "QUIZ_BLOCK_ABUSE_WORDS_KEY",
                jsonArray
            )
            editor.commit()

            val torraFenQuizBuilderApplication =
                (quizBuilderActivity.application as TorraFenApplication)
            torraFenQuizBuilderApplication.isAbuseWordsLoaded = true
        }
    }
}
