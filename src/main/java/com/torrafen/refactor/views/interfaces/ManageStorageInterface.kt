/*
 * Two callbacks for a storage row: one for a tap on the card and one for a tap on the checkbox.
 */
package com.torrafen.refactor.views.interfaces

interface ManageStorageInterface {
    fun cardViewClickListeners(formId: String, questionTitle: String?, createdDate: String?)
    fun checkBoxClickListener(formId: String, storageUsed: Long?)
}
