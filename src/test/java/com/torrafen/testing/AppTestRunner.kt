package com.torrafen.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Method

/**
 * Robolectric's runner that, after each test, closes the screens the test left open (TestApp.closeScreens, run in
 * the test's sandbox), so that an answer the app still waits for reaches no screen of the next test.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val testApp = bootstrappedMethod.declaringClass.classLoader.loadClass(TestApp::class.java.name)
        testApp.getMethod("closeScreens").invoke(testApp.getField("INSTANCE").get(null))
        super.afterTest(method, bootstrappedMethod)
    }
}
