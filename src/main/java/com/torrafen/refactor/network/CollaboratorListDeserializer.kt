/*
 * Converts a JSON array of collaborator objects into a Realm list of Collaborators, copying the
 * _id, user_id and role fields of each element in array order; a null input produces an empty
 * list.
 */
package com.torrafen.refactor.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torrafen.refactor.models.dbmodels.Collaborators
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import java.lang.reflect.Type

class CollaboratorListDeserializer : JsonDeserializer<RealmList<Collaborators>> {
    /**
     * Every element must be an object with all three fields present and non-null, or Gson's
     * accessors throw; for example [{"_id":"a","user_id":"u","role":2}] yields one entry with id
     * "a", userId "u" and role 2.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): RealmList<Collaborators>? {
        val collaboratorList = realmListOf<Collaborators>()
        val jsonArray = json?.asJsonArray

        jsonArray?.forEach { element ->
            val obj = element.asJsonObject
            val id = obj.get("_id").asString
            val userId = obj.get("user_id").asString
            val role = obj.get("role").asInt

            val collaborator =
                Collaborators().apply { this.id = id; this.userId = userId; this.role = role }
            collaboratorList.add(collaborator)
        }

        return collaboratorList
    }
}
