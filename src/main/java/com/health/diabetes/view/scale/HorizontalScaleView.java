/*
 * Draws a horizontal ruler from a minimum to a maximum whole value, each split into tenths, which
 * the user drags or flings under a fixed center line to pick a value with one decimal. onMeasure
 * sizes the ticks from the view height and places the ruler so the middle of the range sits under
 * the center line. It does this once, so setRange must come first. Touch moves and fling steps
 * shift drawOffset (where the ruler is painted) and scrollOffset (what the value is computed from)
 * by the same amount. updateValue turns scrollOffset into currentValue and notifies the listener
 * through a Handler, and settleOffset clamps both offsets at the ends.
 */
package com.health.diabetes.view.scale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.health.diabetes.R;

import java.math.BigDecimal;

//使用方法 scaleView.setOnValueChangeListener(new
// OnValueChangeListener() { public void onValueChanged(float
// value) { Toast.makeText(getApplicationContext(), "value="+value,
// Toast.LENGTH_SHORT).show(); } });
// scaleView.setRange(20, 120);体重最低 体重最高
// scaleView.setScreenWidth(screenWidth);
// scaleView.setDescri("体重");显示的描述，如：体重，身高，腰围等
// scaleView.setUnit("kg");显示的单位，如：kg,mmol/ml等

public class HorizontalScaleView extends View {
	/**
	 * Kept to read the platform's minimum fling velocity on ACTION_UP.
	 */
	private Context context;
	// 画笔
	private Paint paint;
	// 滑动速度
	private float velocity;
	/**
	 * Set after the first onMeasure, so later measure passes keep the scroll position and tick
	 * sizes.
	 */
	private boolean measured;
	/**
	 * Obtained or cleared on ACTION_DOWN and released on a slow ACTION_UP or on ACTION_CANCEL;
	 * MOVE, UP and CANCEL use it without a null check, so they rely on a prior DOWN.
	 */
	private VelocityTracker velocityTracker;
	private OnValueChangeListener valueListener;
	// 共变量 View,screenWidth
	// 屏幕
	private int screenWidth;
	// 宽高
	private int measuredHeight;

	// 间距 4格
	private final int padding = 4;
	// 基数
	private int tickUnit;
	// 数字间距
	private int valueSpacing;
	// 线
	private final int strokeSpacing = 2;
	private final int baseStrokeWidth = 6;
	// 指示器距离底部间隙
	private int indicatorGap = 40;
	// 指示器宽高
	private int indicatorWidth;
	private int indicatorHeight;
	// 描述
	private String title = "体重";
	// 单位
	private String unit = "kg";
	// 起止值
	private int minValue;
	private int maxValue;
	// 底部线y轴位置
	private int baselineY;
	// 中线
	private int centerLineTop;
	// 刻度高度
	private int majorTickHeight;
	// 中刻度高度
	private int midTickHeight;
	// 小刻度高度
	private int minorTickHeight;
	// 最小X坐标
	private int minOffset;
	// 最大X坐标
	private int maxOffset;
	// 初始滑动x
	private float scrollOffset;
	// 基础X坐标
	private float baseOffset;
	// 当前滑动X坐标
	private float drawOffset;
	// 手指移动
	private float lastTouchX;

	/**
	 * Integer midpoint of the range; this is the value under the center line while scrollOffset
	 * equals baseOffset.
	 */
	private float centerValue;
	/**
	 * Clamped to [minValue, maxValue] and reported rounded to one decimal.
	 */
	private float currentValue;

	private float friction = 1000 * 1000;
	/**
	 * ACTION_DOWN clears this, which ends a running fling at its next step.
	 */
	private boolean flinging;

	/**
	 * Created with the constructing thread's Looper, so the listener runs on that thread even when
	 * updateValue is called from the fling thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (valueListener != null) {
				// Rounds to one decimal: 68.94 becomes 689 tenths, then 68.9.
				float c_value = (float) Math.round(currentValue * 10) / 10;
				valueListener.onValueChanged(c_value);
			}
		}
	};

	public HorizontalScaleView(Context context) {
		super(context);
		this.context = context;
		initPaint();
	}

	public HorizontalScaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaint();
	}

	public HorizontalScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
	}

	/**
	 * Splits the drift of scrollOffset from baseOffset into whole valueSpacing steps plus tenths
	 * of tickUnit + strokeSpacing, rounded half up, and subtracts that from centerValue, since
	 * moving the ruler right brings lower values to the center. With range 20..120 and
	 * valueSpacing 122, a drift of +134 px gives 1 step, remainder 12, 1 tenth, so 70 − 1.1 =
	 * 68.9; −134 px gives 71.1.
	 */
	private void updateValue() {
		// 总共移动距离 x / (tickUnit+strokeSpacing)
		float minDistance = scrollOffset - baseOffset;
		int totalMinCount = (int) (minDistance / valueSpacing);
		float remainder = minDistance % valueSpacing;
		int minorCount = new BigDecimal((double) (remainder / (tickUnit + strokeSpacing))).setScale(0, BigDecimal.ROUND_HALF_UP)
				.intValue();
		float floatValue = totalMinCount + minorCount * 0.1F;
		// Clamping here keeps the value inside the range even before settleOffset pulls the
		// offsets back.
		if ((centerValue - floatValue) > maxValue)
			currentValue = maxValue;
		else if ((centerValue - floatValue) < minValue)
			currentValue = minValue;
		else
			currentValue = centerValue - floatValue;
		handler.sendEmptyMessage(0);
	}

	// 一旦滑动超出边界，立即重置 ，就不会溢出
	private void settleOffset() {
		// Keeps drawOffset − scrollOffset at its initial gap of minus half the span. At maxOffset,
		// drawOffset becomes screenWidth / 2, putting minValue under the center line. At minOffset
		// it is one full span lower, putting maxValue there.
		if (scrollOffset < minOffset) {
			scrollOffset = minOffset;
			drawOffset = minOffset - (maxOffset - minOffset) / 2;
			postInvalidate();
		} else if (scrollOffset > maxOffset) {
			scrollOffset = maxOffset;
			drawOffset = minOffset + (maxOffset - minOffset) / 2;
			postInvalidate();
		}
	}

	// 这只是滑动类似于fling
	private void startFling() {
		// The first step runs on a new thread; post(this) queues each later step on the view's
		// message queue. A step cuts the speed by 50 px/s toward zero and moves both offsets by
		// velocity squared over friction in the fling's direction. The fling ends once the speed
		// reaches or crosses zero, or flinging is cleared.
		new Thread(new Runnable() {
			public void run() {
				float distance = 0;
				if (velocity > 0 && flinging) {
					velocity -= 50;
					// Example: 2000 px/s drops to 1950 and moves about 3.8 px (1950² / 1 000 000).
					drawOffset += ((velocity * velocity) / friction);
					scrollOffset += ((velocity * velocity) / friction);
					distance = velocity;
				} else if (velocity < 0 && flinging) {
					velocity += 50;
					drawOffset -= ((velocity * velocity) / friction);
					scrollOffset -= ((velocity * velocity) / friction);
					distance = -velocity;
				}
				updateValue();
				settleOffset();
				postInvalidate();
				if (flinging && distance > 0) {
					post(this);
				} else {
					flinging = false;
					return;
				}
			}
		}).start();
	}

	/**
	 * Must run before the first measure, because onMeasure computes the offsets from minValue and
	 * maxValue only once. The start value is the integer midpoint: 20..120 and 20..121 both give
	 * 70.
	 */
	public void setRange(int min, int max) {
		minValue = min;
		maxValue = max;
		// 起始值
		centerValue = (max + min) / 2;
		currentValue = centerValue;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each whole value is placed at drawOffset + (value − minValue) × valueSpacing, so
		// drawOffset alone scrolls the whole ruler.
		for (int value = minValue; value <= maxValue; value++) {
			Rect rect = new Rect();
			String unite = String.valueOf(value);
			paint.setColor(getResources().getColor(R.color.black));
			paint.setTextSize(40);
			paint.getTextBounds(unite, 0, unite.length(), rect);
			int uniteWidth = rect.width();
			int uniteHeight = rect.height();
			// Centered on its tick by subtracting half the measured text width, and raised above
			// the major tick by the text height plus half a minor tick.
			canvas.drawText(unite, drawOffset + (value - minValue) * valueSpacing - uniteWidth / 2 - 2,
					baselineY - majorTickHeight - uniteHeight - minorTickHeight / 2, paint);
			// 大刻度
			paint.setStrokeWidth(4);
			canvas.drawLine(drawOffset + (value - minValue) * valueSpacing, baselineY - majorTickHeight,
					drawOffset + (value - minValue) * valueSpacing, baselineY, paint);
			// The last value gets no subdivisions, so the ruler ends at maxValue.
			if (value != maxValue) {
				paint.setStrokeWidth(2);
				// 中刻度
				canvas.drawLine(drawOffset + (value - minValue) * valueSpacing + valueSpacing / 2, baselineY,
						drawOffset + (value - minValue) * valueSpacing + valueSpacing / 2, baselineY - midTickHeight,
						paint);
				// .9刻度
				for (int tick = 1; tick < 10; tick++) {
					// Tick 5 is left out because the taller mid tick stands next to it: with
					// tickUnit 10 it would fall at 60 px and the mid tick is at 61.
					if (tick != 5) {
						canvas.drawLine(
								drawOffset + (value - minValue) * valueSpacing + (tickUnit + strokeSpacing) * tick,
								baselineY,
								drawOffset + (value - minValue) * valueSpacing + (tickUnit + strokeSpacing) * tick,
								baselineY - minorTickHeight, paint);
					}
				}
			}
		}
		// 底部线
		paint.setStrokeWidth(baseStrokeWidth); 
		paint.setColor(getResources().getColor(R.color.gray));
		// Lowered 3 px, half the 6 px stroke, so the stroke's top edge meets the tick bottoms at
		// baselineY.
		canvas.drawLine(drawOffset + strokeSpacing, baselineY + 3,
				drawOffset + (maxValue - minValue) * valueSpacing - strokeSpacing, baselineY + 3, paint);
		// 中线
		paint.setColor(getResources().getColor(R.color.lightBlue));
		// Fixed at screenWidth / 2 and independent of drawOffset; the value under it is the picked
		// value.
		canvas.drawLine(screenWidth / 2, baselineY, screenWidth / 2, centerLineTop, paint);
		paint.setStyle(Paint.Style.FILL);
		RectF rectF = new RectF();
		rectF.left = screenWidth / 2 - indicatorWidth / 2;
		rectF.top = baselineY + indicatorGap;
		rectF.right = screenWidth / 2 + indicatorWidth / 2;
		rectF.bottom = (baselineY + indicatorGap) + indicatorHeight;
		Path path = new Path();// 实例化路径
		// Pointer base is 4 × tickUnit wide at baselineY + indicatorGap with its apex 10 px
		// higher; it is filled because the style was just set to FILL.
		path.moveTo(screenWidth / 2 - tickUnit *2 , baselineY + indicatorGap);// 设置Path的起点
		path.lineTo(screenWidth / 2, baselineY + indicatorGap-10);// 直线到三角形顶点
		path.lineTo(screenWidth / 2 + tickUnit * 2, baselineY + indicatorGap);// 直线到右下角
		path.close();// 使路径闭合，自动画一条到起点的线，形成闭合区域，并填充闭合区域。
		canvas.drawPath(path, paint);// 画出路径
		paint.setColor(getResources().getColor(R.color.black));
		Rect rec = new Rect();
		// 获取该字符串在画布中占的宽高
		paint.getTextBounds(title, 0, title.length(), rec);
		// 获取宽高
		int midWidth = rec.width();
		int midHeight = rec.height();
		paint.setColor(getResources().getColor(R.color.white));
		String center_value = String.valueOf((float)Math.round(currentValue*10)/10)+unit;
		Rect recCen = new Rect();
		// 获取该字符串在画布中占的宽高
		paint.getTextBounds(center_value, 0, center_value.length(), recCen);
		// 获取宽高
		int centerWidth = recCen.width();
		int centerHeight = recCen.height();
	}

	/**
	 * Example for height 600: baselineY 400, centerLineTop 200, tick heights 60/50/30, tickUnit 10
	 * (never under 8), valueSpacing 10 × 10 + 2 + 20 = 122. For range 20..120 the middle value is
	 * 50 steps from minValue, so the offsets span screenWidth / 2 ± 6100.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (!measured) {
			screenWidth = getMeasuredWidth();
			measuredHeight = getMeasuredHeight();
			baselineY = (measuredHeight * 2 / 3);
			centerLineTop = measuredHeight * 1 / 3;
			majorTickHeight = measuredHeight / 10;
			midTickHeight = measuredHeight / 12;
			minorTickHeight = majorTickHeight / 2;
			tickUnit = measuredHeight / 60 > 8 ? measuredHeight / 60 : 8;
			valueSpacing = tickUnit * 10 + strokeSpacing + indicatorGap / 2;
			indicatorWidth = tickUnit * 10 + strokeSpacing + indicatorGap / 2;
			indicatorHeight= (tickUnit * 10 + strokeSpacing + indicatorGap / 2) /2;
			minOffset = screenWidth / 2 - ((minValue + maxValue) / 2 - minValue) * valueSpacing;
			maxOffset = screenWidth / 2 + ((minValue + maxValue) / 2 - minValue) * valueSpacing;
			// scrollOffset and baseOffset start at screenWidth / 2, so drift is zero. drawOffset
			// starts at minOffset, which puts the middle value's tick at the center line.
			scrollOffset = (minOffset+ maxOffset) / 2;
			baseOffset = scrollOffset;
			drawOffset = minOffset;
			measured = true;
		}
	}

	/**
	 * Returns true for every event so the view keeps receiving the gesture after ACTION_DOWN.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float touchX = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			lastTouchX = touchX;
			flinging = false;
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
			} else {
				velocityTracker.clear();
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			velocityTracker.addMovement(event);
			// Truncated to whole pixels; a leftward finger move is positive and shifts the ruler
			// left with it.
			int move = (int) (lastTouchX - touchX);
			drawOffset -= move;
			scrollOffset -= move;
			updateValue();
			invalidate();
			lastTouchX = touchX;
			break;
		}
		case MotionEvent.ACTION_UP: {
			settleOffset();
			// Pixels per second. Above the minimum fling velocity a fling starts and the tracker
			// is kept; otherwise it is released here.
			velocityTracker.computeCurrentVelocity(1000);
			velocity = velocityTracker.getXVelocity();
			float minVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
			if (Math.abs(velocity) > minVelocity) {
				flinging = true;
				startFling();
			} else {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		}
		case MotionEvent.ACTION_CANCEL: { // 事件被上层拦截时触发
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		}
		return true;
	}

	public void setDescri(String descri) {
		this.title = descri;
	}

	public void setOnValueChangeListener(OnValueChangeListener valueListener) {
		this.valueListener = valueListener;
	}

	/**
	 * The first onMeasure overwrites this with the measured width; a later call moves the center
	 * line and pointer but not the offsets.
	 */
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
