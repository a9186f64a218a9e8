/*
 * Shows one tab of the sugar circle feed, 推荐 or 热门, as a pull-to-refresh list, and lets the user
 * like, unlike, delete and open the image of a post. initData asks SugarCirclePresenter for the
 * list with the user's iden. The presenter answers through the SugarCircleListView callbacks here,
 * which either rebuild mData and the adapter or patch one row after a like, unlike or image view.
 * mData is the shared state: the adapter displays it, and the static click listeners read it by
 * position through their fragment reference, so bindView, which creates it, must run before any
 * callback. Delete asks for confirmation in a dialog whose buttons hand each click to ClickAspect
 * wrapped in a closure.
 */
package com.health.diabetes.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.aop.aspect.ClickAspect;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.SugarCirclePresenter;
import com.health.diabetes.baseframework.view.SugarCircleViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.SugarCircle;
import com.health.diabetes.ui.activity.ImageBrowseActivity;
import com.health.diabetes.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 糖友圈列表fragment
 */
@CreatePresenter(SugarCirclePresenter.class)
public class TnbCircleListFragment extends BaseMvpFragment<SugarCircleViews.SugarCircleListView, SugarCirclePresenter> implements OnRefreshListener, SugarCircleViews.SugarCircleListView {
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mRefreshLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private LinearLayoutManager layoutManager;
    /**
     * Rows on screen: refreshList replaces its contents, the like, unlike and view paths edit
     * single entries in place, and every click handler looks entries up here by adapter position.
     */
    List<SugarCircle.Info.ListBean> mData;
    SugarCircleAdapter sugarCircleAdapter;
    /**
     * Chooses the request code sent in initData and the filtering applied in refreshList.
     */
    SugarCircle.SugarCircleType type;
    /**
     * Position of the item whose like request was sent last; it is written only in the like branch
     * of SugarCircleChildClickListener.
     */
    int selectPisition = 0;
    /**
     * Current user's id from mUserInfo, empty if absent. It is sent with like, unlike and detail
     * requests and compared with each post's author id to decide whether the delete button shows.
     */
    String iden;

    /**
     * 创建实例
     */
    public static TnbCircleListFragment newInstance(SugarCircle.SugarCircleType type) {
        TnbCircleListFragment fragment = new TnbCircleListFragment();
        // The type is kept in the field for immediate use and in the arguments Bundle, which
        // Android restores when it recreates the fragment; initData falls back to the Bundle when
        // the field is null.
        fragment.type = type;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }

    @Override
    protected void bindView(Bundle view) {
        ButterKnife.bind(this, mRootView);
        mData = new ArrayList<>();

        swipeTarget.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        swipeTarget.setLayoutManager(layoutManager);

        swipeTarget.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));

        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public synchronized void showProgress() {
        // While the pull-to-refresh spinner is already showing, the base progress display is
        // skipped, so the two indicators do not show at once.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            return;
        }
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        refreshComplete();
    }

    @Override
    protected void initData() {
        iden = mUserInfo.getString("iden","");
        // Restores type after recreation, when the direct field assignment from newInstance is
        // gone but the arguments survive.
        if (type == null && getArguments() != null) {
            type = (SugarCircle.SugarCircleType) getArguments().getSerializable("type");
        }
        // The second argument picks the feed: "1" for 推荐 and "2" for 热门; the remaining filters are
        // sent empty.
        switch (type) {
            case 推荐:
                getMvpPresenter().refreshList2(iden, "1", "", "", "", "");
                break;
            case 热门:
                getMvpPresenter().refreshList2(iden, "2", "", "", "", "");
                break;
        }
    }

    @Override
    public void refreshFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void refreshList(List<SugarCircle.Info.ListBean> list) {
        // A null or empty result leaves the previous rows and adapter on screen unchanged.
        if (list != null && list.size() > 0) {
            mData.clear();
            switch (type) {
                case 推荐:
                    mData.addAll(list);
                    break;
                case 热门:
                    // The 热门 tab keeps only posts whose like count is not "0"; for counts "0",
                    // "3", "0", just the second post is kept.
                    for (int i = 0; i < list.size(); i++) {
                        if (!"0".equals(list.get(i).getPplLik())) {
                            mData.add(list.get(i));
                        }
                    }
                    // If every post has zero likes, the filter would leave nothing, so the whole
                    // list is shown instead.
                    if (mData.size() == 0) {
                        mData.addAll(list);
                    }
                    break;
            }
            // A fresh adapter is built and attached on each refresh, with the child click listener
            // attached again, so no state from the old adapter carries over.
            sugarCircleAdapter = new SugarCircleAdapter(R.layout.view_item_sugar_circle);
            sugarCircleAdapter.setNewData(mData);
            // 条目子控件点击：点赞、删除、查看大图
            sugarCircleAdapter.setOnItemChildClickListener(new SugarCircleChildClickListener(this));
            swipeTarget.setAdapter(sugarCircleAdapter);
        }
    }

    @Override
    public void onRefresh() {
        // initData only issues the request. The spinner is stopped right away here, and
        // hideProgress also stops it whenever it is called.
        initData();
        refreshComplete();
    }

    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    public SugarCircle.SugarCircleType getType() {
        return type;
    }

    //查看糖圈详情成功
    @Override
    public void selectGlucoseFriendsDetailSuccess(NewResponseData<Object> data) {
        Log.d("糖圈详情", "查看糖圈详情成功：" + data.getCode() + "/" + data.getMsg());
    }

    //删除糖圈信息
    @Override
    public void deleteSugarCircleSuccess(SugarCircle.DeleteBean data) {
        ToastUtil.showToast(data.getMsg());
    }

    //删除糖圈信息失败
    @Override
    public void deleteSugarCircleFail() {
        ToastUtil.showToast("删除失败，请稍后再试");
    }

    //点赞成功
    @Override
    public void giveLikeSuccess(List<SugarCircle.Info.ListBean> data, int position) {
        // Bumps the local count instead of reloading: a count of "4" becomes "5", and likFlg "1"
        // switches the row to the selected icon when it is rebound.
        String pplLik = mData.get(position).getPplLik();

        mData.get(position).setPplLik((Integer.parseInt(pplLik) + 1) + "");
        // 添加点赞状态 已经点赞
        mData.get(position).setLikFlg("1");
        sugarCircleAdapter.notifyItemChanged(position);

    }

    //点赞失败
    @Override
    public void giveLikeFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    //取消点赞成功
    @Override
    public void cancleLikeSuccess(NewResponseData<Object> data, int position) {
        // Decrements the local count and clamps it at zero, so "0" stays "0" rather than becoming
        // "-1"; likFlg "0" restores the normal icon.
        int anInt = Integer.parseInt(mData.get(position).getPplLik()) - 1;
        anInt = anInt < 0 ? 0 : anInt;
        mData.get(position).setPplLik(String.valueOf(anInt));
        // 移除点赞状态 未点赞
        mData.get(position).setLikFlg("0");
        sugarCircleAdapter.notifyItemChanged(position);
    }

    //取消点赞失败
    @Override
    public void cancleLikeFailed() {
        ToastUtil.showToast("取消点赞失败，请稍后重试！");
    }

    //糖圈适配器
    public class SugarCircleAdapter extends BaseQuickAdapter<SugarCircle.Info.ListBean, BaseViewHolder> {
        /**
         * @param layoutResId 布局ID
         */
        public SugarCircleAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Binds one post: name, time, the image through Glide with placeholder and error images,
         * the like icon and count, and the view count. The three clickable children are registered
         * so their taps reach SugarCircleChildClickListener.
         */
        @Override
        protected void convert(BaseViewHolder helper, SugarCircle.Info.ListBean item) {
            // 填充名称和时间
            helper.setText(R.id.tv_name, item.getPplNam());
            helper.setText(R.id.tv_time, item.getCraTim());
            //加载并显示图片
            Glide.with(DiabetesApplication.getAppContext())
                    .load(item.getImgPat())
                    .placeholder(R.mipmap.image_preload)
                    .error(R.mipmap.image_error)
                    .into(((ImageView) helper.getView(R.id.iv_content)));
            helper.addOnClickListener(R.id.iv_content);
            helper.addOnClickListener(R.id.iv_delete);
            helper.addOnClickListener(R.id.like_layout);

            String likFlg = item.getLikFlg();  // 自己的点赞状态
            // 删除按钮仅在自己发布的条目上显示
            helper.setVisible(R.id.iv_delete, item.getPplIdn().equals(iden));
            // 未点赞
            int iv_zan = R.mipmap.ic_zan_normal;
            // Only the exact flag "1" means liked; null, empty or any other value shows the normal
            // icon.
            if (!TextUtils.isEmpty(likFlg) && likFlg.equals("1")) {
                iv_zan = R.mipmap.ic_zan_selected;// 已经点赞
            }
            helper.setImageResource(R.id.iv_zan, iv_zan);  // 点赞状态
            helper.setText(R.id.tv_zan_count, item.getPplLik());  // 点赞数量
            helper.setText(R.id.tv_browse_count, item.getPplVis());  // 浏览数量
        }
    }

    // 糖圈点击事件处理
    static class SugarCircleChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        final TnbCircleListFragment fragment;

        SugarCircleChildClickListener(TnbCircleListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Looks the post up in fragment.mData by the adapter position, so the adapter rows and
            // mData must stay in the same order.
            SugarCircle.Info.ListBean bean = fragment.mData.get(position);
            final String friCod = bean.getFriCod();
            // The like flag and view count are read before any change, so each branch acts on the
            // state at the moment of the tap.
            final String likFlg = bean.getLikFlg();
            final String pplVis = bean.getPplVis();
            switch (view.getId()) {
                case R.id.like_layout:
                    // 点赞事件，已经点赞过了需要取消点赞
                    if ((!TextUtils.isEmpty(likFlg)) && (likFlg.equals("1"))) {
                        // A liked post with a negative count only shows a toast; otherwise the
                        // unlike request goes out, and the row changes only in cancleLikeSuccess.
                        if (Integer.parseInt(fragment.mData.get(position).getPplLik()) < 0) {
                            ToastUtil.showToast("您当前不能取消点赞");
                            return;
                        }
                        fragment.getMvpPresenter().cancelLike(fragment.iden, friCod, position);
                        return;
                    }
                    fragment.selectPisition = position;
                    // For a post not yet liked, the like request carries the position so
                    // giveLikeSuccess can update the same row.
                    fragment.getMvpPresenter().giveLike(fragment.iden, friCod, position);
                    return;
                case R.id.iv_delete://删除状态
                    final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                    final View dialogView = View.inflate(fragment.getActivity(), R.layout.view_tnbcircle_confirm_delete, null);
                    builder.setView(dialogView);
                    // show() returns the dialog, which the button listeners need in order to
                    // dismiss it.
                    final AlertDialog dialog = builder.show();
                    TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
                    TextView confirm = (TextView) dialogView.findViewById(R.id.confirm);
                    confirm.setOnClickListener(new DeleteConfirmClickListener(this, position, friCod, dialog));
                    cancel.setOnClickListener(new DeleteCancelClickListener(this, dialog));
                    return;
                // Image taps leave the switch and run the viewing code below; every other id
                // returns.
                case R.id.iv_content:
                    break;
                default:
                    return;
            }
            // 查看大图
            ArrayList<String> imagePaths = new ArrayList<>();
            imagePaths.add(bean.getImgPat());
            Intent intent = new Intent(fragment.getContext(), ImageBrowseActivity.class);
            intent.putStringArrayListExtra("imagePath", imagePaths);
            intent.putExtra("imagePosition", 0);
            fragment.startActivity(intent);
            // The presenter is told about the view with the post code and user id;
            // selectGlucoseFriendsDetailSuccess only logs the reply.
            fragment.getMvpPresenter().selectGlucoseFriendsDetail(friCod, fragment.iden);
            try {
                // The view count is raised locally, for example "7" to "8". If pplVis is not a
                // number, the exception is dropped and the row keeps its old count.
                fragment.mData.get(position).setPplVis(String.valueOf(1 + Integer.parseInt(pplVis)));
                adapter.notifyItemChanged(position);
                return;
            } catch (Exception e) {
            }
        }
    }

    //删除确认按钮点击事件
    static class DeleteConfirmClickListener implements View.OnClickListener {
        /**
         * Static part of the join point for onClick, built once per class in the static
         * initializer and reused by every click.
         */
        private static JoinPoint.StaticPart joinPointStatic = null;
        final AlertDialog dialog;
        final String friCod;
        final int position;
        final SugarCircleChildClickListener outer;

        static {
            initJoinPoints();
        }

        DeleteConfirmClickListener(SugarCircleChildClickListener outer, int position, String friCod, AlertDialog dialog) {
            this.outer = outer;
            this.position = position;
            this.friCod = friCod;
            this.dialog = dialog;
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("TnbCircleListFragment.java", DeleteConfirmClickListener.class);
            joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.fragment.TnbCircleListFragment$1$1", "android.view.View", "v", "", "void"), 137);
        }

        /**
         * Removes the row from the adapter at once, then asks the presenter to delete the post by
         * its code and closes the dialog; a later failure only shows a toast.
         */
        static final void onClickBody(DeleteConfirmClickListener listener, View view, JoinPoint joinPoint) {
            listener.outer.fragment.sugarCircleAdapter.remove(listener.position);
            listener.outer.fragment.getMvpPresenter().deleteSugarCircle(listener.friCod);
            listener.dialog.dismiss();
        }

        // 点击经切面处理后再执行 onClickBody
        @Override
        public void onClick(View view) {
            try {
                // Packs the listener, the view and the join point, in the same order as
                // onClickBody's parameters, into a closure and hands it to
                // ClickAspect.aroundClick.
                JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
                ClickAspect aspect = ClickAspect.aspectOf();
                Object[] arguments = new Object[3];
                arguments[0] = this;
                arguments[1] = view;
                arguments[2] = joinPoint;
                aspect.aroundClick(new TnbCircleDeleteConfirmClosure(arguments).linkClosureAndJoinPoint(69648));
                return;
            } catch (Throwable throwable) {
                // Any Throwable from the aspect leaves onClick as it is. The generic type of
                // rethrow lets checked exceptions pass without a throws clause, and its return
                // type only lets this line be written as a throw.
                throw rethrow(throwable);
            }
        }

        // 不经包装地重新抛出任意异常
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    //取消按钮点击事件
    static class DeleteCancelClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPointStatic = null;
        final AlertDialog dialog;
        final SugarCircleChildClickListener outer;

        static {
            initJoinPoints();
        }

        DeleteCancelClickListener(SugarCircleChildClickListener outer, AlertDialog dialog) {
            this.outer = outer;
            this.dialog = dialog;
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("TnbCircleListFragment.java", DeleteCancelClickListener.class);
            joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.fragment.TnbCircleListFragment$1$2", "android.view.View", "v", "", "void"), 145);
        }

        static final void onClickBody(DeleteCancelClickListener listener, View view, JoinPoint joinPoint) {
            // Cancelling only closes the dialog; the post and the list stay unchanged.
            listener.dialog.dismiss();
        }

        // 点击经切面处理后再执行 onClickBody
        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
                ClickAspect aspect = ClickAspect.aspectOf();
                Object[] arguments = new Object[3];
                arguments[0] = this;
                arguments[1] = view;
                arguments[2] = joinPoint;
                // Same hand-off as the confirm listener: the listener, view and join point go to
                // ClickAspect.aroundClick in a closure.
                aspect.aroundClick(new TnbCircleDeleteCancelClosure(arguments).linkClosureAndJoinPoint(69648));
                return;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // 不经包装地重新抛出任意异常
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
