package profile

import android.annotation.SuppressLint
import com.sytator.tablelamp.ui.profile.ProfileFragment
import kotlinx.coroutines.launch
import util.AppCoroutineScopes

/**
 * Makes the profile at a list position the active one, alone: in the list, whose checkboxes show
 * it, and in the database.
 */
class ProfileItemSelectHandler(private val fragment: ProfileFragment) : (Int) -> Unit {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(position: Int) {
        fragment.profiles.forEachIndexed { i, profile -> profile.isActive = i == position }
        fragment.profileAdapter.notifyDataSetChanged()
        val id = fragment.profiles[position].id
        val db = fragment.db
        AppCoroutineScopes.ioScope.launch { db.themeDao().setActive(id) }
    }
}
