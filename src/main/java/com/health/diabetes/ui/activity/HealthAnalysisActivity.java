/*
 * Shows a user's blood-sugar summary for either the current week or the current month and lets the
 * user share a screenshot of it. On start and on each tab switch, the date range is written into
 * the two date labels and passed with the stored identifier to the presenter's loadHealthAnalysis.
 * The presenter answers through refreshHealthAnalysis or refreshFail, which fill the counts,
 * rates, three ring bars and the line chart. Sharing runs showTip, then uploadFile, which captures
 * the window, writes it as a JPEG and hands it to the presenter's addSugarCircle;
 * addSugarCircleSuccess then deletes that file.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.SugarCirclePresenter2;
import com.health.diabetes.baseframework.view.QuestionnaireViews.HealthAnalysisView;
import com.health.diabetes.entity.HealthAnalysis;
import com.health.diabetes.util.ChartHelper;
import com.health.diabetes.util.DateUtil;
import com.health.diabetes.util.DateUtils;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.CirclePercentBar;
import com.health.diabetes.view.widget.CustomDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/*健康分析*/
@CreatePresenter(SugarCirclePresenter2.class)
public class HealthAnalysisActivity extends BaseActivity<HealthAnalysisView, SugarCirclePresenter2>
        implements HealthAnalysisView {

    @BindView(R.id.before_time)
    TextView beforeTime;
    @BindView(R.id.after_time)
    TextView afterTime;
    @BindView(R.id.tv_bld_sugar_count)
    TextView tvBldSugarCount;
    @BindView(R.id.tv_reaching_rate)
    TextView tvReachingRate;
    @BindView(R.id.tv_over_rate)
    TextView tvOverRate;
    @BindView(R.id.circle_bar1)
    CirclePercentBar circleBar1;
    @BindView(R.id.circle_bar2)
    CirclePercentBar circleBar2;
    @BindView(R.id.circle_bar3)
    CirclePercentBar circleBar3;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.tv_limosis_low_bld_sugar)
    TextView tvLimosisLowBldSugar;
    @BindView(R.id.tv_unlimosis_low_bld_sugar)
    TextView tvUnlimosisLowBldSugar;
    @BindView(R.id.tv_limosis_average_bld_sugar)
    TextView tvLimosisAverageBldSugar;
    @BindView(R.id.tv_unlimosis_average_bld_sugar)
    TextView tvUnlimosisAverageBldSugar;
    @BindView(R.id.tv_limosis_high_bld_sugar)
    TextView tvLimosisHighBldSugar;
    @BindView(R.id.tv_unlimosis_high_bld_sugar)
    TextView tvUnlimosisHighBldSugar;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    /**
     * Builds the line chart from the two reading lists in refreshHealthAnalysis; it is created in
     * bindView.
     */
    private ChartHelper chartUtils;
    /**
     * Tracks which range tab is selected: state1 for week, state2 for month. After any tab click
     * exactly one is true, and a click on the tab already selected is ignored, so the same range
     * is not reloaded.
     */
    private boolean state1 = false;
    private boolean state2 = false;
    /**
     * Read once in initData and sent with every load and with the shared image; it is an empty
     * string when nothing is stored under "iden".
     */
    private String iden;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_analysis;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        chartUtils = new ChartHelper();
        // Stays visible until the first result is drawn; refreshHealthAnalysis replaces it when
        // both lists come back empty.
        lineChart.setNoDataText("正在加载中...");
    }

    @Override
    protected void initData() {
        iden = mUserInfo.getString("iden", "");
        // Week is the default tab, so the first load covers the current week, and a later tap on
        // tv_week does nothing until month has been chosen.
        state1 = true;
        changeText(state1, tvWeek);
        String currentDate = DateUtil.getCurrentDate();
        String beforeDate = DateUtils.getWeekStart(currentDate);
        String afterDate = DateUtils.getWeekEnd(currentDate);
        beforeTime.setText(beforeDate);
        afterTime.setText(afterDate);
        getMvpPresenter().loadHealthAnalysis(iden, beforeDate, afterDate);
    }

    /**
     * 改变显示状态
     */
    private void changeText(boolean isChecked, TextView textView) {
        // Selected tabs get the filled background and white text, others the plain label
        // background and dark grey. If the color lookup yields null the method returns after the
        // background has already changed, leaving the previous text color.
        if (isChecked) {
            textView.setBackgroundResource(R.drawable.shape_login_btn);
            ColorStateList csl = getResources().getColorStateList(R.color.white);
            if (csl == null) {
                return;
            }
            textView.setTextColor(csl);
        } else {
            textView.setBackgroundResource(R.drawable.shape_bld_sugar_label_normal);
            ColorStateList csl = getResources().getColorStateList(R.color.darkGrey);
            if (csl == null) {
                return;
            }
            textView.setTextColor(csl);
        }
    }

    /*获取百分比*/
    private float getPercent(int total, int count) {
        // Returns total as a share of count on a 0–100 scale, rounded half up to two decimals.
        // getPercent(3, 7) formats 0.42857 as "42.86%" and returns 42.86. The formatted string is
        // parsed back after stripping '%', so it is formatted the same in every locale. A zero total
        // or zero count returns 0.
        NumberFormat nf = NumberFormat.getPercentInstance(Locale.US);
        nf.setMinimumFractionDigits(2);//设置百分数小数点后面有几位
        Log.d("TAG", total + "=======" + count);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        if (total == 0) {
            return 0;
        } else {
            if (count != 0) {
                String percent = nf.format((double) total / count);
                Log.d("TAG", percent);
                // A share below 1% that still formats as nonzero is raised to 0.01: getPercent(1,
                // 300) formats as "0.33%", splits into "0" and "33%", and returns 0.01 rather than
                // 0.33. A share that rounds to "0.00%" falls through and parses to 0.
                if (percent.contains(".")) {
                    String[] split1 = percent.split("\\.");
                    if (split1[0].equals("0") && !split1[1].equals("00%")) {
                        return (float) 0.01;
                    }
                }
                return Float.parseFloat(percent.replace("%", ""));
            } else {
                return 0;
            }
        }
    }

    @OnClick({R.id.back, R.id.share, R.id.tv_week, R.id.tv_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                showTip();
                break;
            case R.id.tv_week:
                // Repeats the initData steps: restyle both tabs, compute the week containing
                // today, show it and reload.
                if (!state1) {
                    state1 = true;
                    state2 = false;
                    changeText(state2, tvMonth);
                    changeText(state1, tvWeek);
                    String currentDate = DateUtil.getCurrentDate();
                    String beforeDate = DateUtils.getWeekStart(currentDate);
                    String afterDate = DateUtils.getWeekEnd(currentDate);
                    beforeTime.setText(beforeDate);
                    afterTime.setText(afterDate);
                    getMvpPresenter().loadHealthAnalysis(iden, beforeDate, afterDate);
                }
                break;
            case R.id.tv_month:
                // The month range comes straight from DateUtils, not from DateUtil.getCurrentDate
                // as the week range does.
                if (!state2) {
                    state2 = true;
                    state1 = false;
                    changeText(state1, tvWeek);
                    changeText(state2, tvMonth);
                    //获取当月1号
                    String beforeDate = DateUtils.getFirstDayOfMonth();
                    //获取当月最后一天
                    String afterDate = DateUtils.getLastDayOfMonth();
                    beforeTime.setText(beforeDate);
                    afterTime.setText(afterDate);
                    getMvpPresenter().loadHealthAnalysis(iden, beforeDate, afterDate);
                }
                break;
        }
    }

    private void showTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.view_health_analysis_tip, null);
        builder.setView(view);
        // show() returns a dialog already on screen, and its window is resized afterwards to 95%
        // of the screen width, so 1080 px gives 1026 px.
        final AlertDialog dialog = builder.show();
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        // Confirm closes this prompt before uploadFile opens its own loading dialog and takes the
        // screenshot.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                uploadFile();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.95);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
    }

    @Override
    public void addSugarCircleSuccess() {
        ToastUtil.showToast("分享成功");
        String fileName = Environment.getExternalStorageDirectory() + "/SugarCircle";
        String name = "HealthAnalysis" + ".jpg";
        File file = new File(fileName, name);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Ignores msg and shows the generic network error text.
     */
    public void addFail(String msg) {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void refreshHealthAnalysis(HealthAnalysis list) {
        HealthAnalysis.Bean bean = list.getObj();
        tvBldSugarCount.setText(bean.getTotGlu());
        String pecGlu = bean.getPecGlu();
        // An empty or null rate is shown as "0%"; otherwise the server's text gets a percent sign
        // appended.
        if (!TextUtils.isEmpty(pecGlu)) {
            tvReachingRate.setText(pecGlu + "%");
        } else {
            tvReachingRate.setText("0%");
        }
        String beyFri = bean.getBeyFri();
        if (!TextUtils.isEmpty(beyFri)) {
            tvOverRate.setText(beyFri + "%");
        } else {
            tvOverRate.setText("0%");
        }
        String lowGlu = bean.getLowGlu();
        String norGlu = bean.getNorGlu();
        String higGlu = bean.getHigGlu();
        // Integer.parseInt throws NumberFormatException when a count is null, empty or not a whole
        // number, so these three fields must arrive numeric.
        int lowCount = Integer.parseInt(lowGlu);
        int norCount = Integer.parseInt(norGlu);
        int higCount = Integer.parseInt(higGlu);
        int total = lowCount + norCount + higCount;
        // The third ring takes whatever the first two leave, so the rings total 100. With 1 low, 2
        // normal and 4 high readings, total is 7 and the rings get 14.29, 28.57 and 57.14. With no
        // readings all three show 0 with the label "0".
        if (total > 0) {
            float percent1 = getPercent(lowCount, total);
            float percent2 = getPercent(norCount, total);
            circleBar1.animatePercent(percent1, lowGlu, "次", new DecelerateInterpolator());
            circleBar2.animatePercent(percent2, norGlu, "次", new DecelerateInterpolator());
            circleBar3.animatePercent(100 - percent1 - percent2, higGlu, "次", new DecelerateInterpolator());
        } else {
            circleBar1.animatePercent(0, "0", "次", new DecelerateInterpolator());
            circleBar2.animatePercent(0, "0", "次", new DecelerateInterpolator());
            circleBar3.animatePercent(0, "0", "次", new DecelerateInterpolator());
        }
        tvLimosisLowBldSugar.setText(bean.getMinFst());
        tvUnlimosisLowBldSugar.setText(bean.getMinPst());
        tvLimosisAverageBldSugar.setText(bean.getAveFst());
        tvUnlimosisAverageBldSugar.setText(bean.getAvePst());
        tvLimosisHighBldSugar.setText(bean.getHstFst());
        tvUnlimosisHighBldSugar.setText(bean.getHstPst());
        List<HealthAnalysis.FstListBean> fstList = list.getFstList();
        List<HealthAnalysis.PstListBean> pstList = list.getPstList();
        // The chart is drawn when either list has entries. Otherwise existing data is cleared,
        // invalidate redraws the empty chart, and the placeholder text changes from loading to no
        // data.
        if (fstList.size() > 0 || pstList.size() > 0) {
            chartUtils.showBloodSugarChart(fstList, pstList, lineChart);
        } else {
            lineChart.setData(null);
            lineChart.invalidate();
            lineChart.setNoDataText("无数据...");
        }
    }

    @Override
    public void refreshFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    /**
     * Shows a loading dialog that cannot be cancelled, with an animated drawable loaded by Glide;
     * the caller must dismiss it.
     */
    private Dialog showSrceenShotsDialog() {
        View view = View.inflate(this, R.layout.view_screen_shots, null);
        ImageView imageView = view.findViewById(R.id.loading_progress);
        Glide.with(this)
                .load(R.drawable.ic_swipe_loading)
                .into(imageView);
        CustomDialog dialog1 = new CustomDialog(this, view, R.style.MyDialog);
        dialog1.show();
        dialog1.setCancelable(false);
        return dialog1;
    }

    final void uploadFile() {
        // The loading dialog is dismissed on both the failure and the success path before
        // addSugarCircle is called.
        Dialog dialog = showSrceenShotsDialog();
        String fileName = Environment.getExternalStorageDirectory() + "/SugarCircle";
        File file = new File(fileName);
        // mkdir creates only the last directory level and its result is not checked; a failed
        // create surfaces as an IOException when the stream is opened below.
        if (!file.exists()) {
            file.mkdir();
        }
        Log.i("Filepath", fileName);
        String name = "HealthAnalysis" + ".jpg";
        // The file name is fixed, so each share overwrites the previous image.
        File outputFile = new File(file, name);
        Bitmap bitmap = shotActivityNobar(this);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outputFile));
            // Written as JPEG at quality 80. If writing throws, the trace is printed and nothing is
            // uploaded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            dialog.dismiss();
            showMsg("分享失败");
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        // Sends the written file with the identifier; the file stays on storage until
        // addSugarCircleSuccess removes it.
        getMvpPresenter().addSugarCircle(iden, outputFile);
    }

    /**
     * Captures the activity window without the status bar. rect.top of the visible display frame
     * is taken as the status bar height, and the bitmap is cropped from that row down to the
     * display height. On a 1080 × 1920 display with rect.top 72, the result is 1080 × 1848,
     * starting at y = 72.
     */
    public Bitmap shotActivityNobar(Activity activity) {
        // 获取窗口的视图
        View cv = activity.getWindow().getDecorView();
        // 获取状态栏高度
        cv.buildDrawingCache(); // 启用绘图缓存
        Rect rect = new Rect();
        cv.getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // 获取屏幕的宽和高
        int w = display.getWidth();
        int h = display.getHeight();
        // Enabling the cache lets getDrawingCache rebuild it if needed; destroyDrawingCache
        // releases it once the cropped bitmap is made.
        cv.setDrawingCacheEnabled(true);
        // 获取无状态栏的视图
        Bitmap bmp = Bitmap.createBitmap(cv.getDrawingCache(), 0,
                statusBarHeight, w, h - statusBarHeight);
        cv.destroyDrawingCache();// 注销绘图缓存
        return bmp;
    }

}
