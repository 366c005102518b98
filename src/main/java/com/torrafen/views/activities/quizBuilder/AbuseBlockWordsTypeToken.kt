/*
 * Gives Gson the full AbuseBlockWordsModule type to use when serializing the list.
 */
package com.torrafen.views.activities.quizBuilder

import com.google.gson.reflect.TypeToken
import com.torrafen.modules.AbuseBlockWordsModule

class AbuseBlockWordsTypeToken : TypeToken<AbuseBlockWordsModule>()
