/*
 * Static helpers that turn raw values into display data: a date string into a weekday label, and
 * an AQI number into an AirQualityStatus holding a resolved color int, a status text and a
 * background drawable id. The air-quality fragment calls getAqiStatus for the headline AQI and for
 * each seven-day entry.
 */
package app.weather;

import android.content.Context;

import cmn.rcf.ffd.base_api_net.base_api_bean.bean.AirQualityStatus;
import app.common.R;
import app.common.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 空气状态系统
 */
public class AirQualityHelper {
    /**
     * 获取星期几
     *
     * @param inputDate  输入时间
     */
    public static String getWeekdayTag(String inputDate) {
        // Starting text; the weekday label is appended to it.
        String weekdayStr = StringDecoder.decode("", "");//星期几的符号定义
        // The date pattern is decoded, and inputDate must match it to parse.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("", "")); //定义日期格式化器

        //将输入的日期字符串转换为 Calendar对象
        Calendar calendar = Calendar.getInstance();
        // If parsing fails, the stack trace is printed and the calendar keeps the current moment,
        // so the weekday of the current day is returned.
        try {
            calendar.setTime(dateFormat.parse(inputDate)); //解析输入的日期字符串，并将其转换为 Calendar对象
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 根据星期几的映射关系，将对应的星期几添加到结果字符串中
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            weekdayStr = weekdayStr + StringDecoder.decode("", "");
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            weekdayStr = weekdayStr + StringDecoder.decode("", "");
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            weekdayStr = weekdayStr + StringDecoder.decode("", "");
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            weekdayStr = weekdayStr + StringDecoder.decode("", "");
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            weekdayStr = weekdayStr + StringDecoder.decode("", "");
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            weekdayStr = weekdayStr + StringDecoder.decode("", "");
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            weekdayStr = weekdayStr + StringDecoder.decode("", "");
        }

        return weekdayStr; //返回转换后的星期字符串
    }

    /**
     * 判断空气状态
     *
     * @param aqi  aqi参数
     */
    public static AirQualityStatus getAqiStatus(int aqi, Context context){
        // These defaults are the lowest band, used for AQI 50 or below, zero and negative values
        // included.
        String status = StringDecoder.decode("", "");// 空气质量指数状态
        int color = R.color.air_quality_status_1; // 颜色资源ID
        int bgResource = R.drawable.shape_aqi_num_bg_1; // 背景资源ID

        // 根据空气质量指数范围判断状态、颜色和背景资源
        if (aqi > 300){
            status = StringDecoder.decode("", "");
            color = R.color.air_quality_status_6;
            bgResource = R.drawable.shape_aqi_num_bg_6;
        }else if (aqi > 200){
            status = StringDecoder.decode("", "");
            color = R.color.air_quality_status_5;
            bgResource = R.drawable.shape_aqi_num_bg_5;
        }else if (aqi > 150){
            status = StringDecoder.decode("", "");
            color = R.color.air_quality_status_4;
            bgResource = R.drawable.shape_aqi_num_bg_4;
        }else if (aqi > 100){
            status =StringDecoder.decode("", "");
            color = R.color.air_quality_status_3;
            bgResource = R.drawable.shape_aqi_num_bg_3;
        }else if (aqi > 50){
            status = StringDecoder.decode("", "");
            color = R.color.air_quality_status_2;
            bgResource = R.drawable.shape_aqi_num_bg_2;
        }

        // 返回包含状态、颜色和背景资源的AirQualityStatus对象
        return new AirQualityStatus(context.getResources().getColor(color), status, bgResource);

    }
}
