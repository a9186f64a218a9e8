/*
 * Bottom popup for picking a province, city, district and street from four lists. The constructor
 * gives an AddressPresenter this popup as all four of its callbacks and asks it for provinces.
 * Each loaded list gets a fresh adapter and an item click handler that records that level's name
 * and code, updates the summary text and requests the next level down, so selection moves from top
 * to bottom. AddressConfirmListener reads the summary, codes, anchor view and selection listener
 * through package-private fields; toggle sets the anchor that confirm later writes into.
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
import com.health.diabetes.baseframework.presenter.AddressPresenter;
import com.health.diabetes.baseframework.view.AddressViews.AddressFetchCallback;
import com.health.diabetes.baseframework.view.AddressViews.AddressListCallback;
import com.health.diabetes.baseframework.view.AddressViews.AddressRefreshCallback;
import com.health.diabetes.baseframework.view.AddressViews.AddressSelectCallback;
import com.health.diabetes.entity.Address;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.ui.adapter.AddressPopupListAdapter;
import com.health.diabetes.util.ToastUtil;

import java.util.ArrayList;

/**
 * 地址选择框
 */
public class AddressPopupWindow extends PopupWindow implements AddressFetchCallback,AddressListCallback,AddressSelectCallback,AddressRefreshCallback{
    private Context context;
    private ListView provinceList;
    private ListView cityList;
    private ListView districtList;
    private ListView streetList;

    /**
     * Running summary of the picked names separated by single spaces; the confirm listener counts
     * its parts to decide whether a full address was chosen.
     */
    TextView addressText;
    private TextView confirmButton;
    private TextView cancelButton;
    /**
     * View last passed to toggle; confirm writes the chosen address into it when it is a TextView.
     * It is null until toggle is first called.
     */
    View anchorView;

    private AddressPresenter dataLoader;
    /**
     * Receives the four codes on confirm; it is set only through setAddressSelectedListener.
     */
    AddressSelectedListener callback;
    /**
     * Each level's name and code is set only by a click in that level's list. Picking a province
     * clears the lower ones and their lists; picking a city or district does not clear the lower
     * ones, which keep their earlier values until picked again.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String streetName;
    String provinceCode;
    String cityCode;
    String districtCode;
    String streetCode;
    /**
     * Always set to the same value as districtCode, and cleared with it on a province pick;
     * confirm stores it as the anchor view's tag.
     */
    String districtRegionCode;

    public AddressPopupWindow(Context context){
        this.context = context;
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        // PopupWindow.setHeight takes pixels, so this height does not scale with screen density.
        int height = 800;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popupwindow_address,null);
        setContentView(view);
        //设置宽、高
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.AnimationPreview);

        addressText = (TextView) view.findViewById(R.id.tvAddress);
        cancelButton = (TextView) view.findViewById(R.id.tvCancel);
        confirmButton = (TextView) view.findViewById(R.id.tvConfirm);
        provinceList = (ListView) view.findViewById(R.id.lvProvince);
        cityList = (ListView) view.findViewById(R.id.lvCity);
        districtList = (ListView) view.findViewById(R.id.lvDistrict);
        streetList = (ListView) view.findViewById(R.id.lvStreet);
        // The popup serves as all four callback interfaces, so each presenter result arrives in
        // one of the onSucceeded/onFailed methods below.
        dataLoader = new AddressPresenter(this,this,this,this);
        // Province loading starts as soon as the popup is built, before it is shown; the lower
        // lists stay empty until something is picked above them.
        dataLoader.loadProvinces();

        // Both listeners hold this popup and reach into its package-private fields, so those
        // fields must stay visible within this package.
        cancelButton.setOnClickListener(new AddressCancelListener(this));
        confirmButton.setOnClickListener(new AddressConfirmListener(this));
    }

    public interface AddressSelectedListener {
        public void returnProvDataCode(String provinceCode,String cityCode,String districtCode,String streetCode);
    }

    public void toggle(View view) {
        // The anchor is replaced on every call, including the call that closes the popup.
        anchorView = view;
        if (!isShowing()) {
            // Shown at the bottom center of the window that holds the given view, not next to the
            // view itself.
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setAddressSelectedListener(AddressSelectedListener listener) {
        this.callback = listener;
    }

    /**
     * Handles a street result: code 1 fills the street list, code 0 shows the server message, and
     * any other code is ignored. The click handler uses the adapter created in this call, so a
     * later result replaces both the list content and the click handling.
     */
    @Override
    public void onSucceeded(NewResponseData<ArrayList<Address>> responseData){
        int code = responseData.getCode();
        String message = responseData.getMsg();
        switch (code) {
            case 1:
                ArrayList<Address> resultData = responseData.getResultData();
                AddressPopupListAdapter adapter = new AddressPopupListAdapter(context,resultData);
                streetList.setAdapter(adapter);
                streetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                        Address address = adapter.getAddress(position);
                        streetName = address.getName();
                        streetCode = address.getRegionCode();
                        // Four names joined by single spaces is the only shape the confirm check
                        // accepts; for example, picking A, B, C and D gives "A B C D".
                        addressText.setText(provinceName + " " + cityName + " " + districtName + " " + streetName);
                    }
                });
                break;
            case 0:
                ToastUtil.showToast(message);
                break;
            default:
                break;
        }
    }

    /**
     * Every onFailed variant shows the same load-failure toast and leaves the current list as it
     * was.
     */
    @Override
    public void onFailed(){
        ToastUtil.showToast("获取数据失败");
    }

    /**
     * Handles a province result in the same way as the street result; on code 1 it also scrolls
     * the list back to its first row.
     */
    @Override
    public void onSucceeded2(NewResponseData<ArrayList<Address>> responseData){
        int code = responseData.getCode();
        String message = responseData.getMsg();
        switch (code) {
            case 1:
                ArrayList<Address> resultData = responseData.getResultData();
                AddressPopupListAdapter adapter = new AddressPopupListAdapter(context, resultData);
                provinceList.setAdapter(adapter);
                provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                        Address address = adapter.getAddress(position);
                        provinceName = address.getName();
                        provinceCode = address.getRegionCode();
                        cityName = null;
                        cityCode = null;
                        districtName = null;
                        districtCode = null;
                        districtRegionCode = null;
                        streetName = null;
                        streetCode = null;
                        // Detaching the lower adapters stops cities, districts and streets from
                        // the previous province from being picked.
                        cityList.setAdapter(null);
                        districtList.setAdapter(null);
                        streetList.setAdapter(null);
                        // The trailing space keeps the summary at one part, so confirm is refused
                        // until a street is chosen.
                        addressText.setText(provinceName + " ");
                        // The next level is requested with the picked province's region code.
                        dataLoader.loadCities(address.getRegionCode());
                    }
                });
                provinceList.setSelection(0);
                break;
            case 0:
                ToastUtil.showToast(message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed2(){
        ToastUtil.showToast("获取数据失败");
    }


    /**
     * Handles a city result: code 1 fills the city list and scrolls it to the top, and code 0
     * shows the server message.
     */
    @Override
    public void onSucceeded3(NewResponseData<ArrayList<Address>> responseData){
        int code = responseData.getCode();
        String message = responseData.getMsg();
        switch (code) {
            case 1:
                ArrayList<Address> resultData = responseData.getResultData();
                AddressPopupListAdapter adapter = new AddressPopupListAdapter(context,resultData);
                cityList.setAdapter(adapter);
                cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                        Address address = adapter.getAddress(position);
                        cityName = address.getName();
                        cityCode = address.getRegionCode();
                        // A city pick resets neither the district nor the street, so their old
                        // names and codes stay until they are picked again, while the summary
                        // drops back to two parts.
                        addressText.setText(provinceName + " " + cityName + " ");
                        dataLoader.loadDistricts(address.getRegionCode());
                    }
                });
                cityList.setSelection(0);
                break;
            case 0:
                ToastUtil.showToast(message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed3(){
        ToastUtil.showToast("获取数据失败");
    }

    /**
     * Handles a district result: code 1 fills the district list; unlike the province and city
     * results, it does not reset the scroll position.
     */
    @Override
    public void onSucceeded4(NewResponseData<ArrayList<Address>> responseData){
        int code = responseData.getCode();
        String message = responseData.getMsg();
        switch (code) {
            case 1:
                ArrayList<Address> resultData = responseData.getResultData();
                AddressPopupListAdapter adapter = new AddressPopupListAdapter(context,resultData);
                districtList.setAdapter(adapter);
                districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                        Address address = adapter.getAddress(position);
                        districtName = address.getName();
                        districtCode = address.getRegionCode();
                        districtRegionCode = address.getRegionCode();
                        // There is no trailing space here, so the summary splits into three parts
                        // until a street is added.
                        addressText.setText(provinceName + " " + cityName + " " + districtName);
                        // Streets for the picked district are requested with its region code.
                        dataLoader.loadStreets(address.getRegionCode());
                    }
                });
                break;
            case 0:
                ToastUtil.showToast(message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed4(){
        ToastUtil.showToast("获取数据失败");
    }

}
