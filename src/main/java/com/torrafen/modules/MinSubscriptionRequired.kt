/*
 * Carries a nullable plan name and numeric rank, read from the JSON keys plan and rank.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

data class MinSubscriptionRequired(
	@SerializedName("plan")
	@ColumnInfo(name = "plan")
	var plan: String? = null,

	@SerializedName("rank")
	@ColumnInfo(name = "rank")
	var rank: Double? = null
)
