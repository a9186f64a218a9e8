/*
 * Lists health-knowledge entries as article rows or inline video rows. convert switches on the
 * view type registered in the constructor: article types load a cover image, title and summary,
 * while the video type configures an embedded player, its mute behaviour and a fullscreen button.
 * That button's listener calls back into startFullscreen, which opens the fullscreen window
 * against the Activity this adapter holds.
 */
package com.health.diabetes.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.entity.KnowledgeMultipleItem;
import com.health.diabetes.view.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeAdapter extends BaseMultiItemQuickAdapter<KnowledgeMultipleItem, BaseViewHolder> {
    /**
     * The Activity handed to startWindowFullscreen; image loading and the cover ImageView use the
     * application context instead.
     */
    private Activity activity;

    public KnowledgeAdapter(List<KnowledgeMultipleItem> data, Activity context) {
        super(data);
        this.activity = context;

        // Types 1 and 3 share the article layout and the same convert branch; type 2 uses the
        // video layout.
        addItemType(1, R.layout.view_item_knowledge_article);
        addItemType(2, R.layout.view_item_knowledge_video);
        addItemType(3, R.layout.view_item_knowledge_article);
    }

    /**
     * Package-private entry point used by KnowledgeFullscreenClickListener; the two true flags go
     * to the player's fullscreen call unchanged.
     */
    void startFullscreen(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(activity, true, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeMultipleItem knowledgeMultipleItem) {
        Knowledge.QueryResult item = knowledgeMultipleItem.getData();

        String title = item.getTitle();
        String contentText = item.getContentText();
        String imagePath = item.getImagePath();
        String videoPath = item.getVideoPath();
        switch (helper.getItemViewType()) {
            case 1: //文章类
            case 3:
                //imageIcon
                if (!TextUtils.isEmpty(imagePath)) {
                    Glide.with(DiabetesApplication.getContext())
                            .load(imagePath)
                            .placeholder(R.mipmap.ic_knowledge_default)
                            .error(R.mipmap.ic_knowledge_default)
                            .into((ImageView) helper.getView(R.id.iv_icon));
                } else {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.ic_knowledge_default);
                }
                //title
                helper.setText(R.id.tv_title, title);
                //content
                helper.setText(R.id.tv_subtitle, contentText);
                break;
            case 2://视频类
                // A fresh header map is built on every bind and passed to the player as request
                // header data through setMapHeadData.
                Map<String, String> header = new HashMap<>();
                header.put("ee", "33");

                //title
                helper.setText(R.id.tv_title, title);

                final SampleCoverVideo video = (SampleCoverVideo) helper.getView(R.id.video_player);
                GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                //增加封面
                ImageView imageView = new ImageView(DiabetesApplication.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(R.mipmap.ic_video_player_bg);

                gsyVideoOption.setIsTouchWiget(false)
                        .setThumbImageView(imageView)
                        .setUrl(videoPath)
                        .setVideoTitle(title)
                        .setCacheWithPlay(false)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag("RecyclerViewList")
                        .setMapHeadData(header)
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setPlayPosition(helper.getAdapterPosition())
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                // Inline playback starts muted; if playback is prepared while
                                // already fullscreen, the mute state is left as it was.
                                if (!video.isIfCurrentIsFullscreen()) {
                                    GSYVideoManager.instance().setNeedMute(true);
                                }
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                // Mute state lives on the shared GSYVideoManager instance, so
                                // these toggles affect whichever player that manager is driving,
                                // not only this row.
                                GSYVideoManager.instance().setNeedMute(true);
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(false);
                                // The fullscreen player is a separate object from the row's view,
                                // so its title is set through getCurrentPlayer from the callback's
                                // first extra argument, cast to String.
                                video.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }
                        }).build(video);      //绑定视频

                video.getTitleTextView().setVisibility(View.GONE);
                video.getBackButton().setVisibility(View.GONE);

                // These calls run after build(video). Where they overlap with the builder, such as
                // the play tag and play position, the values set here are the ones the player
                // holds last; the tag is the list tag the fragments' scroll check releases by.
                video.setPlayTag("RecyclerViewList");
                video.setPlayPosition(helper.getLayoutPosition());
                video.setAutoFullWithSize(true);
                video.setReleaseWhenLossAudio(false);
                video.setShowFullAnimation(true);
                video.setIsTouchWiget(false);
                // A new listener replaces the button's previous one on every bind, so a recycled
                // row opens fullscreen for the video it currently shows.
                video.getFullscreenButton().setOnClickListener(new KnowledgeFullscreenClickListener(this, video));
                break;
        }
    }

}
