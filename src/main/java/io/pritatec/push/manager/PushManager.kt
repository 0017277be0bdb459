/*
 * Keeps one process-wide wrapper around JPushInterface that turns alias registration and deletion
 * into RxJava Observables. init must run first, because both alias calls read the context from the
 * lateinit weak reference. Each alias call keeps the emitter of the latest subscriber in a field.
 */
package io.pritatec.push.manager

import android.content.Context
import cn.jpush.android.api.JPushInterface
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.lang.ref.WeakReference

class PushManager private constructor() {

  private var registerEmitter: ObservableEmitter<Boolean>? = null
  private var unregisterEmitter: ObservableEmitter<Boolean>? = null

  private lateinit var contextReference : WeakReference<Context>

  companion object {
    private val INSTANCE: PushManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PushManager() }

    val instance: PushManager
      get() = INSTANCE
  }

  fun init(context: Context,
           debug : Boolean) {
    // Held weakly; if the context is collected, get() passes null to JPushInterface.
    contextReference = WeakReference(context)
    JPushInterface.setDebugMode(debug)
    JPushInterface.init(context)
  }

  fun registerAlias(id : String) : Observable<Boolean>{
    // The apply block runs when registerAlias is called, not on subscribe, so setAlias starts even
    // if nobody subscribes.
    return Observable.create<Boolean> {
      registerEmitter = it
    }.apply {
      JPushInterface.setAlias(contextReference.get(), 1, id)
    }
  }

  fun deleteAlias() : Observable<Boolean>{
    return Observable.create<Boolean> {
      unregisterEmitter = it
    }.apply {
      JPushInterface.deleteAlias(contextReference.get(), 1)
    }
  }


}
