package soundadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SoundItemBaseBinding
import com.sytator.tablelamp.R
import entity.SoundItem

/**
 * The sound screen's rows: image, name and play button. A tap on a row or its button tells
 * onClick the sound, the row's border and the borders of every row shown in recyclerView.
 */
class SoundAdapter(
    private val context: Context,
    private val sounds: List<SoundItem>,
    private val recyclerView: RecyclerView,
    private val onClick: (SoundItem, View, List<View>) -> Unit,
) : RecyclerView.Adapter<SoundAdapter.Holder>() {

    class Holder(val binding: SoundItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sound, parent, false))

    override fun getItemCount(): Int = sounds.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sound = sounds[position]
        holder.binding.imgSound.setImageResource(sound.imageResId)
        holder.binding.txtSoundName.text = sound.name
        val click = View.OnClickListener {
            val borders = recyclerView.children.mapNotNull { it.findViewById<View>(R.id.lytBorder) }.toList()
            onClick(sound, holder.binding.lytBorder, borders)
        }
        holder.binding.root.setOnClickListener(click)
        holder.binding.btnPlay.setOnClickListener(click)
    }
}
