/*
 * An image view for reader pages that runs an optional no-argument callback each time its drawable
 * is replaced, after the parent class has applied the new one. The callback can be set through the
 * public field or its setter; when it is null, nothing is called.
 */
package com.lanlatra.novel.modules.reader.pagewidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.lanlatra.basic.widget.NiceScaleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 图片变化时通知监听器的阅读页图片控件
 */
public final class ReadPageImageView extends NiceScaleImageView {

    public Function0<Unit> imageDrawableChangedListener;

    /**
     * Shorter constructors chain to the three-argument one, passing null attributes and a default
     * style of 0.
     */
    public ReadPageImageView(Context context) {
        this(context, null);
    }

    public ReadPageImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadPageImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The field is read once into a local, so the null check and the call use the same value.
        Function0<Unit> listener = imageDrawableChangedListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    public final Function0<Unit> getImageDrawableChangedListener() {
        return imageDrawableChangedListener;
    }

    /**
     * Passing null turns notifications off.
     */
    public final void setImageDrawableChangedListener(Function0<Unit> imageDrawableChangedListener) {
        this.imageDrawableChangedListener = imageDrawableChangedListener;
    }
}
