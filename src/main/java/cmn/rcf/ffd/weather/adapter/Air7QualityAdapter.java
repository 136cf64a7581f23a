/*
 * Binds daily air quality entries to rows that show a day label, a value, a status badge and a
 * TrendLineView segment, so adjacent rows draw one continuous line. Each row's chart gets its own
 * value and its neighbours' values and colours for the two connecting halves. It also gets a
 * min/max range fixed in the constructor.
 */
package cmn.rcf.ffd.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.AirQualityHelper;
import app.weather.TrendLineView;

import cmn.rcf.ffd.base_api_net.base_api_bean.bean.Air24QualityBean;
import app.common.R;
import app.common.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Air7QualityAdapter extends RecyclerView.Adapter<Air7QualityAdapter.ViewHolder> {

    /**
     * A private copy kept in the caller's original order, which is the order the rows display in.
     */
    private List<Air24QualityBean> beans = new ArrayList<>();

    private final int minQuality, maxQuality;

    public Air7QualityAdapter(List<Air24QualityBean> beans) {
        this.beans.addAll(beans);
        // The sort runs on the argument, not on the copy, so the caller's list is reordered
        // ascending by quality while the rows keep the original order. For example, qualities 80,
        // 40, 60 display in that order, while min 40 and max 80 come from the sorted argument.
        Collections.sort(beans, (o1, o2) -> {
           if(o1.getQuality()>o2.getQuality()){
               return 1;
           }
           return -1;
        });

        // An empty list gives a range of 0 to 0.
        minQuality=beans.isEmpty()?0:beans.get(0).getQuality();
        maxQuality=beans.isEmpty()?0:beans.get(beans.size()-1).getQuality();

    }



    @Override
    public int getItemCount() {
        return beans.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemRoot = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_7_aq, parent, false);
        return new ViewHolder(itemRoot);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Air24QualityBean itemBean = beans.get(position);
        holder.qualityView.setText(String.valueOf(itemBean.getQuality()));

        // 根据位置显示不同的时间格式
        holder.timeView.setText(AirQualityHelper.getWeekdayTag(itemBean.getTime()));
        // Positions 0 to 2 replace the weekday tag with fixed labels. From position 3 on, the tag
        // from AirQualityHelper stays.
        switch (position){
            case 0:
                holder.timeView.setText(StringDecoder.decode("", ""));
                break;
            case 1:
                holder.timeView.setText(StringDecoder.decode("", ""));
                break;
            case 2:
                holder.timeView.setText(StringDecoder.decode("", ""));
                break;
            default:
                break;
        }

        holder.statusView.setText(itemBean.getStatus());
        holder.statusView.setTextColor(itemBean.getColor());
        holder.statusView.setBackgroundResource(itemBean.getBgResourceId());

        holder.tempChart.setPointPaintColor(itemBean.getColor());
        // 图表配置
        holder.tempChart.setItemPosition(position);

        // 设置左侧点（如果有）
        if (position == 0) {
            holder.tempChart.setDrawLeftLine(false);
        } else {
            holder.tempChart.setDrawLeftLine(true);
            holder.tempChart.setLastValue((beans.get(position-1).getQuality()));
        }

        // 设置右侧点（如果有）
        if (position == beans.size() - 1) {
            holder.tempChart.setDrawRightLine(false);
        }else {
            holder.tempChart.setDrawRightLine(true);
            holder.tempChart.setNextValue((beans.get(position+1).getQuality()));
        }

        // 设置渐变色
        if(position>0){
            holder.tempChart.setLeftGradientColors(beans.get(position-1).getColor(), itemBean.getColor());
        }
        if(position<beans.size()-1){
            holder.tempChart.setRightGradientColors(itemBean.getColor(),beans.get(position+1).getColor());
        }

        // 设置数据
        holder.tempChart.setCurrentValue(beans.get(position).getQuality() );
    }

    /**
     * Not static, so each holder can read the adapter's minQuality and maxQuality when it is
     * created, and every row shares the constructor's scale.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView qualityView;
        TextView statusView;
        TrendLineView tempChart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView =itemView.findViewById(R.id.tv_time);
            qualityView =itemView.findViewById(R.id.tv_quality);
            statusView =itemView.findViewById(R.id.tv_status);
            tempChart = itemView.findViewById(R.id.tempChart);
            tempChart.setMinValue(minQuality);
            tempChart.setMaxValue(maxQuality);

        }
    }
}
