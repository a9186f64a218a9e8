package com.health.diabetes.view.smartrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.e;
import com.aspsine.swipetoloadlayout.f;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.b.b_2;
import com.health.diabetes.R;
import com.health.diabetes.ResourceTable;

public class RefreshHeaderView extends RelativeLayout implements e, f {
	private ImageView imageView;
	private int placeholderRes;
	private int imageRes;
	private Context context;

	public RefreshHeaderView(Context context) {
		super(context);
	}

	/**
	 * Only this constructor reads the styled attributes. With the others, both resource ids stay
	 * 0.
	 */
	public RefreshHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public RefreshHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		this.context = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.RefreshHeaderView);
		// Index 1 holds the placeholder and index 0 the loading image. -1 marks an absent
		// attribute and stops both loaders.
		placeholderRes = typedArray.getResourceId(1, -1);
		imageRes = typedArray.getResourceId(0, -1);
		typedArray.recycle();
	}

	private void showLoading() {
		// Nothing loads before inflation has found the image view, or when either id is -1.
		if (imageView == null || placeholderRes == -1 || imageRes == -1) {
			return;
		}
		g_2.b(context).a(Integer.valueOf(imageRes)).j().a(b_2.SOURCE).a(placeholderRes).d().a(imageView);
	}

	private void showPlaceholder() {
		if (imageView == null || placeholderRes == -1 || imageRes == -1) {
			return;
		}
		g_2.b(context).a(Integer.valueOf(placeholderRes)).a(placeholderRes).b(placeholderRes).d().a(imageView);
	}

	@Override
	public void a() {
		showLoading();
	}

	@Override
	public void a(int progress, boolean currentRefreshStatus, boolean pullDistanceEnough) {
	}

	@Override
	public void b() {
		showPlaceholder();
	}

	@Override
	public void c() {

	}

	@Override
	public void d() {

	}

	@Override
	public void e() {
		showPlaceholder();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The inflated layout must contain swipe_header_view_img. It shows the placeholder until
		// loading starts.
		imageView = (ImageView) findViewById(R.id.swipe_header_view_img);
		imageView.setImageResource(placeholderRes);
	}
}
