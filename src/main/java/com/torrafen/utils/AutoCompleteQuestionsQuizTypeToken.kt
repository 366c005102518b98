/*
 * TypeToken subclass capturing AbuseBlockWordsModule as a type for Gson.
 */
package com.torrafen.utils

import com.google.gson.reflect.TypeToken
import com.torrafen.modules.AbuseBlockWordsModule

class AutoCompleteQuestionsQuizTypeToken : TypeToken<AbuseBlockWordsModule>()
