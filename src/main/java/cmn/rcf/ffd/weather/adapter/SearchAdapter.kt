/*
 * Lists the cities a search found in a RecyclerView, reusing HotCityAdapter's view holder and the
 * hot-city item layout. Each row shows province, city and district separated by spaces, and a tap
 * calls onCityClick with that row's city.
 */
package cmn.rcf.ffd.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.Citys
import cmn.rcf.ffd.common.databinding.AdapterHotCityItemBinding

/** The cities found by the search; a tap hands the city on. */
class SearchAdapter(private val context: Context, private val cities: ArrayList<Citys>, private val onCityClick: (Citys) -> Unit) :
    RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder>() {

    override fun getItemCount(): Int = cities.size

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int) =
        HotCityAdapter.HotCityViewHolder(AdapterHotCityItemBinding.inflate(LayoutInflater.from(context), group, false))

    override fun onBindViewHolder(holder: HotCityAdapter.HotCityViewHolder, position: Int) {
        val city = cities[position]
        holder.binding.tvCityName.text = "${city.province} ${city.city} ${city.district}"
        // The listener captures the city bound here, so a click reports the item the row showed
        // when it was last bound.
        holder.itemView.setOnClickListener { onCityClick(city) }
    }
}
