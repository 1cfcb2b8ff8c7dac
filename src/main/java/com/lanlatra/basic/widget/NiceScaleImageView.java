/*
 * ImageView subclass with only the three-argument constructor, so it adds no behaviour of its own.
 */
package com.lanlatra.basic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceScaleImageView extends ImageView {

    public NiceScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
