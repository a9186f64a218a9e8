/*
 * Bottom popup listing hospitals from an adapter supplied by the caller. Tapping a row writes the
 * hospital name into the view last passed to toggle, if that view is a TextView, stores the
 * hospital code as the view's tag, and closes the popup.
 */
package com.health.diabetes.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.health.diabetes.R;
import com.health.diabetes.entity.Hospital;
import com.health.diabetes.ui.adapter.HospitalPopupListAdapter;

/**
 * 医院选择框
 */
public class HospitalPopupWindow extends PopupWindow {

    private ListView hospitalList;
    private View anchorView;

    public HospitalPopupWindow(Context context, HospitalPopupListAdapter adapter){
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = 800;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popupwindow_hospital,null);
        setContentView(view);
        //设置宽、高
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.AnimationPreview);

        hospitalList = (ListView) view.findViewById(R.id.lvHospital);

        hospitalList.setAdapter(adapter);
        hospitalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If toggle has never been called, the anchor is null, so the instanceof check
                // fails and the tap only closes the popup.
                Hospital hospital = adapter.getHospital(position);
                String hospitalName = hospital.getHosNam();
                String number = hospital.getHosCod();
                if (anchorView instanceof TextView){
                    ((TextView) anchorView).setText(hospitalName);
                    // The code goes in the tag, while the name is shown as the text.
                    anchorView.setTag(number);
                }
                if (isShowing()) {
                    dismiss();
                }

            }
        });
    }

    public void toggle(View view) {
        // Replaced on every call, including the one that closes the popup, so a row tap always
        // writes to the most recent view.
        anchorView = view;
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

}
