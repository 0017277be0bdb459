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

  private val rxPreference : f.d.a.a.e_2 by lazy { f.d.a.a.e_2.a(preference) }

  fun getBoolean(key : String, default: Boolean) : f.d.a.a.c<Boolean>{
    return rxPreference.b(key, default)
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
