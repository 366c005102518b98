package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as MultiFavourite, but the id list uses the "quiz_ids" key.
 */
data class MultiFavouriteQuiz(@b_2("quiz_ids")
                              var multi_fav_form: List<String>? = null,@b_2("user_id")
                              val userId: String?,
                              @b_2("date_favoured")
                              var multi_date_favoured:String?)
