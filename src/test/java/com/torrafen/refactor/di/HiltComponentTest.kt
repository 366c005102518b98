/*
 * After TestApp prepares its servers and signs in, the test asks the activity's Hilt entry point
 * for its view model keys. It reads, by reflection, the class names held in the static String
 * fields of the activity component's key provider. Every listed class must be marked in the key
 * map and buildable through ViewModelProvider on the signed-in activity. Every field whose type is
 * a Repository, on the class or its superclasses, must be set after injection.
 */
package com.torrafen.refactor.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torrafen.testing.TestApp
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner

/**
 * The hand-kept Hilt component, created as the application creates it: the signed-in dashboard gets every view
 * model that the component lists, each built by its factory with its repositories (the Realm they share is
 * opened on x86-64 only).
 */
@RunWith(AppTestRunner::class)
class HiltComponentTest {
    @Test
    fun everyViewModelIsBuiltWithItsRepositories() {
        TestApp.servers()
        val activity = TestApp.signIn()
        val keys = EntryPoints.get(activity, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint::class.java).viewModelKeys
        // the view models the component lists, by the names its key provider holds (the map itself hides its keys)
        val types = Class.forName("com.torrafen.DaggerTorraFenApplication_HiltComponents_SingletonC\$ActivityCImpl\$LazyClassKeyProvider")
            .declaredFields.filter { Modifier.isStatic(it.modifiers) }.mapNotNull { it.isAccessible = true; (it.get(null) as? String)?.let { name -> Class.forName(name) } }
        // The count pins the number of view models in the component, so adding or removing one
        // must change it.
        assertEquals(20, types.size)
        for (type in types) {
            // The key map is expected to hold true for every listed class.
            assertEquals(true, keys[type])
            @Suppress("UNCHECKED_CAST")
            val model = ViewModelProvider(activity)[type as Class<ViewModel>]
            // generateSequence climbs superclasses until it reaches null, so repositories declared
            // on a base view model are checked as well.
            val repositories = generateSequence<Class<*>>(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { it.type.simpleName.endsWith("Repository") }
            for (field in repositories) {
                field.isAccessible = true
                assertNotNull("${type.simpleName}.${field.name}", field.get(model))
            }
        }
    }
}
