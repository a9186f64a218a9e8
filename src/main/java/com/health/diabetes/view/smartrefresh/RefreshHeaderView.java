/*
 * Serves as the pull-to-refresh header for the swipe-to-load layout, showing a placeholder image
 * at rest and an animated GIF while refreshing. The two-argument constructor reads both image ids
 * from the RefreshHeaderView styleable. onFinishInflate then finds the image view and shows the
 * placeholder. onRefresh loads the GIF through Glide, and onComplete and onReset switch back to
 * the placeholder. Both loaders do nothing unless the image view exists and neither id is -1.
 */
package com.health.diabetes.view.smartrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.health.diabetes.R;

public class RefreshHeaderView extends RelativeLayout implements SwipeRefreshTrigger, SwipeTrigger {
	private ImageView imageView;
	private int placeholderRes;
	private int imageRes;
	private Context context;

	public RefreshHeaderView(Context context) {
		super(context);
	}

	public RefreshHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public RefreshHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		this.context = context;
		// Index 0 is the loading GIF and index 1 the placeholder; a missing attribute yields -1,
		// which the loaders treat as unset.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefreshHeaderView);
		placeholderRes = typedArray.getResourceId(1, -1);
		imageRes = typedArray.getResourceId(0, -1);
		typedArray.recycle();
	}

	private void showLoading() {
		if (imageView == null || placeholderRes == -1 || imageRes == -1) {
			return;
		}
		// SOURCE caching keeps the original GIF data on disk; the placeholder shows until the GIF
		// is ready, and dontAnimate skips the transition.
		Glide.with(context).load(Integer.valueOf(imageRes)).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(placeholderRes).dontAnimate().into(imageView);
	}

	private void showPlaceholder() {
		if (imageView == null || placeholderRes == -1 || imageRes == -1) {
			return;
		}
		// The placeholder id is also the placeholder and error image, so the header shows it
		// whatever the load outcome.
		Glide.with(context).load(Integer.valueOf(placeholderRes)).placeholder(placeholderRes).error(placeholderRes).dontAnimate().into(imageView);
	}

	@Override
	public void onRefresh() {
		showLoading();
	}

	@Override
	public void onMove(int progress, boolean currentRefreshStatus, boolean pullDistanceEnough) {
	}

	@Override
	public void onComplete() {
		showPlaceholder();
	}

	@Override
	public void onPrepare() {

	}

	@Override
	public void onRelease() {

	}

	@Override
	public void onReset() {
		showPlaceholder();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Expects the inflated children to include an ImageView with this id.
		imageView = (ImageView) findViewById(R.id.swipe_header_view_img);
		imageView.setImageResource(placeholderRes);
	}
}
