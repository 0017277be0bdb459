package io.pritatec.rx

import android.content.Context
import android.content.SharedPreferences

class RxSharedPreference private constructor()  {

  /**
   * Reads from PritaTecBase's app context; the context given to init only gates access to
   * instance.
   */
  private val preference: SharedPreferences by lazy { PritaTecBase.getAppContext().getSharedPreferences(
      PritaTec.getDefaultSharePreferenceKey(), Context.MODE_PRIVATE) }

  private val rxPreference : com.f2prateek.rx.preferences2.RxSharedPreferences by lazy { com.f2prateek.rx.preferences2.RxSharedPreferences.create(preference) }

  fun getBoolean(key : String, default: Boolean) : com.f2prateek.rx.preferences2.Preference<Boolean>{
    return rxPreference.getBoolean(key, default)
  }

  companion object {
    /**
     * Stays null until init; instance throws ExceptionInInitializerError until then.
     */
    private var context: Context? = null

    private val INSTANCE: RxSharedPreference by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RxSharedPreference() }

    @JvmStatic
    val instance: RxSharedPreference
      get() {
        // init(context) has to be called before the first access
        if (context == null) {
          throw ExceptionInInitializerError("Please initialize in Application!!\uff01")
        }
        return INSTANCE
      }

    @JvmStatic
    fun init(context: Context) {
      this.context = context
    }
  }

}
