package shared

import androidx.lifecycle.MutableLiveData

/** Data the screens share: liveData holds the raw id of the sound picked for the lamp. */
object SharedData {
    @JvmField
    val liveData = MutableLiveData<Int>()
}
