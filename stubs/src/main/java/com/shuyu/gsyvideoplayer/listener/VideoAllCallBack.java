// A small stand-in for GSYVideoPlayer's VideoAllCallBack, written for this project: the player events
// this stand-in reports. objects[0] is the video title, objects[1] the player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
