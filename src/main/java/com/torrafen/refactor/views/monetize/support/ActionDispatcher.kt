/*
 * A zero-argument function object that, on invoke, casts its stored target to the type implied by
 * kind and returns the result of one call. Kinds 0 to 4 each pass a screen class instance to that
 * class's createLazyValue, and 5 to 7 handle query, serialization and list targets. The caller
 * must pair each kind with a target of the matching type.
 */
package com.torrafen.refactor.views.monetize.support

import com.torrafen.refactor.repository.DispatchFunction
import com.torrafen.refactor.views.notifications.NotificationsActivity
import com.torrafen.refactor.views.quizControl.QuizControl
import com.torrafen.refactor.views.responses.fragments.ResponsesOverview
import com.torrafen.refactor.views.webviews.WebViewActivity
import e2.A_2
import io.realm.kotlin.internal.query.ObjectQuery
import kotlin.jvm.functions.Function0
import kotlinx.serialization.json.internal.F_2
import l2.f
import n2.b_2
import n2.c
import n2.p_2
import n2.q_2
import p2.v0_2

// Produces one of several values, chosen by kind, from the given target
class ActionDispatcher(
    val target: Any,
    val kind: Int
) : Function0<Any?> {
    /**
     * Kind is read only here, so a mismatched kind and target pair throws ClassCastException on
     * invoke, not at construction.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            SupportActivity.createLazyValue(this.target as SupportActivity)
        }
        1 -> {
            NotificationsActivity.createLazyValue(this.target as NotificationsActivity)
        }
        2 -> {
            QuizControl.createLazyValue(this.target as QuizControl)
        }
        3 -> {
            ResponsesOverview.createLazyValue(this.target as ResponsesOverview)
        }
        4 -> {
            WebViewActivity.createLazyValue(this.target as WebViewActivity)
        }
        5 -> {
            ObjectQuery.a(this.target as ObjectQuery)
        }
        6 -> {
            val polymorphic = this.target as f
            // Passes the name kotlinx.serialization.Polymorphic, an empty array and a
            // DispatchFunction with selector 28 that captures the same target, then pairs the
            // result with baseClass.
            b_2(F_2.e(
                "kotlinx.serialization.Polymorphic",
                c.a,
                arrayOf<p_2>(),
                DispatchFunction(polymorphic, 28)
            ), polymorphic.baseClass)
        }
        // Reads only the first element, so an empty list throws IndexOutOfBoundsException.
        7 -> {
            ((target as ArrayList<*>)[0] as A_2).classifier
        }
        else -> {
            // Any kind outside 0 to 7, negatives included, ends here and needs a q_2 target.
            val descriptor = this.target as q_2
            v0_2.e(descriptor, descriptor.k)
        }
    }
}
