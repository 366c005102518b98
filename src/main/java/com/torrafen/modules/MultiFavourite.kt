package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * userId and multi_date_favoured have no defaults; every caller must pass them.
 */
data class MultiFavourite(@b_2("form_ids")
                          var multi_fav_form: List<String>? = null,@b_2("user_id")
                          val userId: String?,
                          @b_2("date_favoured")
                          var multi_date_favoured:String?)
