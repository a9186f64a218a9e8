/*
 * Builds and shows pickerview wheel pickers for date-time, date, time and a single list of
 * options, and writes the chosen value to a TextView or a MessageCallback. Each show method builds
 * a new picker whose custom layout listener wires the cancel and confirm views. It then stores the
 * picker in its matching field and shows it. The click listeners read that field through their
 * layout listener's picker reference, so they act on the picker most recently built on this
 * instance. Callers of getInstance all share one instance and so the same four picker fields.
 */
package com.health.diabetes.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.health.diabetes.R;
import com.health.diabetes.callback.MessageCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerUtil{

    private static PickerUtil instance = null;

    /**
     * Creates the shared instance on first use; synchronized so that concurrent first calls build
     * only one instance.
     */
    public static synchronized PickerUtil getInstance() {
        if (instance == null) {
            instance = new PickerUtil();
        }
        return instance;
    }

    /**
     * Each formatter makes its own SimpleDateFormat on every call, so no formatter state is shared
     * between calls; under this pattern, 9:05:07 pm prints its time part as 21:05:07.
     */
    private String formatDateTime(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.text.DateFormat date_ = sdf;
        return date_.format(date);
    }
    private String formatTime(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        java.text.DateFormat date_ = sdf;
        return date_.format(date);
    }
    private String formatDate(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.text.DateFormat date_ = sdf;
        return date_.format(date);
    }



    /**
     * These hold the last picker built by each show method and are read by the cancel and confirm
     * listeners; each stays null until its show method first runs.
     */
    com.bigkoo.pickerview.view.TimePickerView dateTimePicker;
    com.bigkoo.pickerview.view.TimePickerView datePicker;
    com.bigkoo.pickerview.view.TimePickerView timePicker;
    com.bigkoo.pickerview.view.OptionsPickerView optionsPicker;

    //添加cancel和confirm的点击事件
    public void showDateTimePicker(Context context,TextView textView){

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 is the second month and the end date's 11 is the
        // last month; hour, minute and second keep the current time of day, because set(year,
        // month, day) leaves them unchanged.
        startDate.set(2014,1,23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029,11,31);

        //时间选择器
        dateTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            // Receives the picked moment and writes it into the caller's TextView as yyyy-MM-dd
            // HH:mm:ss.
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                textView.setText(formatDateTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.view_time_picker, new DateTimeLayoutListener(this))
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(Color.rgb(36, 173, 157))
                .build();

        //弹出时间选择
        dateTimePicker.show();
    }

    /**
     * Shows a one-column list picker where title labels the column and pos is the index to
     * preselect; the callback receives the chosen item's display text, not its index.
     */
    public void showOptionsPicker(Context context,final List<? extends com.contrarywind.interfaces.IPickerViewData> options,String title,int pos, MessageCallback callback){
        //选项选择器
        //指定title和初始选中项
        optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            // Only option1 is read, since setPicker is given a single list; option2 and option3
            // are ignored.
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                callback.onMessage(options.get(option1).getPickerViewText());
            }
        })
                .setLayoutRes(R.layout.view_option_picker, new OptionsLayoutListener(this))
                .setContentTextSize(18)
                .setLabels(title,"","")
                .isCenterLabel(true)
                .build();
        // The options must be set before setSelectOptions below picks an index into them.
        optionsPicker.setPicker(options);
        // A pos past the end falls back to the middle item: with 5 options and pos 7, the test 7 <
        // 5 fails and 5 / 2 selects index 2.
        if(pos < options.size()){
            optionsPicker.setSelectOptions(pos);
        }else{
            optionsPicker.setSelectOptions(options.size() / 2);
        }
        optionsPicker.show();
    }

    /**
     * Built like showDateTimePicker, but shows only the year, month and day columns, formats the
     * result as yyyy-MM-dd and starts its range earlier than the other two pickers.
     */
    public void showDatePicker(Context context,TextView textView){

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1920,1,23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029,11,31);

        //时间选择器
        datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                textView.setText(formatDate(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.view_time_picker, new DateLayoutListener(this))
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(Color.rgb(36, 173, 157))
                .build();

        //弹出时间选择
        datePicker.show();
    }

    /**
     * Shows only the hour and minute columns, while the same date range still bounds the
     * underlying Date; the result is formatted as HH:mm, so 9:05 pm becomes 21:05.
     */
    public void showTimePicker(Context context,TextView textView){

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014,1,23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029,11,31);
        //时间选择器
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                textView.setText(formatTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.view_time_picker, new TimeLayoutListener(this))
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(Color.rgb(36, 173, 157))
                .build();

        //弹出时间选择
        timePicker.show();
    }
}
