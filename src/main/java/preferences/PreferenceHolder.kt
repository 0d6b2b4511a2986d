package preferences

import android.content.Context
import android.content.SharedPreferences

/** Holds the app's shared preferences once a screen has set it up. */
object PreferenceHolder {
    private var preferences: SharedPreferences? = null

    fun setup(context: Context) {
        if (preferences == null) {
            preferences = context.applicationContext.getSharedPreferences("table_lamp", Context.MODE_PRIVATE)
        }
    }
}
