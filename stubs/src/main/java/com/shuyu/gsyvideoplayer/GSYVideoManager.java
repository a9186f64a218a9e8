// A small stand-in for GSYVideoPlayer's GSYVideoManager, written for this project: the one
// android.media.MediaPlayer shared by all player views, with the tag and list position of the video
// that plays. (A plain stand-in: no caching, no other decoders.)
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private MediaPlayer mediaPlayer;
    private StandardGSYVideoPlayer current;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute;
    private boolean pausedByHost;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public String getPlayTag() {
        return playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** The view that shows the playing video (the fullscreen copy while it is open). */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return current;
    }

    /** Starts this view's video in place of any other; the view hears the MediaPlayer's events. */
    public MediaPlayer play(StandardGSYVideoPlayer view, Context context, String url, java.util.Map<String, String> headers,
                            String tag, int position) throws Exception {
        releaseAllVideos();
        current = view;
        playTag = tag == null ? "" : tag;
        playPosition = position;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(view);
        mediaPlayer.setOnCompletionListener(view);
        mediaPlayer.setOnErrorListener(view);
        mediaPlayer.setDataSource(context, Uri.parse(url), headers);
        setNeedMute(needMute);
        mediaPlayer.prepareAsync();
        return mediaPlayer;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** Hands the video to another view (fullscreen and back) and shows it on that view's surface. */
    public void setCurrentPlayer(StandardGSYVideoPlayer view, Surface surface) {
        current = view;
        setSurface(view, surface);
    }

    public void setSurface(StandardGSYVideoPlayer view, Surface surface) {
        if (view == current && mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public static void releaseAllVideos() {
        GSYVideoManager m = INSTANCE;
        StandardGSYVideoPlayer view = m.current;
        if (m.mediaPlayer != null) {
            m.mediaPlayer.release();
            m.mediaPlayer = null;
        }
        m.current = null;
        m.playTag = "";
        m.playPosition = -22;
        m.pausedByHost = false;
        if (view != null) {
            view.onVideoReset();
        }
    }

    public static void onPause() {
        MediaPlayer mp = INSTANCE.mediaPlayer;
        if (mp != null && INSTANCE.current != null && INSTANCE.current.isPlaying()) {
            INSTANCE.current.onVideoPause();
            INSTANCE.pausedByHost = true;
        }
    }

    public static void onResume() {
        if (INSTANCE.pausedByHost && INSTANCE.current != null) {
            INSTANCE.pausedByHost = false;
            INSTANCE.current.onVideoResume();
        }
    }

    private static ViewGroup content(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (ViewGroup) ((Activity) context).findViewById(android.R.id.content) : null;
    }

    /** The fullscreen player shown over this activity, or null. */
    private static StandardGSYVideoPlayer getFullWindowPlayer(Context context) {
        ViewGroup content = content(context);
        View full = content == null ? null : content.findViewWithTag(StandardGSYVideoPlayer.FULLSCREEN_TAG);
        return (StandardGSYVideoPlayer) full;
    }

    public static boolean isFullState(Activity activity) {
        return getFullWindowPlayer(activity) != null;
    }

    /** Closes the fullscreen player, if one is shown; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer full = getFullWindowPlayer(context);
        if (full == null) {
            return false;
        }
        full.clearFullscreenLayout();
        return true;
    }
}
