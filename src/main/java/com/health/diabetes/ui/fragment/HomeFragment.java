/*
 * Builds the home tab. A presenter runs the home and knowledge queries and hands the results to
 * refreshHomeData and refreshKonwledgeData, which fill the notice banner, the screening status
 * card, the daily task list and a short list of knowledge articles. bindView wires the views and
 * the function-grid click handling once; initData issues both queries. onResume repeats the home
 * query, refreshes the message badge and rebuilds the function grid from shared preferences. The
 * screening state from the server is written to the user preferences, and the click handlers later
 * read it back to choose between opening the screening flow and showing a dialog.
 */
package com.health.diabetes.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.presenter.HomePresenter;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.view.HomeViews;
import com.health.diabetes.entity.DayTask;
import com.health.diabetes.entity.Home;
import com.health.diabetes.entity.HomeFunctionBean;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.entity.KnowledgeMultipleItem;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.Task;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.activity.BloodSugarActivity;
import com.health.diabetes.ui.activity.ConsultActivity;
import com.health.diabetes.ui.activity.FoodActivity;
import com.health.diabetes.ui.activity.FoodLibraryActivity;
import com.health.diabetes.ui.activity.HealthAnalysisActivity;
import com.health.diabetes.ui.activity.HealthPathActivity;
import com.health.diabetes.ui.activity.HealthPlanActivity;
import com.health.diabetes.ui.activity.KnowledgeDetailActivity;
import com.health.diabetes.ui.activity.MedicineActivity;
import com.health.diabetes.ui.activity.MessageActivity;
import com.health.diabetes.ui.activity.MoreFunctionActivity;
import com.health.diabetes.ui.activity.OnlineRegistrationActivity;
import com.health.diabetes.ui.activity.PsychologyActivity;
import com.health.diabetes.ui.activity.RiskScreeningActivity1;
import com.health.diabetes.ui.activity.SearchActivity;
import com.health.diabetes.ui.adapter.DayTaskAdapter;
import com.health.diabetes.ui.adapter.HomeFunctionAdapter;
import com.health.diabetes.ui.adapter.KnowledgeAdapter;
import com.health.diabetes.util.SpUtils;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.banner.BannerImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页界面
 */
@CreatePresenter(HomePresenter.class)
public class HomeFragment extends BaseMvpFragment<HomeViews.HomeView, HomePresenter>
        implements HomeViews.HomeView, OnBannerListener{

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ivScreen)
    ImageView ivScreen;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.swipeTarget)
    RecyclerView swipeTarget;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.gvHomeFunctionModule)
    GridView gvHomeFunctionModule;
    @BindView(R.id.home_screen_layout)
    RelativeLayout home_screen_layout;
    /**
     * Looked up by id rather than bound; used only in onResume to show or hide the unread-message
     * count badge.
     */
    private BGABadgeImageView mIvMessage;
    /**
     * Reused across refreshes: cleared and refilled from the server's task list, then handed to a
     * new DayTaskAdapter each time.
     */
    private ArrayList<DayTask> mList = new ArrayList<>();
    /**
     * Backs the article adapter, so a click position indexes straight into it; after a refresh it
     * holds at most five entries.
     */
    private List<KnowledgeMultipleItem> mData;
    /**
     * Image paths shown by the banner, kept in step with bannerData so that a click on picture n
     * finds the notice that produced image n.
     */
    private List<String> bannerLists = new ArrayList<>();
    private List<Home.SNoticeListBean> bannerData;   //首页轮播消息数据
    /**
     * Passed to alertDialog, where any type other than 0 inflates the risk-screening tip layout.
     */
    private static final int TYPE_ANNOUNCEMENT = 1;
    /**
     * Holds the last screening state from the home data; refreshHomeData also writes it to
     * preferences under "scrType" and "srcTyp", and the click handlers read "srcTyp".
     */
    private String scrType = "1";//筛查状态
    private KnowledgeAdapter knowledgeMultyAdapter;
    /**
     * Kept so the listener from the previous knowledge refresh can be removed before a new one is
     * added.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    /**
     * Whether the daily task list is shown in full; toggled by the task tip, passed to
     * DayTaskAdapter.setListViewHeight, and kept across refreshes.
     */
    private boolean isExpand = false;
    @BindView(R.id.tvDayTaskNum)
    TextView tvDayTaskNum;
    @BindView(R.id.lvDayTaskList)
    ListView lvDayTaskList;
    @BindView(R.id.message_layout)
    LinearLayout messageLayout;
    @BindView(R.id.tvRemainTaskTip)
    TextView tvRemainTaskTip;

    /**
     * These three arrays are parallel and indexed by function type: type n uses icon n, name n and
     * type value n. A stored type must therefore lie in 0 to 10, and a new module needs an entry
     * in all three at the same index.
     */
    private int[] mAllFunctionIcons = {R.drawable.ic_home_function_risk_screening
            , R.drawable.ic_home_function_health_plan, R.drawable.ic_home_function_science_diet
            , R.drawable.ic_home_function_intelligent_consulting,  R.drawable.ic_home_function_path_tracking
            , R.drawable.ic_home_function_psychology, R.drawable.ic_home_function_medication_remind
            , R.drawable.ic_home_function_record_blood_sugar,R.drawable.ic_home_function_food_library,
            R.drawable.ic_home_function_online_registration, R.drawable.ic_home_function_health_analysis};

    private String[] mAllFunctionNames = {"风险筛查", "健康计划", "科学饮食", "智能咨询",  "路径跟踪",
            "心理健康","用药提醒","记录血糖","食物库", "预约挂号", "健康分析"};

    /**
     * Identity table, so mAllFunctionTypes[i] equals i; type 11, the "more" tile, is not in it and
     * is added separately in onResume.
     */
    private int[] mAllFunctionTypes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    /**
     * Grid tiles in display order, rebuilt on each resume and read by the grid click listener by
     * position.
     */
    private List<HomeFunctionBean> mFunctions = new ArrayList<>();

    /**
     * Task count from the last home refresh, reset to 0 at the start of each one; the
     * remaining-task tip is derived from it.
     */
    private int taskNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Binding must come first, because every annotated view used below stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, mRootView);
        mIvMessage = (BGABadgeImageView) mRootView.findViewById(R.id.iv_message);
        // The refresh callbacks clear and fill these lists but never create them, so they are
        // built here.
        mData = new ArrayList<>();
        bannerData = new ArrayList<>();
        swipeTarget.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        homeBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        homeBanner.setIndicatorGravity(6);
        homeBanner.setViewPagerIsScroll(true);
        // The loader receives whatever list refreshHomeData passes to setImages: image path
        // strings, or drawable resource ids when there are no notices.
        homeBanner.setImageLoader(new BannerImageLoader());

        //首页功能模块
        gvHomeFunctionModule.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Until onResume has filled mFunctions there is no tile to map a position to, so
                // clicks are ignored.
                if (mFunctions.isEmpty()) {
                    return;
                }
                Intent intent = null;

                // Dispatches on the tile's function type rather than its position, so a reordered
                // grid still opens the right screen. Some cases start the activity and return at
                // once; the rest break and reach the shared start at the end, with the same
                // effect.
                switch (mFunctions.get(position).getFunctionType()) {
                    case 0:  //风险筛查
                        // "3" marks a user who has already been screened, as written by
                        // refreshHomeData; a missing value defaults to "0" and opens the screening
                        // activity.
                        String srcType = mUserInfo.getString("srcTyp", "0");
                        switch (srcType) {
                            case "3":    //筛查过
                                // Screened users get the risk-screening tip dialog instead, and
                                // its confirm button still opens a new screening.
                                alertDialog(TYPE_ANNOUNCEMENT);
                                return;
                            default:
                                intent = new Intent(getActivity(), RiskScreeningActivity1.class);
                                break;
                        }
                        break;
                    case 1: //健康计划
                        intent = new Intent(getContext(), HealthPlanActivity.class);
                        break;
                    case 2: //科学饮食
                        intent = new Intent(getActivity(), FoodActivity.class);
                        break;
                    case 3: //智能咨询
                        intent = new Intent(getContext(), ConsultActivity.class);
                        startActivity(intent);
                        return;
                    case 4: //路径跟踪
                        intent = new Intent(getContext(), HealthPathActivity.class);
                        startActivity(intent);
                        return;
                    case 5: //心理健康
                        intent = new Intent(getActivity(), PsychologyActivity.class);
                        break;
                    case 6:
                        intent = new Intent(getActivity(), MedicineActivity.class);
                        startActivity(intent);
                        return;
                    case 7:
                        intent = new Intent(getContext(), BloodSugarActivity.class);
                        startActivity(intent);
                        return;
                    case 8:  //食物库
                        intent = new Intent(getActivity(), FoodLibraryActivity.class);
                        break;
                    case 9:
                        intent = new Intent(getActivity(), OnlineRegistrationActivity.class);
                        startActivity(intent);
                        return;
                    case 10: //健康分析
                        intent = new Intent(getActivity(), HealthAnalysisActivity.class);
                        startActivity(intent);
                        return;
                    // Type 11 is the "more" tile that onResume appends after the configured ones.
                    case 11:  //更多
                        intent = new Intent(getActivity(), MoreFunctionActivity.class);
                        startActivity(intent);
                        return;
                }
                // Null when the type matched no case, so an unknown type does nothing.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The identity string from the user preferences keys this home query and the badge and
        // home queries in onResume; it is empty when absent.
        String iden = mUserInfo.getString("iden", "");
        //首页进行数据查询
        getMvpPresenter().queryHome(iden);

        //知识推荐数据查询
        Knowledge.QueryParm parm = new Knowledge.QueryParm();
        // Only the recognition flag is set and the other filters go out as empty strings; the
        // results arrive in refreshKonwledgeData.
        parm.setType("");
        parm.setByHits("");      //点击量
        parm.setByRecognition("1");     //识别度
        parm.setPageSize("");    //取得条数
        getMvpPresenter().queryKnowledge(parm);
    }

    @Override
    public void refreshHomeData(Home home) {
        // Counters and banner lists are rebuilt from scratch on every call, because onResume
        // repeats the query and old entries would otherwise pile up.
        taskNum = 0;
        bannerLists.clear();
        bannerData.clear();
        //首页轮播消息
        List<Home.SNoticeListBean> sNoticeList = home.getSNoticeList();
        if (sNoticeList != null && sNoticeList.size() > 0) {
            // With notices A (no image), B and C, bannerData becomes [B, C], so a click on the
            // first picture opens B.
            for (int i = 0; i < sNoticeList.size(); i++) {
                String imgPat = sNoticeList.get(i).getImgPat();
                if (!TextUtils.isEmpty(imgPat)) {
                    // 只保留有图片的通知，使点击位置与轮播图一一对应
                    bannerData.add(sNoticeList.get(i));
                    bannerLists.add(imgPat);
                }
            }
            // The click listener is registered only in this branch; the bundled pictures below
            // have no notice behind them.
            homeBanner.setOnBannerListener(this);
            homeBanner.setImages(bannerLists);
        } else {
            // With no notices the banner shows two bundled images by resource id; bannerData stays
            // empty, so OnBannerClick does nothing.
            List<Integer> bannerDatas = new ArrayList<>();
            bannerDatas.add(R.mipmap.ic_banner_base);
            bannerDatas.add(R.mipmap.banner);
            homeBanner.setImages(bannerDatas);
        }
        // Called after setImages so the banner runs with the list just set.
        homeBanner.start();

        Home.HomePageBean homePage = home.getHomePage();
        if (homePage != null) {
            //筛查状态
            String screenType = homePage.getScrTyp();
            // Stored under "scrType" even when null; the "srcTyp" copy that the click handlers
            // read is written below only when the value is non-empty.
            scrType = screenType;
            mUserInfo.edit().putString("scrType",scrType).apply();

            homePage.getPlaNum();

            String scrNum = homePage.getScrNum();

            //筛查结果
            String result = homePage.getScrCon();

            if(!TextUtils.isEmpty(screenType)){
                mUserInfo.edit().putString("srcTyp",screenType).apply();
                // "1" means not screened and "2" expired; both show the screening prompt and
                // replace result with a status label. "3" shows the server's conclusion and hides
                // the prompt. Any other value leaves the views unchanged and keeps the server's
                // result.
                switch (screenType) {
                    case "1": //未筛查
                        tvResult.setText("您还未进行筛查");
                        ivScreen.setVisibility(View.VISIBLE);
                        home_screen_layout.setVisibility(View.VISIBLE);
                        home_screen_layout.setClickable(true);
                        result = "未筛查";
                        break;
                    case "2":
                        tvResult.setText("筛查失效");
                        ivScreen.setVisibility(View.VISIBLE);
                        home_screen_layout.setVisibility(View.VISIBLE);
                        home_screen_layout.setClickable(true);
                        result = "筛查失效";
                        break;
                    case "3": //已筛查
                        tvResult.setText("您的筛查结果为:" + result);
                        ivScreen.setVisibility(View.GONE);
                        home_screen_layout.setVisibility(View.GONE);
                        home_screen_layout.setClickable(false);
                        break;
                }
                // The conclusion or status label is cached as "scrCon" only when non-empty, so an
                // earlier value survives an empty one.
                if(!TextUtils.isEmpty(result)){
                    mUserInfo.edit().putString("scrCon",result).apply();
                }
            }
            // Shows the server's count of screened people as received.
            tvCount.setText("已为" + scrNum + "人进行筛查评估");
        }
        List<Task> taskList = home.getTaskList();
        mList.clear();
        // A null or empty list hides both the task list and its tip.
        if (taskList == null || taskList.size()==0) {
            tvDayTaskNum.setText("您暂时没有每日任务，请先完成筛查");
            lvDayTaskList.setVisibility(View.GONE);
            tvRemainTaskTip.setVisibility(View.GONE);
        } else {
            lvDayTaskList.setVisibility(View.VISIBLE);
            tvRemainTaskTip.setVisibility(View.VISIBLE);
            taskNum = taskList.size();
            tvDayTaskNum.setText("每日任务(" + taskNum + ")");
            // Counts the tasks beyond the first two, clamped at zero: 5 tasks gives "剩余3个任务", and
            // 1 task gives 0.
            int remainCount = taskNum - 2;
            if (remainCount < 0) {
                remainCount = 0;
            }
            // While the list is expanded the tip keeps its "收起任务" label from onViewClicked, so a
            // refresh does not overwrite it.
            if (!isExpand) {
                tvRemainTaskTip.setText("剩余" + remainCount + "个任务");
            }

            for (Task task : taskList) {
                // A task counts as finished only when its flag equals "1"; the flag is
                // dereferenced, so the server must send one for every task.
                boolean isFinished = task.getDoneFlag().equals("1");
                DayTask mDayTask = new DayTask();
                mDayTask.setTaskDesc(task.getTaskName());    //计划名称
                mDayTask.setImg(task.getUrl());              //计划图片
                mDayTask.setTaskCode(task.getTaskCode());    //计划code
                mDayTask.setTaskId(task.getTaskId());        //计划id
                mDayTask.setComment(task.getComment());      //计划说明
                mDayTask.setFinish(isFinished);             //完成与否
                mDayTask.setQuestionType(task.getQuestionType()); //计划类型
                mList.add(mDayTask);
            }

            // A new adapter is built on every refresh around the same mList, and setListViewHeight
            // is then given the current isExpand state.
            DayTaskAdapter mAdapter = new DayTaskAdapter(getActivity(), mList, home.getDiaHei());
            lvDayTaskList.setAdapter(mAdapter);
            mAdapter.setListViewHeight(lvDayTaskList, isExpand);
        }
    }

    @Override
    public void refreshKonwledgeData(List<Knowledge.QueryResult> knowledgeResults) {

        // A null or empty result returns early, so the articles already shown stay in place.
        if (knowledgeResults == null || knowledgeResults.size() <=0) {
            return;
        }
        mData.clear();
        // Both branches run the same mapping and together read at most the first five results: 8
        // results use indices 0 to 4, and 3 results use all three.
        if (knowledgeResults.size() > 5) {
            for (int i = 0; i < 5; i++) {
                Knowledge.QueryResult data = knowledgeResults.get(i);
                String form = data.getForm();
                if (TextUtils.isEmpty(form)) {
                    continue;
                }
                // Form "0" becomes item type 1 and "1" becomes item type 2 for KnowledgeAdapter;
                // form "2", an empty form and any other value are skipped, so fewer than five rows
                // can appear.
                switch (form) {
                    case "0":
                        mData.add(new KnowledgeMultipleItem(1, data));
                        break;
                    case "1":
                        mData.add(new KnowledgeMultipleItem(2, data));
                        break;
                    case "2":
                        break;
                }
            }
        } else {
            for (int i = 0; i < knowledgeResults.size(); i++) {
                Knowledge.QueryResult data = knowledgeResults.get(i);
                String form = data.getForm();
                if (TextUtils.isEmpty(form)) {
                    continue;
                }
                switch (form) {
                    case "0":
                        mData.add(new KnowledgeMultipleItem(1, data));
                        break;
                    case "1":
                        mData.add(new KnowledgeMultipleItem(2, data));
                        break;
                    case "2":
                        break;
                }
            }
        }

        // Each refresh creates a new adapter over mData; skipped results never enter mData, so
        // click positions match the rows.
        knowledgeMultyAdapter = new KnowledgeAdapter(mData, getActivity());
        swipeTarget.setAdapter(knowledgeMultyAdapter);

        knowledgeMultyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The article's knowledgeFlow value is appended as a query parameter to the detail
                // page address, which KnowledgeDetailActivity then opens.
                KnowledgeMultipleItem item = mData.get(position);
                String url = "https://diabetes-portal.example:8085/diabetes/hospital/cms.html?knowledgeFlow=" + item.getData().getKnowledgeFlow();
                KnowledgeDetailActivity.start(getActivity(), url);
            }
        });


        // Without this removal each refresh would add one more listener to the same RecyclerView.
        if (scrollListener != null) {
            swipeTarget.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {

            int firstVisible, lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Read on every scroll event so the check below compares the playing row with the
                // rows now on screen; a negative play position means nothing is playing.
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();

                //大于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("RecyclerViewList")  && (position < firstVisible || position > lastVisible)) {
                        // Reached when a video from this list plays in a row outside the visible
                        // range, for example row 1 while rows 3 to 6 are shown; playback in
                        // full-screen state is left running.
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();

                            // Rebinds every row after the release so the list redraws without the
                            // stopped player.
                            knowledgeMultyAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        swipeTarget.addOnScrollListener(scrollListener);

    }

    @Override
    public void refreshHomeFail() {
        // Both failure callbacks only show the same network-error toast; the screen keeps whatever
        // it showed before.
        ToastUtil.showToast(R.string.net_error_msg);
    }

    @Override
    public void refreshFail() {
        ToastUtil.showToast(R.string.net_error_msg);
    }

    @Override
    public void refreshScreenCount(int anInt) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any playing video and stops the banner's auto-scroll when the fragment is
        // destroyed.
        GSYVideoManager.releaseAllVideos();
        homeBanner.stopAutoPlay();
    }

    //获取到消息通知数量，设置到消息控件上
    @Override
    public void onResume() {
        super.onResume();
        // The name and identity from the user preferences are sent to fetch the unread-message
        // count; both default to empty.
        String name = mUserInfo.getString("name","");
        String iden = mUserInfo.getString("iden", "");
        // SchedulerTransformer is applied first, then NewResponseTransformer, whose output is the
        // bare Integer that onSuccess receives.
        ServerApi.getTidingsCount(name,iden)
                .compose(SchedulerTransformer.<NewResponseData<Integer>>transformer())
                .compose(NewResponseTransformer.<Integer>transformer())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        if(mIvMessage != null){
                            // Zero hides the badge; any other count, for example 12, is shown as
                            // the text "12".
                            if(count == 0){
                                mIvMessage.hiddenBadge();
                            }else {
                                String oldCount = count+"";
                                mIvMessage.showTextBadge(oldCount);
                            }
                            // Badge styling is applied after every result: 10sp text, 2dp padding,
                            // no margins, and dragging disabled.
                            mIvMessage.getBadgeViewHelper().setBadgeTextSizeSp(10);
                            mIvMessage.getBadgeViewHelper().setBadgePaddingDp(2);
                            mIvMessage.getBadgeViewHelper().setDragable(false);
                            mIvMessage.getBadgeViewHelper().setBadgeVerticalMarginDp(0);
                            mIvMessage.getBadgeViewHelper().setBadgeHorizontalMarginDp(0);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // A failed count is only logged, and the badge keeps its previous state.
                        Log.d("errorMessage",errorMessage);
                    }
                });


        //sp中取出功能模块数据
        SpUtils.getPrefs(getActivity());
        List<Object> tempFuntionTypes = SpUtils.getList("functionType");
        mFunctions.clear();

        // With nothing stored, the first seven modules (types 0 to 6) are shown and that default
        // list is saved, so later resumes take the else branch.
        if (tempFuntionTypes.isEmpty()) {
            // sp中无数据时使用默认配置显示首页模块，并把默认的列表存入sp
            for (int i = 0; i < 7; i++) {
                HomeFunctionBean functionBean = new HomeFunctionBean();
                functionBean.setFunctionIcon(mAllFunctionIcons[i]);
                functionBean.setFunctionName(mAllFunctionNames[i]);
                functionBean.setFunctionType(mAllFunctionTypes[i]);
                tempFuntionTypes.add(mAllFunctionTypes[i]);
                mFunctions.add(functionBean);
            }
            SpUtils.putList("functionType", tempFuntionTypes);
        } else {
            // 读取用户配置的首页模块
            for (int i = 0; i < tempFuntionTypes.size(); i++) {
                HomeFunctionBean functionBean = new HomeFunctionBean();
                Object obj = tempFuntionTypes.get(i);
                // Stored numbers come back as Double, so each is cast and truncated to an int
                // index; for example 7.0 selects index 7, the blood-sugar tile. Every stored value
                // must lie between 0 and 10 to index the three arrays.
                Double temp = (Double) obj;
                int size = temp.intValue();
                functionBean.setFunctionIcon(mAllFunctionIcons[size]);
                functionBean.setFunctionName(mAllFunctionNames[size]);
                functionBean.setFunctionType(mAllFunctionTypes[size]);

                mFunctions.add(functionBean);
            }
        }

        // The "更多" tile with type 11 is always appended last, after the default or configured
        // modules.
        HomeFunctionBean moreFunction = new HomeFunctionBean();
        moreFunction.setFunctionIcon(R.drawable.ic_home_function_more);
        moreFunction.setFunctionName("更多");
        moreFunction.setFunctionType(11);
        mFunctions.add(moreFunction);

        // A fresh adapter is set on each resume, and setGridViewHeight is then called on the grid
        // with its new tiles.
        HomeFunctionAdapter mAdapter = new HomeFunctionAdapter(getContext(), mFunctions);
        gvHomeFunctionModule.setAdapter(mAdapter);
        mAdapter.setGridViewHeight(gvHomeFunctionModule);

        // Resumes the shared video manager along with the fragment.
        GSYVideoManager.onResume();

        //首页进行数据查询
        getMvpPresenter().queryHome(iden);

    }


    //弹出筛查
    private void alertDialog(int type) {
        // Type 0 inflates the health-plan tip and any other type the risk-screening tip; both
        // layouts need views with the ids cancel and confirm.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = type == 0? View.inflate(getActivity(), R.layout.view_health_plan_tip, null) :
                View.inflate(getActivity(), R.layout.view_risk_screen_tip, null);
        builder.setView(view);
        // show() builds and displays the dialog, and its window attributes are adjusted at the end
        // so they apply to the displayed dialog.
        final AlertDialog dialog = builder.show();
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.confirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens a new risk screening and then closes the dialog; cancel only
                // closes it.
                startActivity(new Intent(getActivity(), RiskScreeningActivity1.class));
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        DisplayMetrics display = getResources().getDisplayMetrics();
        int width = display.widthPixels; // 屏幕宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 95% of the screen width, for example 1026 px on a display 1080 px wide,
        // and is centred.
        lp.width = (int) (width * 0.95);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void OnBannerClick(int position) {
        // Positions index bannerData, which holds only the notices that produced banner images;
        // with the bundled images the list is empty and clicks do nothing.
        if (bannerData != null && bannerData.size() > 0) {
            Home.SNoticeListBean noticeData = bannerData.get(position);
            String notTyp = noticeData.getNotTyp();        //通知类型
            String noticeId = noticeData.getNotCod();      //通知编码
            String evtUrl = noticeData.getEveUrl();        //事件网址
            if (!TextUtils.isEmpty(notTyp)) {
                // Type "1" opens the notice page for the notice code in KnowledgeDetailActivity
                // with the extra argument 1. Type "2" opens the event address with ACTION_VIEW,
                // returning early when the address is empty. Other types are ignored.
                switch (notTyp) {
                    case "1":  //通知
                        String url = "https://diabetes-portal.example:8085/diabetes/hospital/notice.html?notCod=" + noticeId;
                        KnowledgeDetailActivity.start(getActivity(), url, 1);
                        break;
                    case "2":  //外链
                        if (TextUtils.isEmpty(evtUrl)) {
                            return;
                        }
                        Uri webUri = Uri.parse(evtUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webUri);
                        startActivity(intent);
                        break;
                }
            }
        }
    }

    @OnClick({R.id.tvMedicineRemind, R.id.tvSearch, R.id.tvRemainTaskTip, R.id.health_plan_layout, R.id.blood_sugar_layout
            , R.id.food_library_layout, R.id.science_diet_layout, R.id.online_registration_layout,
            R.id.consult_layout, R.id.path_layout, R.id.risk_screening_layout, R.id.home_screen_layout
            , R.id.message_layout,R.id.home_search_layout})
    public void onViewClicked(View view) {
        // Branches that set intent reach the single start at the end; branches that leave it null
        // only change the screen in place.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.home_search_layout:  //搜索

                break;
            case R.id.risk_screening_layout:  //风险筛查
            case R.id.home_screen_layout:
                // Same rule as the grid tile: "3" shows the risk-screening tip dialog, and any
                // other stored value, or none, opens the screening activity.
                String srcType = mUserInfo.getString("srcTyp", "0");
                switch (srcType) {
                    case "3":
                        alertDialog(1);
                        return;
                    default:
                        if (view.getId() == R.id.risk_screening_layout) {
                            intent = new Intent(getActivity(), RiskScreeningActivity1.class);
                        } else {
                            intent = new Intent(getContext(), RiskScreeningActivity1.class);
                        }
                        break;
                }
                break;
            case R.id.health_plan_layout:  //健康计划
                intent = new Intent(getContext(), HealthPlanActivity.class);
                break;
            case R.id.blood_sugar_layout: //血糖记录
                intent = new Intent(getContext(), BloodSugarActivity.class);
                break;
            case R.id.food_library_layout:  //食物库
                 intent = new Intent(getActivity(), FoodLibraryActivity.class);
                 break;
            case R.id.online_registration_layout: //在线挂号
                intent = new Intent(getActivity(), OnlineRegistrationActivity.class);
                break;
            case R.id.science_diet_layout: //科学饮食
                intent = new Intent(getActivity(), FoodActivity.class);
                break;
            case R.id.message_layout:
                intent = new Intent(getContext(), MessageActivity.class);
                break;
            case R.id.tvRemainTaskTip:
                // Toggles between the full and the collapsed task list, swapping the label and the
                // arrow icon; collapsing recomputes the remaining count from taskNum, so 4 tasks
                // gives "剩余2个任务".
                isExpand = !isExpand;
                if (isExpand) {
                    tvRemainTaskTip.setText("收起任务");
                    Drawable drawable = getContext().getResources().getDrawable(R.mipmap.image_arrow_up);
                    // setCompoundDrawablesRelative uses the bounds already set on the drawable, so
                    // they are set here from its minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRemainTaskTip.setCompoundDrawablesRelative(null, null, drawable, null);
                } else {
                    int value = taskNum - 2;
                    if (value < 0) {
                        value = 0;
                    }
                    tvRemainTaskTip.setText("剩余" + value + "个任务");
                    Drawable drawable = getContext().getResources().getDrawable(R.mipmap.image_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRemainTaskTip.setCompoundDrawablesRelative(null, null, drawable, null);
                }
                DayTaskAdapter adapter = (DayTaskAdapter) lvDayTaskList.getAdapter();
                // No adapter exists until a home refresh has delivered tasks; in that case only
                // the label and icon change.
                if (adapter == null) {
                    return;
                }
                adapter.setListViewHeight(lvDayTaskList, isExpand);
                break;
            case R.id.tvMedicineRemind:  //用药提醒
                intent = new Intent(getActivity(), MedicineActivity.class);
                break;
            case R.id.path_layout:  //路径跟踪
                intent = new Intent(getContext(), HealthPathActivity.class);
                break;
            case R.id.consult_layout:  //智能咨询
                intent = new Intent(getContext(), ConsultActivity.class);
                break;
            case R.id.tvSearch:  //搜索框
                intent = new Intent(getContext(), SearchActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
