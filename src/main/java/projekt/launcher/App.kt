package projekt.launcher

import android.app.Application
import com.android.launcher3.LauncherPreferences

/** The launcher's application: it holds the one preferences object that all its parts share. */
class App : Application() {

    private val preferences by lazy { LauncherPreferences(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: App

        @JvmStatic
        fun getPrefs(): LauncherPreferences = instance.preferences

        // Search bars waiting for the Sesame bridge to connect; the launcher runs them then.
        @JvmField
        val sesameInitCallbacks = ArrayList<com.android.launcher3.SesameInitCallback>()
    }
}
