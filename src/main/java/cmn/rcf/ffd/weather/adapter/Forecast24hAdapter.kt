/*
 * Shows an hourly forecast as a list of rows, one per HourlyFcst, with the hour, a weather icon
 * and a temperature. Data enters only through setHours, which replaces the whole list and redraws
 * every row. Each bind reads straight from that list, so getItemCount and onBindViewHolder always
 * agree.
 */
package cmn.rcf.ffd.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cmn.rcf.ffd.base_api_net.base_api_bean.HourlyFcst
import app.common.StringDecoder
import cmn.rcf.ffd.common.databinding.ItemForecase24hBinding

class Forecast24hAdapter(val context: Context) : RecyclerView.Adapter<Forecast24hAdapter.Forecast24hViewHolder>() {
    private val hours: MutableList<HourlyFcst> = ArrayList()
    override fun getItemCount(): Int {
        return hours.size
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): Forecast24hViewHolder {
        return Forecast24hViewHolder(ItemForecase24hBinding.inflate(
                LayoutInflater.from(context), group, false))
    }

    override fun onBindViewHolder(holder: Forecast24hViewHolder, position: Int) {
        // Hour part of a "yyyy-MM-dd HH..." timestamp
        val time = hours[position].data_time.substring(11, 13)
        // The first row gets a fixed decoded label in place of its hour, so only later rows show
        // the two-digit hour.
        if (position == 0) {
            holder.binding.tvHour.text = StringDecoder.decode("", "")
        } else {
            holder.binding.tvHour.text = time
        }
        holder.binding.ivHourStatus.setImageResourceName(hours[position].code)
        holder.binding.tvTemp.text = hours[position].temp_fc
    }

    /**
     * The old items are cleared before the new ones are added, and notifyDataSetChanged rebinds
     * every row.
     */
    fun setHours(list: List<HourlyFcst>) {
        hours.clear()
        hours.addAll(list)
        notifyDataSetChanged()
    }

    class Forecast24hViewHolder(val binding: ItemForecase24hBinding) : RecyclerView.ViewHolder(binding.root)
}
