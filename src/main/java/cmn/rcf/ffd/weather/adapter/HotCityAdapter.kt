/*
 * Lists city names and passes the tapped Citys to the onCityClick callback. Each bind attaches a
 * click listener that goes through the private companion helper to reach that callback.
 */
package cmn.rcf.ffd.weather.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cmn.rcf.ffd.base_api_net.base_api_bean.bean.Citys
import cmn.rcf.ffd.common.databinding.AdapterHotCityItemBinding

class HotCityAdapter(private val cities: ArrayList<Citys>,val onCityClick: (Citys) -> Unit) : RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder>() {
    override fun getItemCount(): Int {
        return cities.size
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): HotCityViewHolder {
        return HotCityViewHolder(AdapterHotCityItemBinding.inflate(LayoutInflater.from(group.context), group, false))
    }

    override fun onBindViewHolder(holder: HotCityViewHolder, position: Int) {
        val citys = cities[position]
        holder.binding.tvCityName.text = citys.district
        // The listener is set on every bind, replacing the one from any earlier position, so a
        // recycled row reports its current city.
        holder.itemView.setOnClickListener { view: View? ->
            onItemClick(this, citys, view)
        }
    }

    class HotCityViewHolder(val binding: AdapterHotCityItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Forwards the captured city to the adapter's callback.
         */
        private fun onItemClick(adapter: HotCityAdapter, citys: Citys, view: View?) {
            adapter.onCityClick.invoke(citys)
        }
    }
}
