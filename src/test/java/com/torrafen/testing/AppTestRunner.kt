/*
 * Extends Robolectric's runner with three hooks around each test. beforeTest primes the animation
 * clock, afterTest closes leftover screens, and methodBlock turns a failure to load Realm's native
 * library into a skipped test. The first two reach their code by reflection through the test
 * method's class loader, because Robolectric runs each test in a sandbox whose classes are not the
 * runner's own.
 */
package com.torrafen.testing

import org.junit.AssumptionViolatedException
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric's runner that, after each test, closes the screens the test left open (TestApp.closeScreens, run in
 * the test's sandbox), so that an answer the app still waits for reaches no screen of the next test.
 *
 * The app keeps its data in Realm, whose native library (librealmc) is served for x86-64 Linux only: where it does
 * not load (Arm), a test that reaches Realm is reported as skipped for that reason instead of failing.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * The main thread outlives the test, and so does its animation clock (AnimationUtils never tells a time earlier than
     * the last it told): Robolectric resets the system clock only, and a scroll that a frame of this test starts would
     * wait for an earlier test's time. Read once outside a frame, the animation clock takes this test's time.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        super.beforeTest(sandbox, method, bootstrappedMethod)
        bootstrappedMethod.declaringClass.classLoader.loadClass("android.view.animation.AnimationUtils").getMethod("currentAnimationTimeMillis").invoke(null)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // TestApp is loaded through the sandbox's loader so that closeScreens acts on the
        // activities and instrumentation this test used; INSTANCE is the Kotlin object's singleton
        // field.
        val testApp = bootstrappedMethod.declaringClass.classLoader.loadClass(TestApp::class.java.name)
        testApp.getMethod("closeScreens").invoke(testApp.getField("INSTANCE").get(null))
        // Runs after closeScreens, so the screens are torn down while the test's environment is
        // still in place.
        super.afterTest(method, bootstrappedMethod)
    }

    override fun methodBlock(method: FrameworkMethod): Statement {
        val test = super.methodBlock(method)
        return object : Statement() {
            override fun evaluate() = try {
                test.evaluate()
            } catch (e: Throwable) {
                // Walks e and each of its causes, since the load failure usually arrives wrapped;
                // a LinkageError counts when its message names realmc or it was thrown from a
                // realm.kotlin frame.
                val realmMissing = generateSequence(e) { it.cause }.any {
                    it is LinkageError && (it.message.orEmpty().contains("realmc") || it.stackTrace.any { frame -> "realm.kotlin" in frame.className })
                }
                // JUnit reports an AssumptionViolatedException as a skipped test; every other
                // error is rethrown unchanged.
                if (realmMissing) throw AssumptionViolatedException("Realm's native library does not load on ${System.getProperty("os.arch")}", e)
                throw e
            }
        }
    }
}
