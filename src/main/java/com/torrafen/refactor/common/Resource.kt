package com.torrafen.refactor.common

/**
 * The state of a repository or view-model call: Success with its data, Error with its message, or
 * Loading while the call runs.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(message: String?, data: T? = null) : Resource<T>(data, message)
    class Loading<T>(data: T? = null) : Resource<T>(data)
}
