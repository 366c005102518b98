package com.torrafen.refactor.views.interfaces

interface ManageStorageInterface {
    fun checkBoxClickListener(formId: String, storageUsed: Long?)
}
