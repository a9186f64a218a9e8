/*
 * Confirm-button listener for the address popup; its click passes through ClickAspect's around
 * advice by way of an AddressConfirmClickJoinPoint closure before handleClick runs. handleClick
 * reads the summary text and the package-private codes that the popup's list clicks fill in. It
 * writes the result to the anchor view and to the selection listener, then closes the popup.
 */
package com.health.diabetes.view.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddressConfirmListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    final AddressPopupWindow popup;

    static {
        initStaticParts();
    }

    AddressConfirmListener(AddressPopupWindow popup) {
        this.popup = popup;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AddressPopupWindow.java", AddressConfirmListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.health.diabetes.view.widget.AddressPopupWindow$2",
                        "android.view.View", "v", "", "void"), 101);
    }

    static final void handleClick(AddressConfirmListener listener, View v, JoinPoint joinPoint) {
        String data = listener.popup.addressText.getText().toString();
        // The summary holds four space-separated names only once a street is picked, because split
        // drops trailing empty strings: "P " gives 1 part, "P C " gives 2, "P C D" gives 3 and "P
        // C D S" gives 4. With fewer than four parts only the toast is shown and the popup stays
        // open.
        if (data.split(" ").length != 4){
            ToastUtil.showToast("您还没有选择地址");
        }else {
            if (listener.popup.anchorView instanceof TextView){
                ((TextView) listener.popup.anchorView).setText(data);
                // The tag carries the district's region code, not the street code.
                listener.popup.anchorView.setTag(listener.popup.districtRegionCode);
            }
            // Because the non-short-circuit | operands have no side effects, this reads as "any
            // code is non-empty", and then all four codes are reported together.
            if (!TextUtils.isEmpty(listener.popup.provinceCode)|!TextUtils.isEmpty(listener.popup.cityCode)|!TextUtils.isEmpty(listener.popup.districtCode)|!TextUtils.isEmpty(listener.popup.streetCode))
                listener.popup.callback.returnProvDataCode(listener.popup.provinceCode,listener.popup.cityCode,listener.popup.districtCode,listener.popup.streetCode);
            if (listener.popup.isShowing()) {
                listener.popup.dismiss();
            }
        }
    }

    // the click is run through the click aspect, which calls handleClick via the closure
    @Override
    public void onClick(View v){
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ClickAspect.aspectOf().aroundClick(
                    new AddressConfirmClickJoinPoint(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
