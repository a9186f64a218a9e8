/*
 * Groups the callback contracts that account screens implement, so presenters can push results to
 * them. Each nested interface extends BaseView, and shared members such as showProgress,
 * hideProgress and showMsg (used on RegisterView by UserRegisterPresenter) come from BaseView
 * rather than being repeated here.
 */
package com.health.diabetes.baseframework.view;

import com.health.diabetes.baseframework.activity.BaseView;
import com.health.diabetes.entity.Hospital;
import com.health.diabetes.entity.MessageDetail;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.UserBean;
import com.health.diabetes.entity.UserLogin;
import com.health.diabetes.entity.UserRegister;

import java.util.ArrayList;

public interface AccountViews {
    /** 登录*/
    interface LoginView extends BaseView {
        /** 登录成功*/
        void loginSuccess(UserLogin.QueryResult result);
        /** 登录失败*/
        void loginFail();
        /** 发送短信成功*/
        void sendSuccess();
    }
    /** 登录异常验证码*/
    interface LoginResultView extends BaseView {
        /** 登录成功*/
        void loginSuccess(UserLogin.QueryResult result);
        /** 登录失败*/
        void loginFail();

    }
    /** 发送短信*/
    interface SendCodeView extends BaseView {
        /** 短信发送成功*/
        void sendSuccess();
        /** 短信发送失败*/
        void sendFail();

        /**
         * Implementers must provide this as well as the send callbacks, even though it takes no
         * result.
         */
        void resetSuccess();

    }
    /** 校验验证码*/
    interface VerifyCodeView extends BaseView {
        /** 短信发送成功*/
        void sendSuccess();
        /** 校验验证码成功*/
        void checkCodeSuccess(String typeId);
    }

    /** 重置密码*/
    interface ResetPasswordView extends BaseView {
        /** 发送短信成功*/
        void sendSuccess();
        /** 发送短信失败*/
        void sendFail();
        /** 重置密码成功*/
        void resetSuccess(NewResponseData result);
        /** 重置密码失败*/
        void resetFail();
    }

    /** 注册*/
    interface RegisterView extends BaseView {
        /** 注册成功*/
        void registerSuccess(UserBean result);
        /** 注册失败*/
        void registerFail();
        /** 校验身份失败*/
        void checkFail();
        /** 校验身份成功*/
        void checkIden(UserRegister.checkIden result);

        /**
         * Receives an area's hospital list with its NewResponseData wrapper still in place, as
         * UserRegisterPresenter.loadHospitals delivers it without checking it. The same signature
         * appears in HospitalViews.HospitalView.
         */
        void getHospitalSucceed(NewResponseData<ArrayList<Hospital>> result);
    }

    /** 消息列表*/
    interface MessageListView extends BaseView {
        /** 消息列表成功*/
        void querySuccess(ArrayList<MessageDetail> result);
        /** 消息列表失败*/
        void queryFail();

    }
}
