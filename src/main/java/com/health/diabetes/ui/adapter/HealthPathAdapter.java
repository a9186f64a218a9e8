/*
 * Renders the health-path timeline, where each entry's view type picks both its layout and how the
 * row is filled. convert first derives a follow-up label from the intervention type and follow-up
 * way, then binds the event time and branches on the view type to set texts, child click targets
 * and visibility. Only view type 7 displays that label; the other types read the node name, doctor
 * name or glucose fields directly.
 */
package com.health.diabetes.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.entity.HealthPath;
import com.health.diabetes.entity.HealthPathMultipleItem;

import java.util.List;

public class HealthPathAdapter extends BaseMultiItemQuickAdapter<HealthPathMultipleItem, BaseViewHolder> {

    /**
     * Several view types share layouts: 1, 4, 6, 9 and 10 all inflate the type1 layout, so their
     * convert branches may only use views that layout contains. Type 8 has no layout registered
     * here.
     */
    public HealthPathAdapter(List<HealthPathMultipleItem> data) {
        super(data);
        addItemType(1, R.layout.view_item_healthpath_type1);
        addItemType(2, R.layout.view_item_healthpath_type2);
        addItemType(3, R.layout.view_item_healthpath_type3);
        addItemType(4, R.layout.view_item_healthpath_type1);
        addItemType(6, R.layout.view_item_healthpath_type1);
        addItemType(7, R.layout.view_item_healthpath_type4);
        addItemType(10, R.layout.view_item_healthpath_type1);
        addItemType(5, R.layout.view_item_healthpath_type5);
        addItemType(9, R.layout.view_item_healthpath_type1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HealthPathMultipleItem healthPathMultipleItem) {
        final HealthPath.ListBean item = healthPathMultipleItem.getData();

        String craTim = item.getCraTim(); // 事件创建时间
        String bldFst = item.getBldFst();
        String bldPst = item.getBldPst();
        String diaBmi = item.getDiaBmi();
        String nodNam = item.getNodNam();
        String diaNam = item.getDiaNam();
        item.getManSli();
        String intTyp = item.getIntTyp();
        String docNam = item.getDocNam();
        // Stays empty when intTyp or the follow-up way has no matching case; intTyp "2", way "3"
        // and doctor name "A" give "电话随访(A医生)".
        String folWay = "";
        // Both this switch and the nested one on getFolWay are String switches, so a null intTyp,
        // or a null follow-up way when intTyp is "2", throws NullPointerException.
        switch (intTyp) {
            case "2":
                switch (item.getFolWay()) {
                    case "1":
                        folWay = "门诊随访(" + docNam + "医生)";
                        break;
                    case "2":
                        folWay = "家庭随访(" + docNam + "医生)";
                        break;
                    case "3":
                        folWay = "电话随访(" + docNam + "医生)";
                        break;
                }
                break;
            case "4":
                folWay = "复诊转诊(" + docNam + "医生)";
                break;
            case "1":
                folWay = "健康指导(" + docNam + "医生)";
                break;
            case "3":
                folWay = "知识推送(" + docNam + "医生)";
                break;
            case "5":
                folWay = "其他干预(" + docNam + "医生)";
                break;
        }

        helper.setText(R.id.tv_time, craTim);
        CharSequence resultStr;
        // getItemViewType returns the type given to addItemType, so these cases line up with the
        // constructor's registrations; a type without a case gets only the time.
        switch (helper.getItemViewType()) {
            case 1:
                // The warning is a string resource parsed as HTML, so markup in it renders as
                // styled text rather than showing literally.
                resultStr = Html.fromHtml(DiabetesApplication.getContext().getResources().getString(R.string.bld_sugar_warning));
                helper.setText(R.id.tv_result, resultStr);
                break;
            case 2:
                diaNam = "经过筛查，您存在" + diaNam + "风险";

                String bldGlu = "";
                // Each present value adds its own labelled piece and missing ones are left out;
                // fasting "6.1" with BMI "24" and no postprandial value gives "餐前血糖:6.1mmol/L
                // BMI:24kg/m²".
                if (!TextUtils.isEmpty(bldFst)) {
                    bldGlu = "餐前血糖:" + bldFst + "mmol/L ";
                }
                if (!TextUtils.isEmpty(bldPst)) {
                    bldGlu += "餐后血糖:" + bldPst + "mmol/L ";
                }
                if (!TextUtils.isEmpty(diaBmi)) {
                    bldGlu += "BMI:" + diaBmi + "kg/m²";
                }

                helper.setText(R.id.tv_type, diaNam);
                helper.setText(R.id.tv_result, bldGlu);
                helper.addOnClickListener(R.id.tv_view);
                break;
            case 3:
                helper.addOnClickListener(R.id.tv_record);
                break;
            case 4:
                helper.setText(R.id.tv_result, nodNam);
                break;
            case 5:
                helper.setText(R.id.tvFollowUpWayAndDoctorName, "血糖异常");
                helper.setText(R.id.tvFastingBloodGlucose, nodNam);
                break;
            case 6:
                // The newline puts the doctor label on one line and the node name below it.
                resultStr = "管理级别变更(" + docNam + "医生)\n" + nodNam;
                helper.setText(R.id.tv_result, resultStr);
                break;
            case 7:
                helper.setText(R.id.tvFollowUpWayAndDoctorName, folWay);
                helper.setText(R.id.tvFastingBloodGlucose, item.getBldFst() + "mmol/L");
                // When the node name holds a double space, only the piece after the first one is
                // shown: "A  B" shows "B", and "A  B  C" also shows "B". The contains check makes
                // split yield at least two pieces, so index 1 exists.
                if (!TextUtils.isEmpty(nodNam) && nodNam.contains("  ")) {
                    helper.setText(R.id.tvSuggestType, nodNam.split("  ", -1)[1]);
                } else {
                    helper.setText(R.id.tvSuggestType, nodNam);
                }
                // Follow-up visits ("2") and unlisted codes pass true for the glucose, suggestion
                // and tip views. The other intervention types pass false for all three.
                switch (intTyp) {
                    case "1":
                    case "3":
                    case "4":
                    case "5":
                        helper.setGone(R.id.tvFastingBloodGlucose, false);
                        helper.setGone(R.id.tvSuggestType, false);
                        helper.setGone(R.id.tvTip, false);
                        break;
                    default:
                        helper.setGone(R.id.tvFastingBloodGlucose, true);
                        helper.setGone(R.id.tvSuggestType, true);
                        helper.setGone(R.id.tvTip, true);
                        break;
                }
                break;
            case 9:
                resultStr = "您被" + docNam + "医生纳入糖尿病精细化管理，" + nodNam;
                helper.setText(R.id.tv_result, resultStr);
                break;
            case 10:
                resultStr = Html.fromHtml(DiabetesApplication.getContext().getResources().getString(R.string.bld_sugar_low_warning));
                helper.setText(R.id.tv_result, resultStr);
                break;
        }
    }
}
