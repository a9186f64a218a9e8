/*
 * Full-screen image gallery. initData reads a list of image paths, a start index and a flag from
 * the launching Intent. It hands the list to a ViewPager whose adapter builds one PhotoView per
 * page and loads each with Glide. The flag decides whether each path is used as given or prefixed
 * with a fixed server base. The fade animation, the background view and the activity reach
 * ImageClickListener through the adapter, so tapping an image starts the background fade and
 * closes the screen. The animation listener hides the background once the fade ends.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.util.StatusBarUtils;

import java.util.ArrayList;

public class ImageBrowseActivity extends BaseActivity {
    /**
     * Fades from fully opaque to fully transparent. Its 300 ms duration and end listener are set
     * in initData, and this same instance reaches ImageClickListener through the adapter.
     */
    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);

    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Becomes true only when the "flag" extra is exactly "0". instantiateItem reads it for every
     * page, so it must be set before showImages installs the adapter.
     */
    boolean useRemoteUrl = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_browse;
    }

    /**
     * The fields are package-private because ImageClickListener reads imageView, animation and
     * activity directly from the adapter.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private ArrayList<String> imagePaths;
        ImageView imageView;
        AlphaAnimation animation;
        Activity activity;

        public ImagePagerAdapter(ImageView imageView, ArrayList<String> imagePaths, AlphaAnimation animation, ImageBrowseActivity activity) {
           this.imageView = imageView;
           this.imagePaths = imagePaths;
           this.animation = animation;
           this.activity = activity;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.enable();
            // A placeholder shows while Glide loads, and an error image replaces a failed load.
            // Example: with useRemoteUrl true, path "a.jpg" is requested as the server base
            // followed by "a.jpg".
            Glide.with(ImageBrowseActivity.this).load(useRemoteUrl?"https://app-server.example:8085/"+imagePaths.get(position):imagePaths.get(position)).placeholder(R.mipmap.image_preload).error(R.mipmap.image_error).into(photoView);
            // Each page gets its own listener, and each one points back to this adapter.
            photoView.setOnClickListener(new ImageClickListener(this));
            container.addView(photoView);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, false);
    }

    private void showImages(int position, ArrayList<String> list) {
        pager.setAdapter(new ImagePagerAdapter(bg, list, animation, this));
        // ViewPager clamps the index to the page range, so position 5 with three images shows the
        // last image.
        pager.setCurrentItem(position);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }
    @Override protected void initData() {
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Intent intent = getIntent();
        int position = intent.getIntExtra("imagePosition", 0);
        String flag = intent.getStringExtra("flag");
        // isEmpty guards a missing extra before equals is called. "0" selects remote URLs; any
        // other value, or none, keeps the paths as given.
        if(!TextUtils.isEmpty(flag) && flag.equals("0")){
            useRemoteUrl = true;
        }
        // The "imagePath" extra must be present, because the log line below and getCount both
        // dereference this list.
        ArrayList<String> imagePath = intent.getStringArrayListExtra("imagePath");
        Log.d("ImageBrowseActivity", "imagePath======"+imagePath.toString()+"=======imagePosition======"+position);
        showImages(position, imagePath);
    }

    /**
     * Closes immediately, without running the fade used on image taps.
     */
    @Override public void onBackPressed() {
        finish();
    }

}
