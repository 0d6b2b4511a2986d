package sound

import android.view.View
import com.sytator.tablelamp.ui.profile.ProfileFragment
import com.sytator.tablelamp.ui.sound.SoundFragment
import entity.SoundItem
import shared.SharedData

/** A tapped sound: its row is bordered alone, it plays, and it becomes the lamp's sound. */
class SoundClickHandler(private val fragment: SoundFragment) : (SoundItem, View, List<View>) -> Unit {
    override fun invoke(sound: SoundItem, border: View, borders: List<View>) {
        ProfileFragment.highlightSelected(borders, border)
        fragment.playSound(sound.soundResId)
        SharedData.liveData.value = sound.soundResId
    }
}
