/*
 * Bundles quiz ids, a user id and a favouring date as JSON; userId and the date have no defaults,
 * so callers must supply them.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class MultiFavouriteQuiz(@SerializedName("quiz_ids")
                              var multi_fav_form: List<String>? = null,@SerializedName("user_id")
                              val userId: String?,
                              @SerializedName("date_favoured")
                              var multi_date_favoured:String?)
