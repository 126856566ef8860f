/*
 * Each frame of the colour animator sets a two-stop gradient on the drawable. The first stop is
 * the animator's current value. The second stop is blended from the service's currentColor toward
 * a faint copy of it, by the same animated fraction.
 */
package com.abc.barra;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

/**
 * Charging animation "2": the bar's gradient runs from the animated colour to the same colour's
 * other phase, so the faded end swaps sides as the animator runs back and forth.
 */
public class GradientColorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ServicioAccesibilidad service;
    public final GradientDrawable drawable;
    public final ArgbEvaluator evaluator;

    public GradientColorListener(ServicioAccesibilidad service, GradientDrawable drawable, ArgbEvaluator evaluator)
    {
        this.service = service;
        this.drawable = drawable;
        this.evaluator = evaluator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        int start = (Integer) animation.getAnimatedValue();
        // The mask keeps the RGB and at most the 0x20 bit of alpha, so 0xFF3366CC becomes
        // 0x203366CC. At fraction 0 the end is currentColor, and at fraction 1 it is the faint
        // copy.
        int end = (Integer) this.evaluator.evaluate(animation.getAnimatedFraction(),
                this.service.currentColor, this.service.currentColor & 0x20FFFFFF);
        this.drawable.setColors(new int[]{start, end});
    }
}
