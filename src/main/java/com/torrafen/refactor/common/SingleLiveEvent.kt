/*
 * Each observer is wrapped so that it passes a value on only if it can atomically clear the
 * pending flag. The first active observer to get a value uses it up, and every other or later
 * observer gets nothing until the next set.
 */
package com.torrafen.refactor.common

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData that hands each value set to one observer once: a configuration change does not
 * deliver the last value again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) observer.onChanged(t)
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue, which dispatches synchronously. LiveData's
        // postValue also ends in this override on the main thread, so posted values count too.
        pending.set(true)
        super.setValue(t)
    }
}
