/*
 * Shows the weather settings titles in a RecyclerView, one item_weather_setting row each, and
 * reports taps by position so the caller can map them to its own actions.
 */
package cmn.rcf.ffd.weather.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.R

/** The weather settings list: one row per title; a tap hands its position on. */
class SettingAdapter(private val activity: FragmentActivity, private val titles: Array<String>, private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<SettingAdapter.ViewHolder>() {

    override fun getItemCount(): Int = titles.size

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_weather_setting, group, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = titles[position]
        // adapterPosition is read at click time instead of capturing position, so the index
        // follows later changes to the list. It is NO_POSITION (-1) while the row has no current
        // position.
        holder.itemView.setOnClickListener { onItemClick(holder.adapterPosition) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvSettingTitle)
    }
}
