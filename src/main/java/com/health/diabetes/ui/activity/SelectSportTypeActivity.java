/*
 * Sport type picker. onCreate requests the sport types from the server, sorts each entry's items
 * into a low, medium or high list by sport level "1", "2" or "3", and shows each list in its own
 * ListView sized to full height. Tapping a row returns that row's sport name to the caller in the
 * SportName extra and closes the screen. The three item lists are shared: the network callback
 * fills them, and onItemClick reads them by row position.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.SportType;
import com.health.diabetes.entity.SportTypeItem;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.SportTypeAdapter;
import com.health.diabetes.util.StatusBarUtils;
import com.health.diabetes.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectSportTypeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.lvLowStrengthSportType)
    ListView lvLowStrengthSportType;
    @BindView(R.id.lvMediumStrengthSportType)
    ListView lvMediumStrengthSportType;
    @BindView(R.id.lvHighStrengthSportType)
    ListView lvHighStrengthSportType;

    /**
     * These are filled only by the server callback, so they stay empty until it succeeds.
     */
    ArrayList<SportTypeItem> lowStrengthItems = new ArrayList<>();
    ArrayList<SportTypeItem> mediumStrengthItems = new ArrayList<>();
    ArrayList<SportTypeItem> highStrengthItems = new ArrayList<>();

    /**
     * 设置动态listview 的高度
     */
    public static void setListViewHeight(ListView listView) {
        // 获取listview的adapter
        SportTypeAdapter listAdapter = (SportTypeAdapter) listView.getAdapter();
        // The cast means only a SportTypeAdapter is accepted; with no adapter the height is left
        // unchanged.
        if (listAdapter == null) {
            return;
        }
        // The height is the sum of every row's measured height plus one divider between each pair
        // of rows. For example, 3 rows of 120px with a 2px divider give 360 + 2×2 = 364.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing a null convertView inflates a fresh row for each measurement.
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 计算所有子项的高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Math.max keeps the divider count from going negative, so zero rows give a height of 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sport_type);
        ButterKnife.bind(this);

        //设置状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //6.0及以上设置状态栏模式
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // This runs only on API 23 and above.
            StatusBarUtils.setStatusBarMode(this, true);
        }

        // The request is asynchronous, so the item listeners below are attached before any data
        // arrives.
        ServerApi.getSportTypes().compose(SchedulerTransformer.transformer()).subscribe(new SimpleObserver<NewResponseData<ArrayList<SportType>>>() {
            @Override
            public void onSuccess(NewResponseData<ArrayList<SportType>> responseData) {
                Log.d("SportType", responseData.toString());
                List<SportType> sportTypes = responseData.getResultData();
                // Entries whose level is not "1", "2" or "3" are skipped, and items are appended
                // without clearing the lists first.
                for (SportType sportType : sportTypes) {
                    if ("1".equals(sportType.getSportLevel())) {
                        List<SportType.DataListBean> sportTypeItems = sportType.getDataList();
                        for (SportType.DataListBean sportTypeItem : sportTypeItems) {
                            SportTypeItem item = new SportTypeItem();
                            item.imgpath = sportTypeItem.getImgPath();
                            item.sportName = sportTypeItem.getSptNam();
                            lowStrengthItems.add(item);
                        }
                    }
                    if ("2".equals(sportType.getSportLevel())) {
                        List<SportType.DataListBean> sportTypeItems = sportType.getDataList();
                        for (SportType.DataListBean sportTypeItem : sportTypeItems) {
                            SportTypeItem item = new SportTypeItem();
                            item.imgpath = sportTypeItem.getImgPath();
                            item.sportName = sportTypeItem.getSptNam();
                            mediumStrengthItems.add(item);
                        }
                    }
                    if ("3".equals(sportType.getSportLevel())) {
                        List<SportType.DataListBean> sportTypeItems = sportType.getDataList();
                        for (SportType.DataListBean sportTypeItem : sportTypeItems) {
                            SportTypeItem item = new SportTypeItem();
                            item.imgpath = sportTypeItem.getImgPath();
                            item.sportName = sportTypeItem.getSptNam();
                            highStrengthItems.add(item);
                        }
                    }

                }

                Log.d("LowSportType", lowStrengthItems.toString());
                Log.d("MediumSportType", mediumStrengthItems.toString());
                Log.d("HighSportType", highStrengthItems.toString());
                SportTypeAdapter lowSportTypeAdapter = new SportTypeAdapter(lowStrengthItems, SelectSportTypeActivity.this);
                lvLowStrengthSportType.setAdapter(lowSportTypeAdapter);
                // Sizing must follow setAdapter because setListViewHeight reads the adapter from
                // the ListView.
                SelectSportTypeActivity.setListViewHeight(lvLowStrengthSportType);

                SportTypeAdapter mediumSportTypeAdapter = new SportTypeAdapter(mediumStrengthItems, SelectSportTypeActivity.this);
                lvMediumStrengthSportType.setAdapter(mediumSportTypeAdapter);
                SelectSportTypeActivity.setListViewHeight(lvMediumStrengthSportType);

                SportTypeAdapter highSportTypeAdapter = new SportTypeAdapter(highStrengthItems, SelectSportTypeActivity.this);
                lvHighStrengthSportType.setAdapter(highSportTypeAdapter);
                SelectSportTypeActivity.setListViewHeight(lvHighStrengthSportType);


            }

            @Override
            public void onFailure(String msg) {
                Log.d("SportType", msg);
                // On failure the lists stay empty and only the message is shown.
                ToastUtil.showToast(msg);
            }
        });

        // One listener serves all three lists and tells them apart by the parent's id in
        // onItemClick.
        lvLowStrengthSportType.setOnItemClickListener(this);
        lvMediumStrengthSportType.setOnItemClickListener(this);
        lvHighStrengthSportType.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If the parent id matches none of the cases, an empty name is returned.
        String sportName = "";
        Intent intent = new Intent();
        switch (parent.getId()) {
            case R.id.lvLowStrengthSportType:
                // The row position indexes the same list that was given to that ListView's
                // adapter.
                sportName = lowStrengthItems.get(position).sportName;
                break;

            case R.id.lvMediumStrengthSportType:
                sportName = mediumStrengthItems.get(position).sportName;
                break;

            case R.id.lvHighStrengthSportType:
                sportName = highStrengthItems.get(position).sportName;
                break;

        }
        intent.putExtra("SportName", sportName);
        // The caller receives result code 0 along with the SportName extra.
        setResult(0, intent);
        finish();
    }
}
