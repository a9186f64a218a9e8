/*
 * Shows the signed-in user's medicine reminders in a list and opens a detail screen for a tapped
 * entry. Each time the screen resumes, onResume requests the list from the server for the stored
 * identifier. It keeps the result in remindList and switches between the list and an empty-state
 * view. The item click listener set in initData reads from that same remindList by position, so it
 * relies on the list and adapter having been filled from the same data.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.TaskCpdList;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.MedicineRemindAdapter;

import java.util.ArrayList;

public class MedicineActivity extends BaseActivity {

    @BindView(R.id.lvMedicineRemind)
    ListView lvMedicineRemind;
    @BindView(R.id.auto_history_treatment_no_data)
    RelativeLayout noDataView;

    /**
     * Replaced as a whole on every successful fetch; positions in the list view index straight
     * into it.
     */
    private ArrayList<TaskCpdList> remindList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        lvMedicineRemind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i matches remindList because the adapter is built from the same data
                // object.
                TaskCpdList taskCpdList = remindList.get(i);
                String cloCod = taskCpdList.getCloCod();
                String medNam = taskCpdList.getMedNam();
                Intent intent = new Intent(MedicineActivity.this, MedicineRemindDetailActivity.class);
                // The detail screen receives the medicine name and the cloCod value as extras
                // under these two keys.
                intent.putExtra("medNam", medNam);
                intent.putExtra("cloCod", cloCod);
                startActivity(intent);

            }
        });
    }

    @OnClick({R.id.back, R.id.tvAddRemind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvAddRemind:
                // This screen is finished after launching the add screen, so it does not stay on
                // the back stack behind it.
                startActivity(new Intent(this, AddMedicineRemindActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the user identifier, defaulting to an empty string when none is stored; the
        // request is still sent in that case.
        String iden = mUserInfo.getString("iden", "");
        // Fetching in onResume rather than initData refreshes the reminders whenever the user
        // returns to this screen, for example from the detail screen.
        ServerApi.getTaskCpdList(iden)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<ArrayList<TaskCpdList>>() {
                    @Override
                    public void onFailure(String message) {
                        // On failure the previous list and its visibility are left unchanged, and
                        // the server's message is shown.
                        showMsg(message);
                    }

                    @Override
                    public void onSuccess(ArrayList<TaskCpdList> data) {
                        remindList = data;
                        // Example: an empty result hides the list and shows noDataView, and one or
                        // more entries does the reverse. A new adapter is set in both cases.
                        if (remindList.size() > 0) {
                            lvMedicineRemind.setVisibility(View.VISIBLE);
                            noDataView.setVisibility(View.GONE);
                        } else {
                            lvMedicineRemind.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                        }
                        MedicineRemindAdapter adapter = new MedicineRemindAdapter(data, MedicineActivity.this);
                        lvMedicineRemind.setAdapter(adapter);
                    }
                });
    }
}
