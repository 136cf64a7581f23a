/*
 * Shows a daily forecast, one row per FutureInfo, with weekday, shortened date, description, icon
 * and a temperature chart. Each row's chart gets the shared range from setRange plus the previous
 * and next days. That way segments between neighbouring rows can join.
 */
package cmn.rcf.ffd.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.weather.DateUtil

import cmn.rcf.ffd.base_api_net.base_api_bean.bean.FutureInfo
import cmn.rcf.ffd.common.databinding.ItemForecast7Binding

class Forecast7dAdapter(val context: Context, private val days: List<FutureInfo>) : RecyclerView.Adapter<Forecast7dAdapter.ViewHolder>() {
    /**
     * Both bounds stay 0 until setRange is called, and every row's chart is drawn against them.
     */
    private var rangeStart = 0
    private var rangeEnd = 0
    override fun getItemCount(): Int {
        return days.size
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemForecast7Binding.inflate(LayoutInflater.from(context), group, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val future = days[position]
        val binding = holder.binding
        binding.tvWeek.text = DateUtil.getWeekdayName(position, future.date)
        // IntRange(0, 4) is inclusive, so the first five characters are dropped; a ten-character
        // date keeps its last five.
        binding.tvDate.text = future.date.removeRange(IntRange(0, 4))
        binding.tvDayDesc.text = future.weather
        binding.ivDay.setImageResourceName(future.wid.day)
        // The chart draws line segments to the neighbouring days
        binding.tempChart.setData(rangeStart, rangeEnd,
                if (position == 0) null else days[position - 1], future,
                if (position == days.size - 1) null else days[position + 1])

    }

    /**
     * Every row's chart uses these bounds, so all rows are rebound, not just the visible one.
     */
    fun setRange(rangeStart: Int, rangeEnd: Int) {
        this.rangeStart = rangeStart
        this.rangeEnd = rangeEnd
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemForecast7Binding) : RecyclerView.ViewHolder(binding.root)
}
