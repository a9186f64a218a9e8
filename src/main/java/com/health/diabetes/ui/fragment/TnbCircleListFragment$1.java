package com.health.diabetes.ui.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.R;
import com.health.diabetes.entity.SugarCircle;
import com.health.diabetes.ui.activity.ImageBrowseActivity;
import com.health.diabetes.util.ToastUtil;

import java.util.ArrayList;

// 糖圈点击事件处理
class TnbCircleListFragment$1 implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * position in the handler indexes fragment.mData, the list given to the current adapter.
     */
    final TnbCircleListFragment fragment;

    TnbCircleListFragment$1(TnbCircleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Throws if position is outside mData.
        SugarCircle.Info.ListBean bean = fragment.mData.get(position);
        final String friCod = bean.getFriCod();
        final String likFlg = bean.getLikFlg();
        final String pplVis = bean.getPplVis();
        switch (view.getId()) {
            case R.id.like_layout:
                // 点赞事件，已经点赞过了需要取消点赞
                if ((!TextUtils.isEmpty(likFlg)) && (likFlg.equals("1"))) {
                    // A liked item with a negative count is not cancelled. Any likFlg other than
                    // "1" takes the like path below. A non-numeric count throws here.
                    if (Integer.parseInt(fragment.mData.get(position).getPplLik()) < 0) {
                        ToastUtil.showToast("您当前不能取消点赞");
                        return;
                    }
                    fragment.getMvpPresenter().cancelLike(fragment.iden, friCod, position);
                    return;
                }
                fragment.selectPisition = position;
                fragment.getMvpPresenter().giveLike(fragment.iden, friCod, position);
                return;
            case R.id.iv_delete://删除状态
                // Confirm and cancel are wired to the dialog's own buttons. Both close it, and
                // only confirm deletes.
                final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                final View dialogView = View.inflate(fragment.getActivity(), R.layout.view_tnbcircle_confirm_delete, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.show();
                TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
                TextView confirm = (TextView) dialogView.findViewById(R.id.confirm);
                confirm.setOnClickListener(new TnbCircleListFragment$1$1(this, position, friCod, dialog));
                cancel.setOnClickListener(new TnbCircleListFragment$1$2(this, dialog));
                return;
            case R.id.iv_content:
                break;
            default:
                return;
        }
        // 查看大图
        ArrayList<String> imagePaths = new ArrayList<>();
        // A single image, so the browser opens at index 0.
        imagePaths.add(bean.getImgPat());
        Intent intent = new Intent(fragment.getContext(), ImageBrowseActivity.class);
        intent.putStringArrayListExtra("imagePath", imagePaths);
        intent.putExtra("imagePosition", 0);
        fragment.startActivity(intent);
        // The detail request goes out after the image activity starts.
        fragment.getMvpPresenter().selectGlucoseFriendsDetail(friCod, fragment.iden);
        // Bumps the visit count locally, for example "12" to "13". A non-numeric count is caught
        // and leaves the item unchanged.
        try {
            fragment.mData.get(position).setPplVis(String.valueOf(1 + Integer.parseInt(pplVis)));
            adapter.notifyItemChanged(position);
            return;
        } catch (Exception e) {
        }
    }
}
