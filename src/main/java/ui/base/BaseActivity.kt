package ui.base

import android.media.MediaPlayer
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.sytator.tablelamp.R
import com.sytator.tablelamp.database.ThemeDatabase
import entity.SoundItem

/**
 * Base of the app's activities: opens the profile database and plays the lamp's sounds.
 */
open class BaseActivity : AppCompatActivity() {

    @JvmField
    var db: ThemeDatabase? = null

    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        db = ThemeDatabase.instance ?: synchronized(ThemeDatabase::class.java) {
            ThemeDatabase.instance ?: Room.databaseBuilder(applicationContext, ThemeDatabase::class.java, "theme_database")
                .build().also { ThemeDatabase.instance = it }
        }
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Plays the raw sound audio after stopping the one before. windowSilent: the sound is the
     * lamp's own, played while its window stays silent otherwise, so it loops; else it plays once.
     */
    fun playAudio(audio: Int, windowSilent: Boolean) {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, audio)?.apply {
            isLooping = windowSilent
            start()
        }
    }

    fun toast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmField
        val soundItemList: List<SoundItem> = listOf(
            SoundItem("Birds Singing", R.drawable.ic_air, R.raw.birds_singing),
            SoundItem("Rain", R.drawable.ic_rain, R.raw.rain),
            SoundItem("Waves", R.drawable.water_wave, R.raw.waves),
        )
    }
}
