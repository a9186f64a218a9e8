/*
 * Shows a month calendar marked with blood-sugar readings above a list of daily plan tasks, each
 * of which opens a matching entry screen. initData, which onResume runs again, asks
 * DailyTaskPresenter for the current month's tasks for the stored user id. The presenter answers
 * through updateDailyTask or updateFail. updateDailyTask turns each reading into a scheme-marked
 * Calendar for mCalendarView and builds a new DailyTaskAdapter over the task list. Calendar
 * selection and year changes keep the header text, mYear and dateText in step. bindView binds the
 * views before initView wires the header and calendar listeners.
 */
package com.health.diabetes.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.DailyTaskPresenter;
import com.health.diabetes.baseframework.view.HealthPlanViews.DailyTaskView;
import com.health.diabetes.entity.DailyTask;
import com.health.diabetes.entity.PlanIcon;
import com.health.diabetes.ui.activity.BasicQuestionnaireActivity;
import com.health.diabetes.ui.activity.BloodSugarActivity;
import com.health.diabetes.ui.activity.DiabetesAwarenessActivity;
import com.health.diabetes.ui.activity.DiabetesComplianceActivity;
import com.health.diabetes.ui.activity.DiabetesFlupActivity;
import com.health.diabetes.ui.activity.DiabetesKnowledgeActivity;
import com.health.diabetes.ui.activity.FoodActivity;
import com.health.diabetes.ui.activity.MedicationActivity;
import com.health.diabetes.ui.activity.PressureActivity;
import com.health.diabetes.ui.activity.SportsActivity;
import com.health.diabetes.ui.activity.WeightActivity;
import com.health.diabetes.ui.adapter.DailyTaskAdapter;
import com.health.diabetes.util.DateUtil;
import com.health.diabetes.util.DateUtils;
import com.health.diabetes.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * 录入计划
 */
@CreatePresenter(DailyTaskPresenter.class)
public class AddPlanFragment extends BaseMvpFragment<DailyTaskView, DailyTaskPresenter> implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, DailyTaskView {


    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    @BindView(R.id.tv_year_month)
    TextView mTextYearMonth;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.left_arrow)
    RelativeLayout leftArrow;
    @BindView(R.id.right_arrow)
    RelativeLayout rightArrow;
    @BindView(R.id.tip_layout)
    LinearLayout tipLayout;

    /**
     * Year handed to showYearSelectLayout when the expanded header is tapped. initView sets it to
     * the current year, and onCalendarSelect sets it to each selected date's year; onYearChange
     * leaves it alone.
     */
    int mYear;
    private List<PlanIcon> mPlanIconList = new ArrayList<>();
    /**
     * Icons given out by list position in updateDailyTask, so task i gets icons[i]. The order
     * lines up with the position switch in the click handler. With eight entries, a ninth task
     * would index past the end, so assignment runs only for lists of at most eight.
     */
    private int[] icons = new int[]{
            R.mipmap.ic_xuetang,
            R.mipmap.ic_pressure,
            R.mipmap.ic_weight,
            R.mipmap.ic_food,
            R.mipmap.ic_sports,
            R.mipmap.ic_medication,
            R.mipmap.ic_questionnaire,
            R.mipmap.ic_flup_plan
    };
    /**
     * Selected date as year-MM-dd text. It starts from DateUtil.getCurrentDate() in bindView and
     * is rewritten on every calendar selection.
     */
    private String dateText;

    public AddPlanFragment() {
        // Required empty public constructor
    }


    /**
     * Builds a fresh Calendar for one day whose scheme text is score. For state "1", "2" or "0" it
     * also sets the red, yellow or green scheme color noted inline. Any other value, or an empty
     * state, leaves the color unset. Each call returns a new object, so updateDailyTask's key and
     * value are separate Calendars with equal content.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String state, String score) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // The emptiness check also keeps a null state out of the string switch, which would throw
        // NullPointerException on null.
        if (!TextUtils.isEmpty(state)) {
            int color;
            switch (state) {
                case "1":
                    color = 0xFFFF2B00;//红色
                    calendar.setSchemeColor(color);
                    break;
                case "2":
                    color = 0xFFFF9400;//黄色
                    calendar.setSchemeColor(color);
                    break;
                case "0":
                    color = 0xFF00B168;//绿色
                    calendar.setSchemeColor(color);
                    break;
                default:
                    break;
            }
        }
        calendar.setScheme(score);
        // A default Scheme is added on top of the scheme text set just above.
        Calendar.Scheme scheme = new Calendar.Scheme();
        calendar.addScheme(scheme);
        return calendar;
    }

    /**
     * Sets up a two-step header tap. While the calendar is collapsed, a tap expands it and hides
     * the arrows and tip. While it is expanded, a tap opens the year picker at mYear and shows
     * only the year. onCalendarSelect shows the hidden views again.
     */
    private void initView() {

        mTextYearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    leftArrow.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.GONE);
                    tipLayout.setVisibility(View.GONE);
                } else {
                    mCalendarView.showYearSelectLayout(mYear);
                    mTextYearMonth.setText(String.valueOf(mYear));

                }

            }
        });
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        // Seeds mYear so that a year-picker tap before any selection opens at the current year.
        mYear = mCalendarView.getCurYear();
        // The header starts as the current year followed by 年, then the month followed by 月.
        mTextYearMonth.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Must come first, because initView and the RecyclerView setup below dereference the bound
        // fields.
        ButterKnife.bind(this, mRootView);
        dateText = DateUtil.getCurrentDate();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.normal_blank), 0, 0);
        initView();
        mPlanIconList.clear();
        mCalendarView.setSchemeColor(-1, Color.BLACK, Color.parseColor("#D0D0D0"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_plan;
    }

    /**
     * Reads the user id stored under "iden", falling back to "" when absent. It then requests
     * tasks between DateUtils' first and last day of the current month; the month shown in the
     * calendar plays no part in the range.
     */
    @Override
    protected void initData() {
        String iden = mUserInfo.getString("iden", "");
        getMvpPresenter().loadDailyTask(iden, DateUtils.getFirstDayOfMonth(), DateUtils.getLastDayOfMonth());
    }

    /**
     * The arrows page the calendar back or forward by one step, and tv_current_day jumps back to
     * today. The binding class routes clicks on these three ids here.
     */
    @OnClick({R.id.left_arrow, R.id.right_arrow, R.id.tv_current_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_arrow:
                mCalendarView.scrollToPre();
                break;
            case R.id.right_arrow:
                mCalendarView.scrollToNext();
                break;
            case R.id.tv_current_day:
                mCalendarView.scrollToCurrent();
                break;
            default:
                break;
        }
    }

    /**
     * Out-of-range selections get no handling.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Restores the arrows and tip hidden by the header tap, and syncs the header, mYear and
     * dateText with the picked day.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextYearMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        mYear = calendar.getYear();
        leftArrow.setVisibility(View.VISIBLE);
        rightArrow.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.VISIBLE);
        // Pads month and day below 10 with a leading zero. Month 3 and day 15 give "-03-15" after
        // the year; month 11 and day 5 give "-11-05".
        dateText = calendar.getYear() + "-" + (calendar.getMonth() > 9 ? (calendar.getMonth()) : ("0" + calendar.getMonth())) + "-" + (calendar.getDay() > 9 ? (calendar.getDay()) : ("0" + calendar.getDay()));

    }

    /**
     * Shows only the year while the picker scrolls. mYear changes only when a date is selected.
     */
    @Override
    public void onYearChange(int year) {
        mTextYearMonth.setText(String.valueOf(year));
    }

    /**
     * Reloading here refreshes the marks and tasks each time the fragment resumes, including on
     * return from an entry screen it started.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Two passes over the DailyTask. psList becomes the calendar marks and poList becomes the task
     * list, with its icons and a position-based click handler.
     */
    @Override
    public void updateDailyTask(DailyTask task) {
        List<DailyTask.BldSugar> psList = task.getPsList();

        // Keyed by Calendar.toString(), so two readings on the same day share a key and the later
        // one in psList replaces the earlier.
        Map<String, Calendar> calendarMap = new HashMap<>();
        if (psList != null && psList.size() > 0) {
            for (int i = 0; i < psList.size(); i++) {
                DailyTask.BldSugar bldSugar = psList.get(i);
                String tesDat = bldSugar.getTesDat();
                // Readings without a test date are skipped. Their date parts come from DateUtils
                // splitting tesDat.
                if (!TextUtils.isEmpty(tesDat)) {
                    String year = DateUtils.getYear(tesDat);
                    String month = DateUtils.getMonth(tesDat);
                    String day = DateUtils.getDay(tesDat);
                    String state = bldSugar.getWaiFlg();
                    String bldFst = bldSugar.getBldFst();
                    String bldPst = bldSugar.getBldPst();
                    // A record is skipped when year, month or day is empty. Otherwise year, month
                    // and day go to Integer.parseInt as they are.
                    if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month) || TextUtils.isEmpty(day)) {
                        continue;
                    }
                    // The mark text is bldFst, or bldPst when bldFst is empty. For example, bldFst
                    // "" and bldPst "7.8" give the text "7.8". waiFlg picks the color through
                    // getSchemeCalendar.
                    calendarMap.put(getSchemeCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), state, TextUtils.isEmpty(bldFst) ? bldPst : bldFst).toString(),
                            getSchemeCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), state, TextUtils.isEmpty(bldFst) ? bldPst : bldFst));
                }
            }
        }
        // Receives the whole map. The map is empty when psList is null or empty or no reading
        // qualifies.
        mCalendarView.setSchemeDate(calendarMap);
        List<DailyTask.Task> poList = task.getPoList();
        if (poList != null && poList.size() > 0) {

            // A list of more than eight tasks gets no icons at all.
            if (poList.size() <= 8)
                for (int i = 0; i < poList.size(); i++) {
                    poList.get(i).setIconUrl(icons[i]);
                }
        }
        // A new adapter is created and set on every response.
        DailyTaskAdapter adapter = new DailyTaskAdapter(R.layout.view_item_plan_icon);
        adapter.setNewData(poList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the poList captured above at the clicked position. The screen that
                // opens depends only on the position: positions 0 to 5 pass the plan code and
                // score, 6 picks a questionnaire by tskTyp, and 7 also passes tskTyp, the task
                // name and diaHei.
                DailyTask.Task task = poList.get(position);
                String plaCod = task.getPlaCod();
                String tasSco = task.getTasSco();
                String diaHei = task.getDiaHei();
                String tskTyp = task.getTskTyp();
                String tskNam = task.getTskNam();
                switch (position) {
                    case 0:
                        BloodSugarActivity.starFor(getActivity(), plaCod, tasSco);
                        break;
                    case 1:
                        PressureActivity.starFor(getActivity(), plaCod, tasSco);
                        break;
                    case 2:
                        WeightActivity.starFor(getActivity(), plaCod, tasSco);
                        break;
                    case 3:
                        FoodActivity.start(getActivity(), plaCod, tasSco);
                        break;
                    case 4:
                        SportsActivity.starFor(getActivity(), plaCod, tasSco);
                        break;
                    case 5:
                        MedicationActivity.starFor(getActivity(), plaCod, tasSco);
                        break;
                    case 6:
                        // A null or empty tskTyp, or any value other than "1" to "4", opens
                        // nothing.
                        if (!TextUtils.isEmpty(tskTyp)) {
                            if (tskTyp.equals("1")) {//基础问卷、
                                BasicQuestionnaireActivity.starFor(getActivity(), plaCod, tasSco, tskTyp, tskNam);
                            } else if (tskTyp.equals("2")) {//糖尿病知晓率、
                                DiabetesAwarenessActivity.starFor(getActivity(), plaCod, tasSco, tskTyp, tskNam);
                            } else if (tskTyp.equals("3")) {//糖尿病知识问卷、
                                DiabetesKnowledgeActivity.starFor(getActivity(), plaCod, tasSco, tskTyp, tskNam);
                            } else if (tskTyp.equals("4")) {//糖尿病管理依从性问卷
                                DiabetesComplianceActivity.starFor(getActivity(), plaCod, tasSco, tskTyp, tskNam);
                            }
                        }
                        break;
                    case 7:
                        DiabetesFlupActivity.starFor(getActivity(), plaCod, tasSco, tskTyp, tskNam, diaHei);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Called on a failed load; shows the network error text as a toast.
     */
    @Override
    public void updateFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }
}
