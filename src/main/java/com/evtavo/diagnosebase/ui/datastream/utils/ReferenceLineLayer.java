/*
 * Keeps two draggable reference lines, a max line and a min line, on a SlideGaugeLayout in step
 * with measured values. It registers itself as the layout's measure-result observer. When a line
 * is dragged vertically, the MeasureSubject turns the drag step into a value. That value is shown
 * on the line, limits how far the other line may move, and is passed to an optional listener.
 * Values set by dragging or by code are kept per view, so after the panel is resized each line is
 * placed again from its value, using the subject cached by the latest call.
 */
package com.evtavo.diagnosebase.ui.datastream.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtavo.diagnosebase.chart.widget.MeasureResultObserver;
import com.evtavo.diagnosebase.chart.widget.MeasureSubject;
import com.evtavo.diagnosebase.chart.widget.SlideGaugeLayout;
import com.evtavo.tt.diagnosebases.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ReferenceLineLayer implements MeasureResultObserver
{
    /**
     * Last max and min passed to SetMaxMin; dragging one line reuses the stored value of the
     * other.
     */
    private double mMaxLineValue;
    private double mMinLineValue;
    private TextView tv_Max;
    private TextView tv_Min;

    private SlideGaugeLayout mRefLineLayout;
    public DecimalFormat mDF;
    private MeasureSubject mSubject = null;

    /**
     * Current value of each line view, kept so pixel positions can be recomputed when the panel
     * size changes.
     */
    private Map<View, Double>  mView2ValueMap = new HashMap<>();
    private OnLineLayerCursorChangeListener mOnLineLayerCursorChangeListener = null;

    public ReferenceLineLayer(SlideGaugeLayout mRefLineLayout, Context context)
    {
        this.mRefLineLayout = mRefLineLayout;
        // After this call, the layout's cursor and resize callbacks arrive at this instance.
        mRefLineLayout.setMeasureResultObserver(this);

        // Shows at most two fraction digits, no grouping and a '.' separator whatever the device
        // locale, so 1234.567 is shown as "1234.57".
        mDF = new DecimalFormat();
        mDF.setMaximumFractionDigits(2);
        mDF.setGroupingUsed(false);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        mDF.setDecimalFormatSymbols(symbols);
    }



    public void setOnLineLayerCursorChangeListener(OnLineLayerCursorChangeListener l) {
        mOnLineLayerCursorChangeListener = l;
    }

    /**
     * Only vertical movement matters, because the reference lines are horizontal and move up and
     * down.
     */
    @Override
    public void notifyHorizontalCursorChanged(MeasureSubject subject, ViewGroup pnl, View cursor,
                                              int step) {

    }

    @Override
    public void notifyVerticalCursorChanged(MeasureSubject subject, ViewGroup pnl, View cursor,
                                            int step) {
        if (mSubject != subject) {
            mSubject = subject;
        }

        // The subject converts the cursor step into a measured value in its own units.
        double newCursorValue = subject.getValueByCursorY(step);
        TextView tv_Temp = (TextView) cursor.findViewById(R.id.measureValue);
        if (tv_Temp != null) {
            tv_Temp.setText(mDF.format(newCursorValue));
        }

        // Dragging the max line keeps the old min, so SetMaxMin also narrows the range the min
        // line may move in, and the reverse holds for the min line.
        if (cursor.getId() == R.id.rlMax) {
            SetMaxMin(subject, newCursorValue, mMinLineValue);
            if (mOnLineLayerCursorChangeListener != null) {
                mOnLineLayerCursorChangeListener.OnLineLayerCursorChanged(OnLineLayerCursorChangeListener.TYPE_MAX, newCursorValue);
            }
        } else if (cursor.getId() == R.id.rlMin) {
            SetMaxMin(subject, mMaxLineValue, newCursorValue);
            if (mOnLineLayerCursorChangeListener != null) {
                mOnLineLayerCursorChangeListener.OnLineLayerCursorChanged(OnLineLayerCursorChangeListener.TYPE_MIN, newCursorValue);
            }
        }
        // Recorded whichever line moved, so a later resize can place it again.
        mView2ValueMap.put(cursor, newCursorValue);
    }

    @Override
    public void notifyCursorPanelSizeChanged(int width, int height, int oldw, int oldh)
    {
        // The mapping between value and pixel changes with the panel size, so each line's y is
        // derived again from its stored value and its x stays the same.
        for(Map.Entry<View, Double> entry : mView2ValueMap.entrySet()) {
            View view = entry.getKey();
            int newViewY = (int) mSubject.getCursorYByValue(entry.getValue());

            mRefLineLayout.forceUpdateChildPosition(view, view.getLeft(), newViewY);
        }
    }

    /**
     * Hides the line when the value falls outside the subject's measure range and shows it
     * otherwise. For a range of 0 to 100, a value of 120 hides the line and returns false.
     */
    public boolean checkValueCanShow(MeasureSubject subject, int lineId, double value) {
        int viewId = 0;

        if (lineId == OnLineLayerCursorChangeListener.TYPE_MAX) {
            viewId = R.id.rlMax;
        } else if (lineId == OnLineLayerCursorChangeListener.TYPE_MIN) {
            viewId = R.id.rlMin;
        }

        View findView = mRefLineLayout.findViewById(viewId);

        boolean result = (value <= subject.getMaxMeasureValue()) && (value >= subject.getMinMeasureValue());

        if (findView != null) {
            if (!result) {
                findView.setVisibility(View.GONE);
            } else {
                findView.setVisibility(View.VISIBLE);
            }
        }

        return result;
    }

    /**
     * Places a line from code rather than by dragging. An unknown lineId returns before anything
     * is moved, though the cached subject may already have changed.
     */
    public void setReferenceLineValue(MeasureSubject subject, double value, int lineId, boolean isLineChangedEvent) {
        if (mSubject != subject) {
            mSubject = subject;
        }

        int viewId = 0;

        if(lineId == OnLineLayerCursorChangeListener.TYPE_MAX) {
            viewId = R.id.rlMax;
        } else if(lineId == OnLineLayerCursorChangeListener.TYPE_MIN) {
            viewId = R.id.rlMin;
        } else {
            return;
        }
        View findView = mRefLineLayout.findViewById(viewId);

        int newViewY = (int)subject.getCursorYByValue(value);

        mRefLineLayout.forceUpdateChildPosition(findView, findView.getLeft(), newViewY);

        final TextView tv_Temp = (TextView)findView.findViewById(R.id.measureValue);
        tv_Temp.setText(mDF.format(value));

        // A new layout pass is requested only when the caller marks this as a line-change event.
        if (isLineChangedEvent) {
            mRefLineLayout.requestLayout();
        }

        mView2ValueMap.put(findView, value);
    }



    public interface OnLineLayerCursorChangeListener
    {
        public static final int TYPE_MAX = 1;
        public static final int TYPE_MIN = 2;
        public void OnLineLayerCursorChanged(int lineId, double newValue);
    }

    /**
     * 参考线是否显示
     * @return
     */
    public boolean bShowReferenceLine() {
        return mRefLineLayout.isShown();
    }

    /**
     * 是否显示参考线
     * @param resetMaxMinRef true 显示并清空数值，false 隐藏
     */
    public void resetReferenceLine(boolean resetMaxMinRef) {
        if (resetMaxMinRef) {
            mRefLineLayout.setVisibility(View.VISIBLE);

            View viewMax = mRefLineLayout.findViewById(R.id.rlMax);
            tv_Max = ((TextView)viewMax.findViewById(R.id.measureValue));
            tv_Max.setText("");
            View viewMin = mRefLineLayout.findViewById(R.id.rlMin);
            tv_Min = ((TextView)viewMin.findViewById(R.id.measureValue));
            tv_Min.setText("");
        } else {
            mRefLineLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the drag bands so the lines cannot cross: the max line moves between the subject's
     * maximum and min, and the min line between max and the subject's minimum. For a range of 0 to
     * 100 with max 80 and min 20, the max line is confined to 20..100 and the min line to 0..80.
     */
    public void SetMaxMin(MeasureSubject subject, double max, double min) {
        if (mSubject != subject) {
            mSubject = subject;
        }

        mMaxLineValue = max;
        mMinLineValue = min;

        View viewMax = mRefLineLayout.findViewById(R.id.rlMax);

        // Casting to int drops the fractional part of the pixel y.
        int MaxminCursorTop = (int)subject.getCursorYByValue(subject.getMaxMeasureValue());
        int MaxminCursorBottom = (int)subject.getCursorYByValue(min);

        mRefLineLayout.setValidTopArea(viewMax, MaxminCursorTop, MaxminCursorBottom);

        View viewMin = mRefLineLayout.findViewById(R.id.rlMin);

        int MinminCursorTop = (int)subject.getCursorYByValue(max);
        int MinminCursorBottom = (int)subject.getCursorYByValue(subject.getMinMeasureValue());

        mRefLineLayout.setValidTopArea(viewMin, MinminCursorTop, MinminCursorBottom);
    }

}
