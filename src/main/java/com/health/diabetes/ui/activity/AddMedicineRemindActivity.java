/*
 * Collects a medication reminder: a name, any set of toggled weekdays, and up to ten reminder
 * times shown through MedicineRemindTimeAdapter, starting with one entry at 08:00. The save button
 * checks the inputs, joins the times and the weekday labels into semicolon-separated strings, and
 * sends them with the user's iden through ServerApi.addTaskCpd. The time list is the same object
 * given to the adapter, so adding an entry here and notifying the adapter makes it appear. A
 * completed request closes the screen; a failure leaves it open.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.TaskCpd;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.MedicineRemindTimeAdapter;
import com.health.diabetes.util.DeviceUtil;
import com.health.diabetes.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddMedicineRemindActivity extends BaseActivity {


    @BindView(R.id.etMedicineName)
    TextView etMedicineName;
    @BindView(R.id.tvEveryMonday)
    TextView tvEveryMonday;
    @BindView(R.id.tvEveryTuesday)
    TextView tvEveryTuesday;
    @BindView(R.id.tvEveryWednesday)
    TextView tvEveryWednesday;
    @BindView(R.id.tvEveryThursday)
    TextView tvEveryThursday;
    @BindView(R.id.tvEveryFriday)
    TextView tvEveryFriday;
    @BindView(R.id.tvEverySaturday)
    TextView tvEverySaturday;
    @BindView(R.id.tvEverySunday)
    TextView tvEverySunday;
    @BindView(R.id.lvRemindTime)
    ListView lvRemindTime;

    /**
     * One flag per weekday, flipped by its text view. At least one must be true to save, and the
     * set flags decide which labels go into the request, in Monday-to-Sunday order.
     */
    private boolean mondaySelected = false;
    private boolean tuesdaySelected = false;
    private boolean wednesdaySelected = false;
    private boolean thursdaySelected = false;
    private boolean fridaySelected = false;
    private boolean saturdaySelected = false;
    private boolean sundaySelected = false;

    private String userIden;

    /**
     * Ordered reminder times shared with timeAdapter. Save requires at least one, and tvAddTime
     * caps the list at 10.
     */
    private List<TaskCpd.PTaskTimeBean> timeList;
    private MedicineRemindTimeAdapter timeAdapter;

    /**
     * Time in milliseconds of the last save tap that passed the 5000 ms check. Taps within 5000 ms
     * of it only show a toast.
     */
    private long lastSaveTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_medicine_remind;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // iden is read from the inherited user preferences; an absent value becomes the empty
        // string.
        userIden = mUserInfo.getString("iden", "");

        timeList = new ArrayList<>();
        // The list starts with one default entry, so a user who only enters a name and days can
        // save with an 08:00 reminder.
        TaskCpd.PTaskTimeBean timeBean = new TaskCpd.PTaskTimeBean();
        timeBean.setCsZw("第一次");
        timeBean.setTskTim("08:00");
        timeList.add(timeBean);

        // The adapter is given both the list and the list view, and refreshListView is called once
        // the adapter is attached.
        timeAdapter = new MedicineRemindTimeAdapter(timeList, this, lvRemindTime);
        lvRemindTime.setAdapter(timeAdapter);
        timeAdapter.refreshListView(lvRemindTime);
    }

    @OnClick({R.id.back,
            R.id.btnSaveChange, R.id.tvEveryMonday, R.id.tvEveryTuesday,
            R.id.tvEveryWednesday, R.id.tvEveryThursday, R.id.tvEveryFriday,
            R.id.tvEverySaturday, R.id.tvEverySunday, R.id.tvAddTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnSaveChange:
                // The timestamp is taken before the checks below, so even a tap rejected for a bad
                // name, no times or no days starts a new 5 s window.
                if (System.currentTimeMillis() - lastSaveTime > 5000) {//防重复点击
                    lastSaveTime = System.currentTimeMillis();
                    DeviceUtil.getDeviceId(this);

                    final String medicatioName = etMedicineName.getText().toString();
                    // The length limit is checked before emptiness. Both checks return without a
                    // request and leave the screen open.
                    if(medicatioName.length()>12){
                        showMsg("最多只能输入12个字");
                        return;
                    }
                    // TextUtils.isEmpty only catches a zero-length name; a name made of spaces
                    // passes.
                    if (TextUtils.isEmpty(medicatioName)) {
                        showMsg("请输入药品名称！");
                        return;
                    }

                    //处理提醒时间
                    String qTiTim = "";
                    if (timeList.size() == 0) {
                        showMsg("请添加用药时间！");
                        return;
                    } else {
                        // Joins the times with a semicolon between entries and none after the
                        // last. Times 08:00 and 09:00 give "08:00;09:00", and a single entry gives
                        // just "08:00".
                        for (int i = 0; i < timeList.size(); i++) {
                            if (i != timeList.size() - 1) {
                                qTiTim += timeList.get(i).getTskTim() + ";";
                            } else {
                                qTiTim += timeList.get(i).getTskTim();
                            }
                        }
                    }

                    //处理提醒日期
                    if (!(mondaySelected || tuesdaySelected || wednesdaySelected || thursdaySelected ||
                            fridaySelected || saturdaySelected || sundaySelected)) {
                        showMsg("请选择提醒时间段");
                        return;
                    }
                    // Unlike the times, each chosen day adds its label followed by a semicolon.
                    // Monday plus Friday gives "每周一;每周五;", with a trailing separator.
                    String qRemTie = "";
                    if (mondaySelected) {
                        qRemTie += "每周一;";
                    }
                    if (tuesdaySelected) {
                        qRemTie += "每周二;";
                    }
                    if (wednesdaySelected) {
                        qRemTie += "每周三;";
                    }
                    if (thursdaySelected) {
                        qRemTie += "每周四;";
                    }
                    if (fridaySelected) {
                        qRemTie += "每周五;";
                    }
                    if (saturdaySelected) {
                        qRemTie += "每周六;";
                    }
                    if (sundaySelected) {
                        qRemTie += "每周日;";
                    }

                    // The name, the joined times and the joined days are sent with the user's
                    // iden. The observer is typed for a String result, and onSuccess only shows a
                    // confirmation.
                    ServerApi.addTaskCpd(userIden, qTiTim, qRemTie, medicatioName)
                            .compose(SchedulerTransformer.transformer())
                            .compose(NewResponseTransformer.transformer())
                            .subscribe(new SimpleObserver<String>() {
                                // The loading dialog is shown when the subscription starts and is
                                // hidden in onFinish or onFailure.
                                @Override
                                public void onStart(Disposable d) {
                                    super.onStart(d);
                                    showLoadingDialog();
                                }

                                // Completion hides the dialog and closes the screen.
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    hideLoadingDialog();
                                    finish();
                                }

                                @Override
                                public void onSuccess(String s) {
                                    showMsg("添加用药提醒成功！");
                                }

                                @Override
                                public void onFailure(String msg) {
                                    // onFinish runs only on completion, so a failure hides the
                                    // loading dialog here and the screen stays open for a retry.
                                    hideLoadingDialog();
                                    showMsg(msg);
                                }
                            });
                } else {
                    // Shown for any save tap within 5 s of the last recorded one, even after the
                    // earlier request has finished.
                    ToastUtil.showToast("正在保存，请稍后重试");
                }
                break;
            case R.id.tvEveryMonday:
                // Each weekday view toggles its flag and mirrors it in the view's selected state,
                // so the view's look matches what will be saved.
                mondaySelected = !mondaySelected;
                tvEveryMonday.setSelected(mondaySelected);
                break;
            case R.id.tvEveryTuesday:
                tuesdaySelected = !tuesdaySelected;
                tvEveryTuesday.setSelected(tuesdaySelected);
                break;
            case R.id.tvEveryWednesday:
                wednesdaySelected = !wednesdaySelected;
                tvEveryWednesday.setSelected(wednesdaySelected);
                break;
            case R.id.tvEveryThursday:
                thursdaySelected = !thursdaySelected;
                tvEveryThursday.setSelected(thursdaySelected);
                break;
            case R.id.tvEveryFriday:
                fridaySelected = !fridaySelected;
                tvEveryFriday.setSelected(fridaySelected);
                break;
            case R.id.tvEverySaturday:
                saturdaySelected = !saturdaySelected;
                tvEverySaturday.setSelected(saturdaySelected);
                break;
            case R.id.tvEverySunday:
                sundaySelected = !sundaySelected;
                tvEverySunday.setSelected(sundaySelected);
                break;
            case R.id.tvAddTime:
                // Guards against a tap before initData has created the list and the adapter.
                if (timeList == null || timeAdapter == null) {
                    ToastUtil.showToast("数据加载错误，请稍后重试");
                    return;
                }
                // Caps the list at 10 entries before any entry is added.
                if (timeList.size() >= 10) {
                    ToastUtil.showToast("最多只能添加10条");
                    return;
                }

                // The current size picks the next entry's ordinal label and default hour. The
                // entry added at size n gets hour 8 + n, so with two entries the new third entry
                // is 10:00; sizes 0 to 9 step from 08:00 to 17:00.
                switch (timeList.size()) {
                    // Size 0 rebuilds the same 08:00 first entry that initData creates.
                    case 0:
                        TaskCpd.PTaskTimeBean timeBean1 = new TaskCpd.PTaskTimeBean();
                        timeBean1.setCsZw("第一次");
                        timeBean1.setTskTim("08:00");
                        timeList.add(timeBean1);
                        break;
                    case 1:
                        TaskCpd.PTaskTimeBean timeBean2 = new TaskCpd.PTaskTimeBean();
                        timeBean2.setCsZw("第二次");
                        timeBean2.setTskTim("09:00");
                        timeList.add(timeBean2);
                        break;
                    case 2:
                        TaskCpd.PTaskTimeBean timeBean3 = new TaskCpd.PTaskTimeBean();
                        timeBean3.setCsZw("第三次");
                        timeBean3.setTskTim("10:00");
                        timeList.add(timeBean3);
                        break;
                    case 3:
                        TaskCpd.PTaskTimeBean timeBean4 = new TaskCpd.PTaskTimeBean();
                        timeBean4.setCsZw("第四次");
                        timeBean4.setTskTim("11:00");
                        timeList.add(timeBean4);
                        break;
                    case 4:
                        TaskCpd.PTaskTimeBean timeBean5 = new TaskCpd.PTaskTimeBean();
                        timeBean5.setCsZw("第五次");
                        timeBean5.setTskTim("12:00");
                        timeList.add(timeBean5);
                        break;
                    case 5:
                        TaskCpd.PTaskTimeBean timeBean6 = new TaskCpd.PTaskTimeBean();
                        timeBean6.setCsZw("第六次");
                        timeBean6.setTskTim("13:00");
                        timeList.add(timeBean6);
                        break;
                    case 6:
                        TaskCpd.PTaskTimeBean timeBean7 = new TaskCpd.PTaskTimeBean();
                        timeBean7.setCsZw("第七次");
                        timeBean7.setTskTim("14:00");
                        timeList.add(timeBean7);
                        break;
                    case 7:
                        TaskCpd.PTaskTimeBean timeBean8 = new TaskCpd.PTaskTimeBean();
                        timeBean8.setCsZw("第八次");
                        timeBean8.setTskTim("15:00");
                        timeList.add(timeBean8);
                        break;
                    case 8:
                        TaskCpd.PTaskTimeBean timeBean9 = new TaskCpd.PTaskTimeBean();
                        timeBean9.setCsZw("第九次");
                        timeBean9.setTskTim("16:00");
                        timeList.add(timeBean9);
                        break;
                    case 9:
                        TaskCpd.PTaskTimeBean timeBean10 = new TaskCpd.PTaskTimeBean();
                        timeBean10.setCsZw("第十次");
                        timeBean10.setTskTim("17:00");
                        timeList.add(timeBean10);
                        break;
                    case 10:
                        ToastUtil.showToast("最多只能添加10条");
                        break;
                }
                // The adapter shares timeList, so notifying it shows the new row. refreshListView
                // is then called again with the list view, as initData does after setting the
                // adapter.
                timeAdapter.notifyDataSetChanged();
                timeAdapter.refreshListView(lvRemindTime);
                break;
        }
    }

}
