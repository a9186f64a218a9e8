/*
 * Lets the user search foods by keyword, with a saved search history and a set of hot-search tags.
 * initData loads the history from SharedPreferences, requests the hot searches, and sets up
 * listeners. Typing a keyword, tapping a history row or tapping a hot tag all lead to searchFood,
 * which swaps the hot and history panels for a result list. onResume puts the panels back, and
 * onDestroy saves the history as a JSON array. Tag clicks, header buttons and the clear dialog are
 * each handed to ClickAspect, with the work in a static body method.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.Diet;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.FoodLibraryAdapter;
import com.health.diabetes.ui.adapter.HistorySearchAdapter;
import com.health.diabetes.util.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import cn.aop.aspect.ClickAspect;

import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class FoodSearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static parts for the two click entry points, set once at class load by initJoinPoints.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static JoinPoint.StaticPart viewClickedJoinPoint = null;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lvHistorySearch)
    ListView lvHistorySearch;
    @BindView(R.id.tflHotSearchNameContainer)
    TagFlowLayout tflHotSearchNameContainer;
    @BindView(R.id.lvSearchedFood)
    ListView lvSearchedFood;
    @BindView(R.id.llHotSearch)
    LinearLayout llHotSearch;
    @BindView(R.id.llHistorySearch)
    LinearLayout llHistorySearch;

    /**
     * Results of the last successful non-empty search. Result-list item clicks index into it, so
     * it is replaced together with that list's adapter.
     */
    private List<Diet> searchedDiets;

    /**
     * ClearHistoryConfirmListener clears this list directly. It is saved as a JSON array in onDestroy.
     */
    List<String> historyKeywords = new ArrayList<>();
    /**
     * Assigned in loadHistory and used again in onDestroy, so loadHistory must have run before the
     * activity is destroyed.
     */
    private SharedPreferences historyPreferences;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FoodSearchActivity.java", FoodSearchActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.FoodSearchActivity", "android.view.View", "v", "",
                "void"), 220);
        viewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.FoodSearchActivity", "android.view.View",
                "view", "", "void"), 278);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_search;
    }

    @Override
    protected void initData() {
        // loadHistory runs first so the saved keywords are shown and historyPreferences is set
        // before any search can add to the list.
        super.initData();
        loadHistory();
        loadHotSearch();
        setListeners();
    }

    private void setListeners() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The keyboard is hidden for every editor action, but only the search action
                // searches. Every path returns false, so the editor's own handling of the action
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    // The keyword is trimmed first, so input of only spaces counts as empty and is
                    // ignored.
                    if (TextUtils.isEmpty(keyword)) {
                        return false;
                    }
                    // A keyword already in the history is not added again, so searching twice for
                    // rice keeps one entry. New keywords go to the end of the list.
                    if (!historyKeywords.contains(keyword)) {
                        historyKeywords.add(keyword);
                        // The history list gets a fresh adapter so the new row appears.
                        lvHistorySearch.setAdapter(new HistorySearchAdapter(FoodSearchActivity.this, historyKeywords));
                    }
                    searchFood(keyword);
                }
                return false;
            }
        });
        lvHistorySearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes historyKeywords directly. This holds as long as the
                // history adapter lists the keywords in that order.
                searchFood(historyKeywords.get(position));
            }
        });

        lvSearchedFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FoodSearchActivity.this, FoodDetailActivity.class);
                // searchedDiets is the list the current result adapter was built from, so the
                // position picks the tapped diet, and its id goes to the detail screen.
                intent.putExtra("dietId", searchedDiets.get(position).getDietId());
                startActivity(intent);
            }
        });
    }

    private void searchFood(String keyword) {
        // The loading dialog covers the request, from onStart until onFinish or onFailure.
        ServerApi.fuzzyMatchDiet(keyword)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new SimpleObserver<NewResponseData<ArrayList<Diet>>>() {
                    @Override
                    public void onSuccess(NewResponseData<ArrayList<Diet>> responseData) {
                        // Code 0 shows the server's message, code 1 carries the diets, and any
                        // other code does nothing.
                        switch (responseData.getCode()) {
                            case 0:
                                showMsg(responseData.getMsg());
                                break;
                            case 1:
                                ArrayList<Diet> diets = responseData.getResultData();
                                // An empty result only shows a toast. The current panels and any
                                // previous results stay as they were.
                                if (diets.size() == 0) {
                                    ToastUtil.showToast("没有找到相关信息");
                                    return;
                                }
                                searchedDiets = diets;
                                // The hot and history panels are hidden and the results are shown.
                                // onResume reverses this.
                                llHotSearch.setVisibility(View.GONE);
                                llHistorySearch.setVisibility(View.GONE);
                                lvSearchedFood.setVisibility(View.VISIBLE);
                                FoodLibraryAdapter foodLibraryAdapter = new FoodLibraryAdapter(diets, FoodSearchActivity.this);
                                lvSearchedFood.setAdapter(foodLibraryAdapter);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast("网络异常，请稍后重试");
                        // A failure shows a toast and also hides the loading dialog shown in
                        // onStart.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }

    private void loadHistory() {
        // The history lives in the private HistorySearch preferences file, under one key, as a
        // JSON array of strings.
        historyPreferences = getSharedPreferences("HistorySearch", MODE_PRIVATE);
        String historyData = historyPreferences.getString("historySearchRecord", "");
        // With nothing stored, the list stays empty, but an adapter is still set below.
        if (!historyData.equals("") && historyData.length() > 0) {
            JsonParser parser = new JsonParser();
            Gson gson = new Gson();
            // Each array element becomes one keyword in stored order, so ["rice","apple"] loads as
            // rice, then apple.
            JsonArray Jarray = parser.parse(historyData).getAsJsonArray();

            for (JsonElement obj : Jarray) {
                historyKeywords.add(gson.fromJson(obj, String.class));
            }

        }
        HistorySearchAdapter historySearchAdapter = new HistorySearchAdapter(FoodSearchActivity.this, historyKeywords);
        lvHistorySearch.setAdapter(historySearchAdapter);
    }

    @Override
    public void onClick(View v) {
        try {
            // The hot-search tags are the views that register this activity as their click
            // listener, so v is a TextView holding a food name.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickAspect aspectExecutor = ClickAspect.aspectOf();
            // The arguments are packed in the order onClickBody takes them: activity, view, join
            // point.
            Object[] args = {this, v, joinPoint};
            aspectExecutor.aroundClick(new FoodSearchClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Clicking a hot search tag searches for its text.
    static final void onClickBody(FoodSearchActivity activity, View v, JoinPoint joinPoint) {
        // The tag's text is searched as is. Unlike a typed keyword, it is not added to the
        // history.
        activity.searchFood(((TextView) v).getText().toString());
    }

    /**
     * Handles back, cancel and clear. Clear asks first in a dialog: ClearHistoryCancelListener only
     * dismisses it, and ClearHistoryConfirmListener empties the history.
     */
    static final void onViewClickedBody(FoodSearchActivity activity, View view, JoinPoint joinPoint) {
        // Dispatches on the clicked view's id. Any other id falls to the empty default.
        switch (view.getId()) {
            case R.id.ivHistoryRecordClear:
                // 清除历史
                AlertDialog.Builder confirm = new AlertDialog.Builder(activity);
                View dialogView = View.inflate(activity, R.layout.view_tnbcircle_confirm_delete, null);
                confirm.setView(dialogView);
                // show both builds and displays the dialog. Its result is handed to both buttons
                // so either one can dismiss it.
                AlertDialog confirmDeleteHistoryDialog = confirm.show();
                TextView cancel = dialogView.findViewById(R.id.cancel);
                TextView confirmDelete = dialogView.findViewById(R.id.confirm);
                cancel.setOnClickListener(new ClearHistoryCancelListener(activity, confirmDeleteHistoryDialog));
                confirmDelete.setOnClickListener(new ClearHistoryConfirmListener(activity, confirmDeleteHistoryDialog));
                break;
            case R.id.ivBack:
            case R.id.tvCancel:
                // Back and cancel both just close the screen, after which onDestroy saves the
                // history.
                activity.finish();
                break;
            default:
        }
    }

    private void loadHotSearch() {
        // Hot searches are requested once per initData, and each returned diet name becomes a
        // clickable tag.
        ServerApi.getHotSearch()
                .compose(SchedulerTransformer.transformer())
                .subscribe(new SimpleObserver<NewResponseData<ArrayList<Diet>>>() {
                    @Override
                    public void onSuccess(NewResponseData<ArrayList<Diet>> responseData) {
                        switch (responseData.getCode()) {
                            case 0:
                                // Code 0 shows the server's message, code 1 builds one tag per
                                // diet, and any other code adds nothing.
                                showMsg(responseData.getMsg());
                                break;
                            case 1:
                                ArrayList<Diet> diets = responseData.getResultData();
                                List<String> data = new ArrayList<>();
                                LinearLayout.LayoutParams lp;
                                // One layout params object is shared by every tag. It gives each
                                // tag a 10-pixel margin on the left, top and right, and none
                                // below.
                                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp.setMargins(10, 10, 10, 0);
                                for (int i = 0; i < diets.size(); i++) {
                                    data.add(diets.get(i).getName());
                                    TextView tv = new TextView(FoodSearchActivity.this);
                                    tv.setText(diets.get(i).getName());
                                    tv.setBackgroundResource(R.drawable.shape_label_bg);
                                    tv.setPadding(10, 10, 10, 10);
                                    tv.setLayoutParams(lp);
                                    // The activity is the tag's click listener, so a tap goes
                                    // through onClick and ends in a search for this name.
                                    tv.setOnClickListener(FoodSearchActivity.this);
                                    // Each TextView is wrapped in a TagView before it is added to
                                    // the flow layout.
                                    TagView tagView = new TagView(FoodSearchActivity.this);
                                    tagView.addView(tv);

                                    tflHotSearchNameContainer.addView(tagView);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showMsg(msg);
                    }
                });

    }

    /**
     * Bound to the back, cancel and clear-history views. The per-id work is in onViewClickedBody.
     */
    @OnClick({R.id.ivBack, R.id.tvCancel, R.id.ivHistoryRecordClear})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickedJoinPoint, this, this, view);
            ClickAspect aspectExecutor = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspectExecutor.aroundClick(new FoodSearchClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the whole history as a JSON array of strings, including an empty one after
        // clearing. For example, keywords rice and apple are stored as ["rice","apple"]. apply
        // writes the change in the background.
        JsonArray ja = new JsonArray();
        for (int i = 0; i < historyKeywords.size(); i++) {
            ja.add(historyKeywords.get(i));
        }
        historyPreferences.edit().putString("historySearchRecord", ja.toString()).apply();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to the screen, such as coming back from the food detail screen, shows the
        // hot and history panels again and hides the last results.
        llHotSearch.setVisibility(View.VISIBLE);
        llHistorySearch.setVisibility(View.VISIBLE);
        lvSearchedFood.setVisibility(View.GONE);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged, whatever its type.
        throw (T) thrown;
    }

    /**
     * Handles the cancel button of the clear-history dialog. Its click is also handed to
     * ClickAspect.
     */
    static class ClearHistoryCancelListener implements View.OnClickListener {
        final FoodSearchActivity activity;
        final AlertDialog dialog;

        ClearHistoryCancelListener(FoodSearchActivity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        /**
         * Static part for this listener's onClick, set when the nested class loads.
         */
        private static JoinPoint.StaticPart dismissJoinPoint = null;


        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("FoodSearchActivity.java", ClearHistoryCancelListener.class);
            dismissJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.FoodSearchActivity$6", "android.view.View", "v", "", "void"), 295);
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(dismissJoinPoint, this, this, v);
                ClickAspect aspectExecutor = ClickAspect.aspectOf();
                Object[] args = {this, v, joinPoint};
                // Arguments follow dismissDialogBody's parameter order: listener, view, join
                // point.
                aspectExecutor.aroundClick(new FoodSearch6Closure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final void dismissDialogBody(ClearHistoryCancelListener listener, View v, JoinPoint thisJoinPoint) {
            // Only the dialog is dismissed. historyKeywords and the history list keep their
            // entries.
            listener.dialog.dismiss();
        }

        // Rethrows a checked throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Handles the confirm button of the clear-history dialog opened by onViewClickedBody.
     */
    static class ClearHistoryConfirmListener implements View.OnClickListener {
        final FoodSearchActivity activity;
        final AlertDialog dialog;

        ClearHistoryConfirmListener(FoodSearchActivity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        private static JoinPoint.StaticPart clearHistoryJoinPoint = null;


        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("FoodSearchActivity.java", ClearHistoryConfirmListener.class);
            clearHistoryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.FoodSearchActivity$7", "android.view.View", "v", "", "void"), 302);
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clearHistoryJoinPoint, this, this, v);
                ClickAspect aspectExecutor = ClickAspect.aspectOf();
                Object[] args = {this, v, joinPoint};
                // Arguments follow clearHistoryBody's parameter order: listener, view, join point.
                aspectExecutor.aroundClick(new FoodSearch7Closure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final void clearHistoryBody(ClearHistoryConfirmListener listener, View v, JoinPoint thisJoinPoint) {
            // The list is cleared in place, so the field stays the same list object that onDestroy
            // later saves, now as an empty array.
            listener.activity.historyKeywords.clear();
            BaseAdapter ba = (BaseAdapter) listener.activity.lvHistorySearch.getAdapter();
            // The null check covers a history list with no adapter. Otherwise, the adapter is told
            // its data changed so the rows are redrawn.
            if (ba != null) {
                ba.notifyDataSetChanged();
            }
            // The dialog closes only after the history has been emptied.
            listener.dialog.dismiss();
        }

        // Rethrows a checked throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
