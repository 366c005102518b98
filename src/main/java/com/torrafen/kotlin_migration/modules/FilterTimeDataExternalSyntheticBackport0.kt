/*
 * Declares an empty final class that has no fields and no methods.
 */
package com.torrafen.kotlin_migration.modules

public final /* synthetic */ class FilterTimeDataExternalSyntheticBackport0 {
}
