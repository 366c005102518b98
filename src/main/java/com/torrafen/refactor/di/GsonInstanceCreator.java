/*
 * Adapts four static factory methods to Gson's InstanceCreator, picking one by the kind fixed at
 * construction.
 */
package com.torrafen.refactor.di;

import com.google.gson.InstanceCreator;
import com.torrafen.refactor.utils.CommonUtils;

import java.lang.reflect.Type;

public final class GsonInstanceCreator implements InstanceCreator {
    // Selects which creator createInstance delegates to.
    public final int kind;

    public GsonInstanceCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createInstance(Type type) {
        // Kinds 0 to 2 map to the listed creators; any other value, such as 3 or -1, falls to the
        // default.
        switch (this.kind) {
            case 0: return ApiModule.createRealmList(type);
            case 1: return ApiModule.createRealmDictionary(type);
            case 2: return CommonUtils.createRealmList(type);
            default: return CommonUtils.createRealmDictionary(type);
        }
    }
}
