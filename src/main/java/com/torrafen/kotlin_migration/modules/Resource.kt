/*
 * Pairs a nullable payload with a Status and optional message, built through the companion
 * factories below.
 */
package com.torrafen.kotlin_migration.modules

class Resource<T> (
    val status: Status,
    val data: T?,
    val message: String?
) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Only this factory sets message; success and loading always leave it null.
         */
        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }
        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }

}
