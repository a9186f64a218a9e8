/*
 * Screen for recording one sport session, where type, duration and time are picked and then handed
 * to SportSubmitPresenter on save. initData fills the pick lists, sets the time to now and
 * prefills type and duration with today's sport from the server. The type comes back from
 * SelectSportTypeActivity through onActivityResult, and the duration comes from a picker through
 * SportDurationPickerCallback. A successful save sets the sport flag in the daily_task preferences
 * and then either shows a clock-in dialog or closes the screen.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.SportSubmitPresenter;
import com.health.diabetes.baseframework.view.MeasureViews.SportSubmitView;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.callback.MessageCallback;
import com.health.diabetes.entity.SportDuration;
import com.health.diabetes.entity.SportsIcon;
import com.health.diabetes.entity.TodaySport;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.util.AlertDialogUtil;
import com.health.diabetes.util.DateUtil2;
import com.health.diabetes.util.PickerUtil;
import com.health.diabetes.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(SportSubmitPresenter.class)
public class SportsActivity extends BaseActivity<SportSubmitView, SportSubmitPresenter> implements SportSubmitView {

    @BindView(R.id.tv_sport_type)
    TextView tvSportType;
    @BindView(R.id.tv_sport_duration)
    TextView tvSportDuration;
    @BindView(R.id.tv_sport_time)
    TextView tvSportTime;

    private List<SportsIcon> sportsTypeList = new ArrayList<>();
    private List<SportDuration> sportsDurationList = new ArrayList<>();


    /**
     * Read from the showTaskTip extra; when true, a successful save shows the clock-in dialog
     * instead of finishing.
     */
    private boolean mShowTaskTip;
    @BindView(R.id.sport_layout)
    LinearLayout sportLayout;
    private SharedPreferences sp;
    private String taskKey = "";
    private String taskScore = "";
    /**
     * The task fields come from intent extras and are passed unchanged to submitSport.
     */
    private String taskId;

    /**
     * Starts with request code 0 and puts only taskKey and taskScore, so initData reads taskId as
     * null and showTaskTip as false on this path.
     */
    public static void starFor(Activity context, String taskKey, String taskScore) {
        Intent starter = new Intent(context, SportsActivity.class);
        starter.putExtra("taskKey",taskKey);
        starter.putExtra("taskScore",taskScore);
        context.startActivityForResult(starter, 0);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sports;
    }

    @Override
    protected void initData() {
        // The same preferences file whose sport flag submitSportSuccess sets.
        sp = getSharedPreferences("daily_task", MODE_PRIVATE);
        taskKey = getIntent().getStringExtra("taskKey");
        taskScore = getIntent().getStringExtra("taskScore");
        taskId = getIntent().getStringExtra("taskId");
        mShowTaskTip = getIntent().getBooleanExtra("showTaskTip", false);
        tvSportTime.setText(DateUtil2.getNowDateTime());

        // Twelve fixed sport types, each an icon resource and a name.
        sportsTypeList.add(new SportsIcon(R.mipmap.ic_fast_move, "快走"));
        sportsTypeList.add(new SportsIcon(R.mipmap.ic_running, "跑步"));
        sportsTypeList.add(new SportsIcon(R.mipmap.ic_tai_chi, "太极拳"));
        sportsTypeList.add(new SportsIcon(R.mipmap.ic_dance, "跳舞"));
        sportsTypeList.add(new SportsIcon(R.mipmap.ic_swimming, "游泳"));
        sportsTypeList.add(new SportsIcon(R.mipmap.ic_walk, "散步"));

        sportsTypeList.add(new SportsIcon(R.mipmap.ic_yoga, "瑜伽"));
        sportsTypeList.add(new SportsIcon(R.mipmap.ic_climb, "爬山"));
        sportsTypeList.add(new SportsIcon(R.mipmap.ic_badminton, "羽毛球"));
        sportsTypeList.add(new SportsIcon(R.mipmap.ic_rope, "跳绳"));
        sportsTypeList.add(new SportsIcon(R.mipmap.ic_cycle, "骑车"));
        sportsTypeList.add(new SportsIcon(R.mipmap.ic_gymnastics, "健身操"));

        // Durations in minutes from 0 up to but not including 480, in steps of 10: 48 entries, "0"
        // to "470".
        for (int i = 0; i < 8 * 60; i += 10) {
            sportsDurationList.add(new SportDuration(String.valueOf(i)));
        }

        // Prefills type and duration with today's recorded sport; a failure only shows a toast and
        // leaves the fields unchanged.
        ServerApi.getTodaySport()
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<TodaySport>() {
                    @Override
                    public void onSuccess(TodaySport todaySport) {
                        String sptNam = todaySport.getSptNam();
                        String sptMin = todaySport.getSptMin();
                        tvSportType.setText(sptNam);
                        // The min suffix added here is stripped again on save.
                        tvSportDuration.setText(sptMin + "min");
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast("查询今日运动失败");
                    }
                });
    }

    @OnClick({R.id.back, R.id.record_layout, R.id.tv_sport_type, R.id.tv_sport_duration, R.id.tv_sport_time, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.record_layout:
                MeasureHisActivity.start(this, 3);
                break;
            case R.id.tv_sport_type:
                Intent intent = new Intent(this, SelectSportTypeActivity.class);
                // Request code 0 matches the branch in onActivityResult that reads SportName.
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_sport_duration:
                if (sportsDurationList.size() <= 0) {
                    return;
                }
                // The picked value arrives in SportDurationPickerCallback, which writes it back
                // with a min suffix.
                PickerUtil.getInstance().showOptionsPicker(this, sportsDurationList, "min", 6, new SportDurationPickerCallback(this));
                break;
            case R.id.tv_sport_time:
                PickerUtil.getInstance().showDateTimePicker(this, tvSportTime);
                break;
            case R.id.save:
                String sportType = tvSportType.getText().toString().trim();
                String sportDuration = tvSportDuration.getText().toString().trim();
                String sportTime = tvSportTime.getText().toString().trim();
                // Checked in order: type, duration, time. The first empty field stops the save
                // with its own toast.
                if (TextUtils.isEmpty(sportType)) {
                    ToastUtil.showToast("请选择运动类型");
                    return;
                }
                if (TextUtils.isEmpty(sportDuration)) {
                    ToastUtil.showToast("请选择运动时长");
                    return;
                }
                if (TextUtils.isEmpty(sportTime)) {
                    ToastUtil.showToast("请选择运动时间");
                    return;
                }
                String iden = mUserInfo.getString("iden", "");
                // The field holds values such as "30min"; the suffix is removed so "30" is sent.
                if(sportDuration.contains("min")){
                    sportDuration = sportDuration.replace("min","");
                }
                // The presenter reports back through submitSportSuccess or submitFail.
                getMvpPresenter().submitSport(iden, taskKey, taskId, taskScore, sportType, sportTime, sportDuration);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    // The chosen type is read only on RESULT_CANCELED with a non-null data Intent;
                    // other result codes leave the field unchanged.
                    case Activity.RESULT_CANCELED:
                        if (data == null) {
                            return;
                        }
                        String sportName = data.getStringExtra("SportName");
                        tvSportType.setText(sportName);
                        break;
                }
                break;
        }
    }

    @Override
    public void submitSportSuccess() {
        ToastUtil.showToast("保存成功");
        // Marks sport as done in daily_task; apply writes to disk in the background.
        sp.edit().putBoolean("sport",true).apply();
        if (mShowTaskTip) {
            AlertDialogUtil.showClockInDialog(this, "");
        } else {
            finish();
        }

    }

    @Override
    public void submitFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    /**
     * Static, so it holds only the activity passed in and no implicit outer reference.
     */
    static class SportDurationPickerCallback implements MessageCallback {
        final SportsActivity activity;

        SportDurationPickerCallback(SportsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMessage(String msg) {
            activity.tvSportDuration.setText(msg + "min");
        }
    }
}
