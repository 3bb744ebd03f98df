/*
 * Pulses its scale while attached: onAttachedToWindow builds and starts an endless scale
 * animation, and onDetachedFromWindow cancels it.
 */
package com.draromex.utillib.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 一缩一放跳动的图片（开始按钮）
 */
public class AnimImageView extends AppCompatImageView {
    private ObjectAnimator animator;

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on each attach, so a view added to a window again starts a fresh
        // pulse.
        animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 0.9f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 0.9f));
        // 600 ms per direction with REVERSE, so one shrink to 90% and back takes 1.2 s.
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
