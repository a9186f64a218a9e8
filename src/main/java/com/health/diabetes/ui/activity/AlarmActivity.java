/*
 * A screen for creating or editing one health reminder, such as blood sugar, weight or medicine,
 * that is saved through the presenter and also written to the device calendar. startFor passes the
 * reminder kind, an optional task key, the previous time and the previous weekday string. initData
 * uses these to fill the time view and day buttons. Eight public booleans hold the day selection,
 * and tapping a button toggles them. On save, the add or update request is sent to the presenter.
 * Calendar events are written right away: one event for today if no day is selected, otherwise one
 * weekly event per selected weekday plus a daily one for every-day.
 */
package com.health.diabetes.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.AlarmEditPresenter;
import com.health.diabetes.baseframework.view.HealthPlanViews;
import com.health.diabetes.entity.Alarm;
import com.health.diabetes.util.CalendarUtils;
import com.health.diabetes.util.DateUtil;
import com.health.diabetes.util.PickerUtil;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.calendar.CalendarEvent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own AlarmView, so the presenter named in the annotation reports back through
 * addSuccess, updateSuccess and updateFail.
 */
@CreatePresenter(AlarmEditPresenter.class)
public class AlarmActivity extends BaseActivity<HealthPlanViews.AlarmView, AlarmEditPresenter> implements HealthPlanViews.AlarmView {
    /**
     * The kind code "1" to "8", which picks alarmName, describe and msg in initData; any other
     * value leaves all three empty.
     */
    private String type;
    /**
     * An empty or null key means the save creates a new alarm; a non-empty key makes it an update
     * and first removes the calendar events added earlier.
     */
    private String taskKey;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * state1 to state7 mark Monday to Sunday, and state8 marks every day; the save handler reads
     * all eight to build the week string.
     */
    public boolean state1 = false;
    public boolean state2 = false;
    public boolean state3 = false;
    public boolean state4 = false;
    public boolean state5 = false;
    public boolean state6 = false;
    public boolean state7 = false;
    public boolean state8 = false;
    @BindView(R.id.tv_monday)
    TextView tvMonday;
    @BindView(R.id.tv_tuesday)
    TextView tvTuesday;
    @BindView(R.id.tv_wednesday)
    TextView tvWednesday;
    @BindView(R.id.tv_thursday)
    TextView tvThursday;
    @BindView(R.id.tv_friday)
    TextView tvFriday;
    @BindView(R.id.tv_saturday)
    TextView tvSaturday;
    @BindView(R.id.tv_sunday)
    TextView tvSunday;
    @BindView(R.id.tv_everyday)
    TextView tvEveryday;
    /**
     * Used as the calendar event title, and as the title that deleteCalendarTransaction matches on
     * when clearing old events.
     */
    private String alarmName = "";
    private String describe = "";
    /**
     * The refresh key sent as the "msg" extra of the local broadcast after a successful add or
     * update.
     */
    private String msg = "";


    /**
     * Extra "data" is the earlier HH:mm time and "week" the comma-joined day labels; pass empty
     * strings for a new alarm. The screen is started with request code 0.
     */
    public static void startFor(Activity activity, String type, String taskKey, String data, String week) {
        Intent intent = new Intent(activity, AlarmActivity.class);

        intent.putExtra("type", type);
        intent.putExtra("taskKey", taskKey);
        intent.putExtra("data", data);
        intent.putExtra("week", week);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Asks for calendar access before any extras are read; the result is not awaited, so the
        // calendar calls below may still fail with -2.
        applyPermission();
        type = getIntent().getStringExtra("type");
        taskKey = getIntent().getStringExtra("taskKey");

        // An empty "data" leaves tvTime as laid out, and save then refuses with the choose-a-time
        // toast.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            tvTime.setText(data);
        }
        // Matching uses contains, so label order and separators in the string do not matter; each
        // label found switches its flag on and restyles its button.
        String week = getIntent().getStringExtra("week");
        if (!TextUtils.isEmpty(week)) {
            if (week.contains("星期一")) {
                state1 = true;
                changeText(state1, tvMonday);
            }
            if (week.contains("星期二")) {
                state2 = true;
                changeText(state2, tvTuesday);
            }
            if (week.contains("星期三")) {
                state3 = true;
                changeText(state3, tvWednesday);
            }
            if (week.contains("星期四")) {
                state4 = true;
                changeText(state4, tvThursday);
            }
            if (week.contains("星期五")) {
                state5 = true;
                changeText(state5, tvFriday);
            }
            if (week.contains("星期六")) {
                state6 = true;
                changeText(state6, tvSaturday);
            }
            if (week.contains("星期日")) {
                state7 = true;
                changeText(state7, tvSunday);
            }
            if (week.contains("每天")) {
                state8 = true;
                changeText(state8, tvEveryday);
            }
        }
        // Only codes "1" to "8" are handled, and there is no default branch.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "1":
                    alarmName = "血糖监测";
                    describe = "血糖测量时间到啦";
                    msg = "refresh_bld_sugar";
                    break;
                case "2":
                    alarmName = "血压监测";
                    describe = "血压测量时间到啦";
                    msg = "refresh_bld_pressure";
                    break;
                case "3":
                    alarmName = "体重监测";
                    describe = "体重测量时间到啦";
                    msg = "refresh_weight";
                    break;
                case "4":
                    alarmName = "饮食";
                    describe = "饮食记录时间到啦";
                    msg = "refresh_foood";
                    break;
                case "5":
                    alarmName = "运动";
                    describe = "运动记录时间到啦";
                    msg = "refresh_sport";
                    break;
                case "6":
                    alarmName = "用药";
                    describe = "用药时间到啦";
                    msg = "refresh_medicine";
                    break;
                case "7":
                    alarmName = "问卷";
                    describe = "问卷测试时间到啦";
                    msg = "refresh_questionnaire";
                    break;
                case "8":
                    alarmName = "随访";
                    describe = "随访测试时间到啦";
                    msg = "refresh_flup";
                    break;
            }
        }
    }

    /**
     * One handler serves back, save, the time picker and the eight day toggles. Only save talks to
     * the presenter and the calendar.
     */
    @OnClick({R.id.save, R.id.back,R.id.tv_monday, R.id.tv_tuesday, R.id.tv_wednesday, R.id.tv_thursday, R.id.tv_friday, R.id.tv_saturday, R.id.tv_sunday, R.id.tv_everyday, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                    finish();
                    break;
            case R.id.save:
                String time = tvTime.getText().toString().trim();
                if (TextUtils.isEmpty(time)) {
                    ToastUtil.showToast("请选择时间");
                    return;
                }
                // The user identity comes from mUserInfo under key "iden", falling back to "" when
                // it is absent.
                String iden = mUserInfo.getString("iden", "");
                String week = "";
                // With any day selected, execution leaves this if and goes on to build the
                // repeating schedule below; with none, the else branch saves a one-off alarm for
                // today.
                if (state1 || state2 || state3 || state4 || state5 || state6 || state7 || state8) {

                } else {
                    // A one-off alarm must not be earlier than the current clock time, since its
                    // only calendar event is placed today.
                    boolean b = checkTime(time);
                    if (b) {
                        // The same parameter object is sent either way, with an empty week; only
                        // the presenter call differs, and edits also clear the old events first.
                        if (!TextUtils.isEmpty(taskKey)) {
                            Alarm.QueryParam editParam = new Alarm.QueryParam(iden, type, taskKey, alarmName, time, "");
                            getMvpPresenter().updateAlarm(editParam);
                            deleteCalendarTransaction();
                        } else {
                            Alarm.QueryParam addParam = new Alarm.QueryParam(iden, type, taskKey, alarmName, time, "");
                            getMvpPresenter().addAlarm(addParam);
                        }
                        // The calendar event is added right after the request is sent, without
                        // waiting for the presenter's result.
                        addTodayCalendarTransaction(time);
                    } else {
                        ToastUtil.showToast("您的当日闹钟时间不合理");
                    }
                    return;
                }
                // The week string is built in Monday to Sunday order, then every-day, with commas
                // only between items. For example, Monday and Friday give the Monday label, a
                // comma, then the Friday label.
                if (state1) {
                    week = week + "星期一";
                }
                if (state2) {
                    if (TextUtils.isEmpty(week)) {
                        week = week + "星期二";
                    } else {
                        week = week + ",星期二";
                    }
                }
                if (state3) {
                    if (TextUtils.isEmpty(week)) {
                        week = week + "星期三";
                    } else {
                        week = week + ",星期三";
                    }
                }
                if (state4) {
                    if (TextUtils.isEmpty(week)) {
                        week = week + "星期四";
                    } else {
                        week = week + ",星期四";
                    }
                }
                if (state5) {
                    if (TextUtils.isEmpty(week)) {
                        week = week + "星期五";
                    } else {
                        week = week + ",星期五";
                    }
                }
                if (state6) {
                    if (TextUtils.isEmpty(week)) {
                        week = week + "星期六";
                    } else {
                        week = week + ",星期六";
                    }
                }
                if (state7) {
                    if (TextUtils.isEmpty(week)) {
                        week = week + "星期日";
                    } else {
                        week = week + ",星期日";
                    }
                }
                if (state8) {
                    if (TextUtils.isEmpty(week)) {
                        week = week + "每天";
                    } else {
                        week = week + ",每天";
                    }
                }
                if (!TextUtils.isEmpty(taskKey)) {
                    Alarm.QueryParam editParam = new Alarm.QueryParam(iden, type, taskKey, alarmName, time, week);
                    getMvpPresenter().updateAlarm(editParam);
                    deleteCalendarTransaction();
                } else {
                    Alarm.QueryParam addParam = new Alarm.QueryParam(iden, type, taskKey, alarmName, time, week);
                    getMvpPresenter().addAlarm(addParam);
                }
                // Each selected weekday gets its own weekly iCalendar recurrence rule, WKST=MO
                // with that day's BYDAY code. With three days selected, three events are added and
                // up to three toasts are shown.
                if (week.contains("星期一")) {
                    addRepeatingCalendarTransaction(time, "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO");
                }
                if (week.contains("星期二")) {
                    addRepeatingCalendarTransaction(time, "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TU");
                }
                if (week.contains("星期三")) {
                    addRepeatingCalendarTransaction(time, "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=WE");
                }
                if (week.contains("星期四")) {
                    addRepeatingCalendarTransaction(time, "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TH");
                }
                if (week.contains("星期五")) {
                    addRepeatingCalendarTransaction(time, "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=FR");
                }
                if (week.contains("星期六")) {
                    addRepeatingCalendarTransaction(time, "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SA");
                }
                if (week.contains("星期日")) {
                    addRepeatingCalendarTransaction(time, "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU");
                }
                // When every-day is set, a daily rule is added as well, on top of any weekday
                // events already added above.
                if (week.contains("每天")) {
                    addRepeatingCalendarTransaction(time, "FREQ=DAILY;INTERVAL=1");
                    return;
                }
                return;
            case R.id.tv_time:
                // The picker writes the chosen time straight into tvTime, which save later reads
                // back as HH:mm.
                PickerUtil.getInstance().showTimePicker(this, tvTime);
                return;
            case R.id.tv_monday:
                state1 = !state1;
                changeText(state1, tvMonday);
                return;
            case R.id.tv_tuesday:
                state2 = !state2;
                changeText(state2, tvTuesday);
                return;
            case R.id.tv_wednesday:
                state3 = !state3;
                changeText(state3, tvWednesday);
                return;
            case R.id.tv_thursday:
                state4 = !state4;
                changeText(state4, tvThursday);
                return;
            case R.id.tv_friday:
                state5 = !state5;
                changeText(state5, tvFriday);
                return;
            case R.id.tv_saturday:
                state6 = !state6;
                changeText(state6, tvSaturday);
                return;
            case R.id.tv_sunday:
                state7 = !state7;
                changeText(state7, tvSunday);
                return;
            // Turning every-day on or off always clears the seven weekdays. Tapping a weekday
            // afterwards does not clear state8, so both kinds can be set together.
            case R.id.tv_everyday:
                state8 = !state8;
                changeText(state8, tvEveryday);
                setOtherDate();
                return;

        }
    }

    /**
     * Resets only the seven weekday flags and their button styles; state8 is left as the caller
     * set it.
     */
    private void setOtherDate() {
        state1=false;
        state2=false;
        state3=false;
        state4=false;
        state5=false;
        state6=false;
        state7=false;
        changeText(state1, tvMonday);
        changeText(state2, tvTuesday);
        changeText(state3, tvWednesday);
        changeText(state4, tvThursday);
        changeText(state5, tvFriday);
        changeText(state6, tvSaturday);
        changeText(state7, tvSunday);
    }

    /**
     * A selected day gets the label background and white text. An unselected day gets the normal
     * background and dark grey text.
     */
    private void changeText(boolean state, TextView textView) {
        if (state) {
            textView.setBackgroundResource(R.drawable.shape_me_label);
            ColorStateList stateList = getResources().getColorStateList(R.color.white);
            // If the color lookup returns null, the background has already changed but the text
            // color keeps its old value.
            if (stateList == null) {
                return;
            }
            textView.setTextColor(stateList);
        } else {
            textView.setBackgroundResource(R.drawable.shape_bld_sugar_label_normal);
            ColorStateList stateList = getResources().getColorStateList(R.color.darkGrey);
            if (stateList == null) {
                return;
            }
            textView.setTextColor(stateList);
        }

    }

    /**
     * The broadcast goes through LocalBroadcastManager, so only receivers registered in this
     * process for this action get the refresh key; then the screen closes.
     */
    @Override
    public void addSuccess() {
        ToastUtil.showToast("新增成功");
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("msg", msg);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();

    }

    @Override
    public void updateSuccess() {
        ToastUtil.showToast("修改成功");
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("msg", msg);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();

    }

    /**
     * Only a toast is shown; the screen stays open, and any calendar events added during save are
     * left as they are.
     */
    @Override
    public void updateFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }


    /**
     * Puts a single, non-repeating event today at the chosen time.
     */
    private void addTodayCalendarTransaction(String time) {
        String currentDate = DateUtil.getCurrentDate();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // The text must match the formatter pattern; for time "07:30" it becomes the current
            // date, a space, then "07:30:00". If it does not match, the ParseException is only
            // printed, and no event or toast follows.
            date = formatter.parse(currentDate + " " + time + ":00");
            if (date != null) {
                long startTime = date.getTime();
                // The event lasts 6000 ms from its start. A null recurrence rule makes it a
                // one-time event.
                int i = CalendarUtils.addCalendarEvent(AlarmActivity.this, new CalendarEvent(alarmName, describe, "在家", startTime, startTime + 6000, 0, null));
                String msg = "";
                // 0 shows success, -1 failure, and -2 the enable-permissions message; any other
                // code returns without a toast.
                if (i == 0) {
                    msg = "设置成功";
                } else if (i == -1) {
                    msg = "设置失败";
                } else if (i == -2) {
                    msg = "请开启相关权限";
                } else {
                    return;
                }
                ToastUtil.showToast(msg);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建闹钟事务
     */
    private void addRepeatingCalendarTransaction(String time, String rRule) {
        // Same steps as the one-off event, but the rule passed in makes the calendar repeat it.
        // The first occurrence is today at the chosen time, even if that time has already passed.
        String currentDate = DateUtil.getCurrentDate();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(currentDate + " " + time + ":00");
            if (date != null) {
                long startTime = date.getTime();
                int i = CalendarUtils.addCalendarEvent(AlarmActivity.this, new CalendarEvent(alarmName, describe, "在家", startTime, startTime + 6000, 0, rRule));
                String msg = "";
                if (i == 0) {
                    msg = "设置成功";
                } else if (i == -1) {
                    msg = "设置失败";
                } else if (i == -2) {
                    msg = "请开启相关权限";
                } else {
                    return;
                }
                ToastUtil.showToast(msg);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests runtime read and write access to the calendar. Both callbacks are empty, so grant
     * or denial changes nothing here; the calendar helpers report a missing permission as -2
     * instead.
     */
    private void applyPermission() {
        AndPermission.with(AlarmActivity.this)
                .runtime()
                .permission(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                    }
                }).start();

    }

    /**
     * Removes the events this alarm added before the edit: those with its title at the time the
     * screen was opened with, one for each of its days. A null list shows nothing, and no such
     * event shows a toast. Any result other than -2 is reported as deleted.
     */
    private void deleteCalendarTransaction() {
        List<CalendarEvent> calendarEventList = CalendarUtils.queryCalendarEvents(AlarmActivity.this, CalendarUtils.getCalendarAccount(AlarmActivity.this));
        if (calendarEventList != null) {
            String msg = "没有事件可以删除";
            String oldTime = getIntent().getStringExtra("data");
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            for (CalendarEvent event : calendarEventList) {
                // The old time is taken from the launch extras, not from tvTime. So events
                // matching the time before the edit are removed, whatever day they fall on.
                if (alarmName.equals(event.getTitle()) && formatter.format(new Date(event.getStart())).equals(oldTime)) {
                    int i = CalendarUtils.deleteCalendarEvent(this, event.getId());
                    if (i == -2) {
                        msg = "没有权限";
                    } else {
                        msg = "删除成功";
                    }
                }
            }
            // The toast reflects only the last matching event's result, or the none-found text if
            // nothing matched.
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Compares clock times as HHmm integers. For example, "08:30" gives 830 against the current
     * "14:05" as 1405, so the result is false. An equal time passes.
     */
    private boolean checkTime(String values) {
        boolean flag = false;
        long timeMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(timeMillis);
        String s = simpleDateFormat.format(date);
        String timeValue = values.replace(":", "");
        String currentTime = s.replace(":", "");
        // The value must be all digits once the colon is removed; otherwise parseInt throws
        // NumberFormatException.
        if (Integer.parseInt(timeValue) >= Integer.parseInt(currentTime)) {
            flag = true;
        }
        return flag;
    }
}
