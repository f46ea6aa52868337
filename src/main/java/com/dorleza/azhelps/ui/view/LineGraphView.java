package com.dorleza.azhelps.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dorleza.azhelps.utils.AppUtils;

/**
 * View displaying a horizontal line filled up to a percentage of its width. The line's color depends on the fill value.
 */

public class LineGraphView extends View
{
	private Paint paint;
	private Rect bounds;
	private float fillPercent = 0f;

	public LineGraphView(Context context)
	{
		super(context);
	}

	public LineGraphView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public LineGraphView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public LineGraphView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Zero or negative fill draws nothing. Paint and bounds exist only after onFinishInflate,
		// so both setFillPercent and drawing need an XML-inflated view.
		if (fillPercent > 0) {
			getDrawingRect(bounds);

			// fillPercent is on a 0-100 scale: a 200 px wide view at 37.5 fills round(75.0) = 75
			// px from the left edge. Values over 100 draw past the view's width.
			float width = bounds.width() * fillPercent;
			width /= 100f;
			int w = Math.round(width) + bounds.left;
			bounds.set(bounds.left, bounds.top, w, bounds.bottom);
			canvas.drawRect(bounds, paint);
		}
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();

		// initialize the variables that should not be create at each draw call
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);

		bounds = new Rect();
	}

	/**
	 * Sets the graph's fill percent and applied color
	 */
	public void setFillPercent(float fillPercent) {
		this.fillPercent = fillPercent;
		// The color comes from the rounded percent, so 49.6 is colored as 50.
		paint.setColor(AppUtils.getGraphColor(getContext(), Math.round(fillPercent)));
		invalidate();
	}
}
