/*
 * Request body for adding a collaborator to a form: the role, the user added, the form and who
 * shared it, all nullable.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class AddCollaboratorBody(
    @SerializedName("role")
    var role: Int? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("form_id")
    var formId: String? = null,
    @SerializedName("shared_by")
    var sharedBy: String? = null

)
