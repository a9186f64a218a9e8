package com.health.diabetes.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.entity.Knowledge;

public class KnowledgeAdapter2 extends BaseQuickAdapter<Knowledge.SearchInfo.ListBean, BaseViewHolder> {
   public KnowledgeAdapter2(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Binds one article row: title, summary and an optional image.
     */
    @Override
    protected void convert(BaseViewHolder helper, Knowledge.SearchInfo.ListBean bean) {
        String artTit = bean.getArtTit();
        String artPro = bean.getArtPro();
        String imgPat = bean.getImgPat();
        // With a null or empty image path any earlier request on the row is replaced and the
        // default icon is shown. Otherwise the default icon shows while loading and when loading
        // fails. The app context ties the request to the app, not to this screen.
        if (!TextUtils.isEmpty(imgPat)) {
            Glide.with(DiabetesApplication.getAppContext()).load(imgPat).placeholder(R.mipmap.ic_knowledge_default).error(R.mipmap.ic_knowledge_default).into((ImageView) helper.getView(R.id.iv_icon));
        } else {
            Glide.with(DiabetesApplication.getAppContext()).load((String) null).placeholder(R.mipmap.ic_knowledge_default).error(R.mipmap.ic_knowledge_default).into((ImageView) helper.getView(R.id.iv_icon));
        }
        helper.setText(R.id.tv_title, artTit);
        helper.setText(R.id.tv_subtitle, artPro);
    }
}
