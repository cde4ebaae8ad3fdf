/*
 * Pager title that blends colour through its superclass while scaling between mMinScale and full
 * size as its page enters or leaves. On selection it switches to the selected or normal colour
 * and, if boldChange is set, toggles bold.
 */
package com.quarazo.sbh.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MyClipPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Smallest scale, used when the page is fully away; setMinScale affects the next enter or
     * leave callback.
     */
    private float mMinScale = 0.75f;
    protected boolean boldChange = false;

    public MyClipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Scale grows linearly from mMinScale to 1; with 0.75 and enterPercent 0.5 it is 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {  // 选中
        // Colour is set directly without calling the superclass, and boldface only changes when
        // boldChange is true.
        setTextColor(mSelectedColor);
        if (boldChange){
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {  // 未选中
        setTextColor(mNormalColor);
        if (boldChange){
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0.5 with 0.75 gives 0.875, and 1 gives 0.75.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public void setBoldChange(boolean boldChange) {
        this.boldChange = boldChange;
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }



    }
