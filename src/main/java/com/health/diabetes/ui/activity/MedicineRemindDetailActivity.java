/*
 * Shows one medicine reminder fetched from the server and lets the user change its reminder times
 * and weekdays, then save or delete it. initData reads the reminder code and medicine name from
 * the Intent and the identity from mUserInfo, queries the server, and fills the name, the time
 * list and seven weekday flags. onClick reads and changes that same state: it toggles flags,
 * appends time entries up to ten, and on save joins the times and weekdays into
 * semicolon-separated strings for the update call. Adding and saving only work after the load has
 * succeeded; save and delete close the screen when the server accepts them.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.TaskCpd;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.MedicineRemindTimeAdapter;
import com.health.diabetes.util.DeviceUtil;
import com.health.diabetes.util.ToastUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 用药提醒页面
 */

public class MedicineRemindDetailActivity extends BaseActivity {
    /**
     * Bound by the generated binding during bindView; the seven weekday TextViews are also click
     * targets routed to onClick.
     */
    @BindView(R.id.etMedicineName)
    TextView etMedicineName;
    @BindView(R.id.lvRemindTime)
    ListView lvRemindTime;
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

    /**
     * Taken from the "cloCod" extra and sent back as the first argument of updateTaskCpd.
     */
    private String remindCode;
    private String userIdentity;
    private String medicineName;

    /**
     * Time entries from the server. Stays null until the query succeeds, and the add-time and save
     * branches check for that null.
     */
    private List<TaskCpd.PTaskTimeBean> timeList;

    /**
     * One flag per weekday. They are set from the loaded tskWek text, flipped by clicks, and read
     * when building tskWek on save; each is mirrored in the selected state of its TextView.
     */
    private boolean monday = false;
    private boolean tuesday = false;
    private boolean wednesday = false;
    private boolean thursday = false;
    private boolean friday = false;
    private boolean saturday = false;
    private boolean sunday = false;

    /**
     * Wraps the same list object as timeList, so adding to timeList and calling
     * notifyDataSetChanged shows the new row.
     */
    private MedicineRemindTimeAdapter timeAdapter;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Assigns the @BindView fields and attaches the @OnClick handler through the generated
        // MedicineRemindDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_remind_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        remindCode = intent.getStringExtra("cloCod");
        medicineName = intent.getStringExtra("medNam");
        // Falls back to "" when no identity is stored; that value is used unchanged for query,
        // update and delete.
        userIdentity = mUserInfo.getString("iden", "");
        // The first compose applies the project's scheduler transformer; the second turns the
        // NewResponseData wrapper into the TaskCpd that reaches onSuccess.
        ServerApi.queryTaskCpd(userIdentity, medicineName, remindCode)
                .compose(SchedulerTransformer.<NewResponseData<TaskCpd>>transformer())
                .compose(NewResponseTransformer.<TaskCpd>transformer())
                .subscribe(new SimpleObserver<TaskCpd>() {
                    @Override
                    public void onSuccess(TaskCpd taskCpd) {
                        etMedicineName.setText(taskCpd.getMedNam());
                        // Keeps the server's list instance itself, so later adds and the save loop
                        // work on the list the adapter displays.
                        timeList = taskCpd.getPTaskTime();
                        timeAdapter = new MedicineRemindTimeAdapter(timeList, MedicineRemindDetailActivity.this, lvRemindTime);
                        lvRemindTime.setAdapter(timeAdapter);
                        // Resizes the ListView to its rows; this is repeated after every add so
                        // the list grows with its entries.
                        timeAdapter.setListViewHeight(lvRemindTime);
                        // Weekdays arrive as one string, and each flag is true when it contains
                        // that day's marker. For example, "每周一;每周三;" sets only monday and
                        // wednesday, whatever order the markers come in.
                        String tskWek = taskCpd.getTskWek();
                        monday = tskWek.contains("每周一");
                        tuesday = tskWek.contains("每周二");
                        wednesday = tskWek.contains("每周三");
                        thursday = tskWek.contains("每周四");
                        friday = tskWek.contains("每周五");
                        saturday = tskWek.contains("每周六");
                        sunday = tskWek.contains("每周日");
                        tvEveryMonday.setSelected(monday);
                        tvEveryTuesday.setSelected(tuesday);
                        tvEveryWednesday.setSelected(wednesday);
                        tvEveryThursday.setSelected(thursday);
                        tvEveryFriday.setSelected(friday);
                        tvEverySaturday.setSelected(saturday);
                        tvEverySunday.setSelected(sunday);
                    }

                    @Override
                    public void onFailure(String e) {
                        // On failure only the message is shown, so timeList and timeAdapter stay
                        // null and later add or save clicks show the load-error toast.
                        showMsg(e);
                    }
                });
    }

    @OnClick({R.id.back, R.id.tvAddTime, R.id.tvEveryMonday, R.id.tvEveryTuesday,
            R.id.tvEveryWednesday, R.id.tvEveryThursday, R.id.tvEveryFriday,
            R.id.tvEverySaturday, R.id.tvEverySunday, R.id.btnSaveChange, R.id.btnDelete})
    @SingleClick
    public void onClick(View view) {
        // Shared by the save and delete branches; each assigns it and subscribes at once.
        Observable<String> single;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvEveryMonday:
                // Each weekday click flips its flag and the view's selected state together, which
                // keeps the two in step for the save.
                monday = !monday;
                tvEveryMonday.setSelected(monday);
                break;
            case R.id.tvEveryTuesday:
                tuesday = !tuesday;
                tvEveryTuesday.setSelected(tuesday);
                break;
            case R.id.tvEveryWednesday:
                wednesday = !wednesday;
                tvEveryWednesday.setSelected(wednesday);
                break;
            case R.id.tvEveryThursday:
                thursday = !thursday;
                tvEveryThursday.setSelected(thursday);
                break;
            case R.id.tvEveryFriday:
                friday = !friday;
                tvEveryFriday.setSelected(friday);
                break;
            case R.id.tvEverySaturday:
                saturday = !saturday;
                tvEverySaturday.setSelected(saturday);
                break;
            case R.id.tvEverySunday:
                sunday = !sunday;
                tvEverySunday.setSelected(sunday);
                break;
            case R.id.tvAddTime:
                // Both are set only in onSuccess, so this rejects taps made before the load
                // finished or after it failed.
                if (timeList != null && timeAdapter != null) {
                    // Caps the list at ten entries; at ten or more only the limit toast is shown.
                    if (timeList.size() < 10) {
                        // The label and default time depend on the current size: size n gives hour
                        // 8 + n. For example, size 0 gives "第一次" at 8:00, and size 3 gives "第四次"
                        // at 11:00.
                        int size = timeList.size();
                        TaskCpd.PTaskTimeBean bean = new TaskCpd.PTaskTimeBean();
                        switch (size) {
                            case 0:
                                bean.setCsZw("第一次");
                                bean.setTskTim("8:00");
                                break;
                            case 1:
                                bean.setCsZw("第二次");
                                bean.setTskTim("9:00");
                                break;
                            case 2:
                                bean.setCsZw("第三次");
                                bean.setTskTim("10:00");
                                break;
                            case 3:
                                bean.setCsZw("第四次");
                                bean.setTskTim("11:00");
                                break;
                            case 4:
                                bean.setCsZw("第五次");
                                bean.setTskTim("12:00");
                                break;
                            case 5:
                                bean.setCsZw("第六次");
                                bean.setTskTim("13:00");
                                break;
                            case 6:
                                bean.setCsZw("第七次");
                                bean.setTskTim("14:00");
                                break;
                            case 7:
                                bean.setCsZw("第八次");
                                bean.setTskTim("15:00");
                                break;
                            case 8:
                                bean.setCsZw("第九次");
                                bean.setTskTim("16:00");
                                break;
                            case 9:
                                bean.setCsZw("第十次");
                                bean.setTskTim("17:00");
                                break;
                            case 10:
                                ToastUtil.showToast("最多只能添加10条");
                                break;
                        }
                        // Appended at the end, then the adapter is notified and the height
                        // recomputed so the new row is visible.
                        timeList.add(bean);
                        timeAdapter.notifyDataSetChanged();
                        timeAdapter.setListViewHeight(lvRemindTime);
                    } else {
                        ToastUtil.showToast("最多只能添加10条");
                    }
                } else {
                    ToastUtil.showToast("数据加载错误，请稍后重试");
                }
                break;
            case R.id.btnSaveChange:
                // Nothing to save while the reminder has not loaded.
                if (timeList == null) {
                    ToastUtil.showToast("数据加载错误，请稍后重试");
                    break;
                }
                // The device id travels with the update as equID.
                String equID = DeviceUtil.getDeviceId(this);
                // Read from the TextView, so whatever name is displayed is what gets saved.
                String medNam = etMedicineName.getText().toString();
                // Times are joined with ";" and no trailing separator. For example, ["8:00",
                // "9:00"] gives "8:00;9:00", and an empty list gives "".
                String tskTim = "";
                for (int i = 0; i < timeList.size(); i++) {
                    if (i != timeList.size() - 1) {
                        tskTim = tskTim + timeList.get(i).getTskTim() + ";";
                    } else {
                        tskTim = tskTim + timeList.get(i).getTskTim();
                    }
                }
                // Weekdays are added in Monday-to-Sunday order, each with a trailing ";". Monday
                // plus Friday gives "每周一;每周五;", and no selection gives "". The markers are the
                // ones initData looks for, so a saved value loads back the same flags.
                String tskWek = "";
                if (monday) tskWek = tskWek + "每周一;";
                if (tuesday) tskWek = tskWek + "每周二;";
                if (wednesday) tskWek = tskWek + "每周三;";
                if (thursday) tskWek = tskWek + "每周四;";
                if (friday) tskWek = tskWek + "每周五;";
                if (saturday) tskWek = tskWek + "每周六;";
                if (sunday) tskWek = tskWek + "每周日;";
                single = ServerApi.updateTaskCpd(remindCode, userIdentity, tskTim, tskWek, medNam, equID)
                        .compose(SchedulerTransformer.<NewResponseData<String>>transformer())
                        .compose(NewResponseTransformer.<String>transformer());
                single.subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The screen closes only on success; on failure the message is shown and
                        // the edits stay for another try.
                        showMsg("保存成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String e) {
                        showMsg(e);
                    }
                });
                break;
            case R.id.btnDelete:
                // Delete sends the identity and the displayed name, not remindCode. It does not
                // check timeList, so it runs even when the load has not completed.
                String medNam2 = etMedicineName.getText().toString();
                single = ServerApi.deleteTaskCpd(userIdentity, medNam2)
                        .compose(SchedulerTransformer.<NewResponseData<String>>transformer())
                        .compose(NewResponseTransformer.<String>transformer());
                single.subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        showMsg("删除成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String e) {
                        showMsg(e);
                    }
                });
                break;
        }
    }
}
