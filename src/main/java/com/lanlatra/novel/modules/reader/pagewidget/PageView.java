/*
 * Empty View for reader pages; the one-argument constructor delegates with null attributes for
 * creation from code.
 */
package com.lanlatra.novel.modules.reader.pagewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 阅读翻页控件，PageFloatViewContainer 把触摸事件转发给它
 */
public class PageView extends View {

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
