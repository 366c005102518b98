package com.torrafen.refactor.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torrafen.refactor.models.dbmodels.PagesItem
import com.torrafen.refactor.models.dbmodels.Questions
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import java.lang.reflect.Type

// Converts the JSON pages data into a RealmList of PagesItem objects.
class PagesDeserializer : JsonDeserializer<RealmList<PagesItem>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RealmList<PagesItem> {
        val pagesList = realmListOf<PagesItem>()  // Create an empty RealmList

        // A null element yields an empty list, and a non-array element throws. Every page must
        // carry "_id", "questions" and "title". A missing key makes asString throw.
        json?.asJsonArray?.forEach { pageJson ->
            val pageJsonObj = pageJson.asJsonObject
            val pageId: String = pageJsonObj.get("_id").asString

            // The questions are converted with the calling Gson and stored on the page
            val questionsArray = pageJsonObj.get("questions").asJsonArray
            val pageQuestions = questionsArray.map { context!!.deserialize<Questions>(it, Questions::class.java) }.toRealmList()

            val pageTitle = pageJsonObj.get("title").asString

            // Create the PagesItem object and add it to the list
            pagesList.add(PagesItem().apply {
                id = pageId
                title = pageTitle
                questions = pageQuestions
            })
        }

        return pagesList
    }
}
