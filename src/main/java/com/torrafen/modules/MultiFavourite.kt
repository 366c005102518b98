/*
 * Bundles form ids, a user id and a favouring date as JSON; only the list has a default, so the
 * other two must be passed.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class MultiFavourite(@SerializedName("form_ids")
                          var multi_fav_form: List<String>? = null,@SerializedName("user_id")
                          val userId: String?,
                          @SerializedName("date_favoured")
                          var multi_date_favoured:String?)
