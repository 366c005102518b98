/*
 * Holds a Gson-mapped abuse scan result with optional NLP matches and contains matches.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class AbuseScanResult(
        @SerializedName("nlp_match")
        val nlpMatch: List<String>? = null,
        @SerializedName("contains_match")
        val containsMatch: ContainsMatch? = null)
