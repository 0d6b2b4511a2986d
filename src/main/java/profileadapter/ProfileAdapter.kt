/*
 * Binds each ProfileItem of a given list to a data-bound row and forwards taps as adapter
 * positions. Rows are inflated from item_profile through DataBindingUtil. Their listeners are set
 * again on every bind, so a recycled row never keeps the previous item's handlers.
 */
package profileadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemeItemBaseBinding
import app.model.ProfileItem
import com.sytator.tablelamp.R

/**
 * The profile screen's rows: icon, name, brightness, timer, sound and colour. A tap on a row
 * tells onClick its position; a tap on its checkbox tells onSelect.
 */
class ProfileAdapter(
    private val context: Context,
    private val profiles: List<ProfileItem>,
    private val onClick: (Int) -> Unit,
    private val onSelect: (Int) -> Unit,
) : RecyclerView.Adapter<ProfileAdapter.Holder>() {

    /**
     * Keeps the row's binding so onBindViewHolder can set its views without looking them up.
     */
    class Holder(val binding: ThemeItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_profile, parent, false))

    override fun getItemCount(): Int = profiles.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val profile = profiles[position]
        with(holder.binding) {
            imgProfile.setImageResource(profile.themeIconId)
            txtThemeName.text = profile.themeName
            // Brightness shows as a percent, e.g. 75 becomes "75%".
            txtBrightness.text = "${profile.brightness}%"
            txtTime.text = profile.timeWord
            txtSound.text = profile.soundName
            // colorId is passed straight to setBackgroundColor, so it holds a colour value, not a
            // resource id.
            imgCircle.setBackgroundColor(profile.colorId)
            chSelected.isChecked = profile.isActive
            // The position is read at tap time, not at bind, so it stays right after rows move; it
            // is RecyclerView.NO_POSITION (-1) while the row is being removed.
            chSelected.setOnClickListener { onSelect(holder.bindingAdapterPosition) }
            root.setOnClickListener { onClick(holder.bindingAdapterPosition) }
        }
    }
}
