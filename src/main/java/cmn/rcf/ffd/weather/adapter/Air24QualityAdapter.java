/*
 * Binds a list of air quality entries to rows that show the value, an hour label and a status
 * badge. The badge's text colour and background come from each entry. The adapter keeps the
 * caller's list itself, not a copy, so changes to that list appear only after the adapter is
 * notified.
 */
package cmn.rcf.ffd.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cmn.rcf.ffd.base_api_net.base_api_bean.bean.Air24QualityBean;
import app.common.R;
import app.common.StringDecoder;

import java.util.List;

public class Air24QualityAdapter extends RecyclerView.Adapter<Air24QualityAdapter.ViewHolder> {

    private List<Air24QualityBean> beans;

    public Air24QualityAdapter(List<Air24QualityBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemRoot = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_24_aq, parent, false);
        return new ViewHolder(itemRoot);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Air24QualityBean itemBean = beans.get(position);
        holder.qualityView.setText(String.valueOf(itemBean.getQuality()));

        // 根据位置显示不同的时间格式
        String time= itemBean.getTime().substring(11, 13)+StringDecoder.decode("", "");
        holder.timeView.setText(time);
        // The first row's hour text is replaced with a fixed label. The substring above still runs
        // for that row, so its time must also be at least 13 characters long.
        if (position == 0)
            holder.timeView.setText(StringDecoder.decode("", ""));

        holder.statusView.setText(itemBean.getStatus());
        holder.statusView.setTextColor(itemBean.getColor());
        holder.statusView.setBackgroundResource(itemBean.getBgResourceId());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView qualityView;
        TextView statusView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView =itemView.findViewById(R.id.tv_time);
            qualityView =itemView.findViewById(R.id.tv_quality);
            statusView =itemView.findViewById(R.id.tv_status);
        }
    }
}
