package io.pritatec.rx;

/**
 * Names the framework uses for the app's stored settings.
 */
public final class PritaTec {

    private PritaTec() {
    }

    /**
     * The name of the app's default shared preferences file, as Android names it.
     */
    public static String getDefaultSharePreferenceKey() {
        return PritaTecBase.getAppContext().getPackageName() + "_preferences";
    }
}
