/*
 * Lists three states for an operation: success, error and loading.
 */
package com.torrafen.kotlin_migration.modules

enum class Status {
    SUCCESS, ERROR, LOADING
}
