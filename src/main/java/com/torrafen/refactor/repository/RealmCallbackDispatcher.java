/*
 * Gathers many unrelated one-argument callbacks behind a single Function1, with kind deciding both
 * the target method and the type the argument is cast to. Kinds 0 to 3 run repository writes
 * against a MutableRealm, kind 4 forwards a Boolean to AnswersList, and higher kinds pass the
 * argument to Realm, Ktor and OkHttp helpers. An instance is only usable with the argument type
 * its kind expects.
 */
package com.torrafen.refactor.repository;

import com.torrafen.refactor.views.answers.fragments.AnswersList;

import io.ktor.client.plugins.J_2;
import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.internal.ObjectBoundRealmResultsKt;
import io.realm.kotlin.internal.RealmAnySetOperator;
import io.realm.kotlin.internal.UnmanagedRealmDictionary;
import io.realm.kotlin.internal.geo.UnmanagedGeoPolygon;
import io.realm.kotlin.internal.query.SingleQuery;
import io.realm.kotlin.mongodb.RealmExtKt;
import io.realm.kotlin.mongodb.internal.ApiKeyAuthImpl;
import io.realm.kotlin.mongodb.internal.AppImpl;
import io.realm.kotlin.mongodb.internal.EmailPasswordAuthImpl;
import io.realm.kotlin.mongodb.internal.FunctionsImpl;
import io.realm.kotlin.mongodb.internal.HttpClientCacheJVM;
import io.realm.kotlin.mongodb.internal.HttpClientCacheKt;
import io.realm.kotlin.mongodb.internal.SyncedRealmContext;
import io.realm.kotlin.mongodb.internal.UserImpl;
import io.realm.kotlin.notifications.ObjectChange;
import io.realm.kotlin.types.BaseRealmObject;
import io.realm.kotlin.types.RealmAny;
import io.realm.kotlin.types.geo.GeoPoint;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class RealmCallbackDispatcher implements Function1 {
    // Selects the callback that invoke runs.
    public final int kind;

    public RealmCallbackDispatcher(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object obj) {
        // There is no range check, so values from 29 up and all negatives take the default case.
        // Each case casts before calling: a wrong argument type fails with ClassCastException,
        // while a null argument passes the cast and is handed on unchanged.
        switch (this.kind) {
            // Kinds 0 to 3 cast to MutableRealm and call repository methods that take no other
            // input.
            case 0: return FormRepository.markNotificationsNotified((MutableRealm) obj);
            case 1: return FormRepository.deleteAllInRealm((MutableRealm) obj);
            case 2: return QuizRepository.setNotifiedInRealm((MutableRealm) obj);
            case 3: return SubscriptionRepository.clearBillingHistory((MutableRealm) obj);
            case 4: return AnswersList.onFlagChanged((Boolean) obj);
            case 5: return ObjectBoundRealmResultsKt.a((ObjectChange) obj);
            case 6: return RealmAnySetOperator.b((RealmAny) obj);
            case 7: return RealmAnySetOperator.c((RealmAny) obj);
            case 8: return UnmanagedRealmDictionary.b((Map.Entry) obj);
            case 9: return UnmanagedGeoPolygon.b((GeoPoint) obj);
            case 10: return SingleQuery.a((BaseRealmObject) obj);
            case 11: return RealmExtKt.b((SyncedRealmContext) obj);
            case 12: return RealmExtKt.a((SyncedRealmContext) obj);
            // Kinds 13 to 23, kind 28 and the default case all take a Unit argument, so they
            // differ only in the method they call.
            case 13: return ApiKeyAuthImpl.e((Unit) obj);
            case 14: return ApiKeyAuthImpl.d((Unit) obj);
            case 15: return ApiKeyAuthImpl.f((Unit) obj);
            case 16: return AppImpl.e((Unit) obj);
            case 17: return EmailPasswordAuthImpl.b((Unit) obj);
            case 18: return EmailPasswordAuthImpl.a((Unit) obj);
            case 19: return EmailPasswordAuthImpl.c((Unit) obj);
            case 20: return EmailPasswordAuthImpl.g((Unit) obj);
            case 21: return EmailPasswordAuthImpl.e((Unit) obj);
            case 22: return EmailPasswordAuthImpl.d((Unit) obj);
            case 23: return EmailPasswordAuthImpl.f((Unit) obj);
            case 24: return FunctionsImpl.a((String) obj);
            case 25: return HttpClientCacheJVM.b((io.ktor.client.engine.okhttp.e) obj);
            // Kinds 25 to 27 take argument types from Ktor and OkHttp packages instead of Realm
            // ones.
            case 26: return HttpClientCacheJVM.a((OkHttpClient.Builder) obj);
            case 27: return HttpClientCacheKt.b((J_2.a_2) obj);
            case 28: return UserImpl.d((Unit) obj);
            default: return UserImpl.c((Unit) obj);
        }
    }
}
