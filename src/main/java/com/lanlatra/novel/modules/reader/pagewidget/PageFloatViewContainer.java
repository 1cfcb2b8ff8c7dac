/*
 * A FrameLayout that draws its children either normally or, while shown and while a
 * FloatViewDrawable reports it can draw bitmaps, into a cached bitmap that the drawable paints.
 * Touch events go to the children and, once a child accepts the down and pageView accepts it too,
 * are mirrored into pageView. If such a gesture moved past touch slop, the children receive a
 * cancel instead of the up. Child swaps requested while the drawable draws bitmaps are parked in
 * pendingChild and applied by hide. The bitmap is dropped on size change and refreshed at most
 * every 100 ms, unless the shown child changes.
 */
package com.lanlatra.novel.modules.reader.pagewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

public class PageFloatViewContainer extends FrameLayout {

    public FloatViewDrawable floatViewDrawable;

    public Bitmap cacheBitmap;

    /**
     * Set by onSizeChanged; the next bitmap-mode draw recycles the old bitmap so one of the new
     * size is created.
     */
    public boolean needsRebuild = true;

    /**
     * Set when the child changes; the next bitmap-mode draw first paints the live children
     * straight to the screen.
     */
    public boolean needsRedraw = true;

    public Canvas bitmapCanvas;

    /**
     * Time in ms of the last bitmap refresh; 0 means never and forces a refresh.
     */
    public long lastDrawTime;

    /**
     * Optional overrides; when null, the defaults treat child 0 as the float view and replace all
     * children on set.
     */
    public Function0<View> childGetter;
    public Function1<View, Unit> childSetter;

    public View pendingChild;

    /**
     * Held weakly and compared by identity to detect a different child since the last refresh.
     */
    public WeakReference<View> cachedChildRef;

    public final Function0<View> defaultChildGetter = () -> {
        return getChildCount() > 0 ? getChildAt(0) : null;
    };

    public final Function1<View, Unit> defaultChildSetter = child -> {
        removeAllViews();
        addView(child);
        return Unit.INSTANCE;
    };

    /**
     * True once pageView accepted the down of the current gesture; reset on up or cancel.
     */
    public boolean touchIntercepted = false;
    public boolean touchMoved = false;
    public float downX;
    public float downY;
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public boolean floatViewShowing = false;

    /**
     * Must be set before a child handles a down, since dispatchTouchEvent calls it without a null
     * check.
     */
    public PageView pageView;

    public PageFloatViewContainer(Context context) {
        this(context, null);
    }

    public PageFloatViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageFloatViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this, a ViewGroup with no background can be drawn through dispatchDraw alone,
        // skipping the draw override below.
        setWillNotDraw(false);
    }

    private Function0<View> getChildGetter() {
        return childGetter != null ? childGetter : defaultChildGetter;
    }

    private Function1<View, Unit> getChildSetter() {
        return childSetter != null ? childSetter : defaultChildSetter;
    }

    public boolean isShowing() {
        return floatViewShowing;
    }

    /**
     * 显示悬浮View
     */
    public boolean show() {
        // Returns true only on the hidden-to-shown transition; repeated calls do nothing and
        // return false.
        if (!floatViewShowing) {
            floatViewShowing = true;
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * 隐藏悬浮View
     */
    public void hide() {
        floatViewShowing = false;

        // The parked child is applied only once the drawable stops drawing bitmaps; otherwise it
        // stays parked and only a redraw is requested.
        if (pendingChild != null && (floatViewDrawable != null && !floatViewDrawable.canDrawBitmap())) {
            // 悬浮层不再绘制，设置暂存的子View
            getChildSetter().invoke(pendingChild);
            pendingChild = null;
        } else {
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get events only when there is no drawable, the drawable allows touch, or a
        // gesture is already mirrored, so a started gesture can finish; otherwise the whole event
        // is refused.
        if (floatViewDrawable == null || floatViewDrawable.canDispatchTouch() || touchIntercepted) {
            boolean superHandle = false;
            // A drag mirrored to pageView ends as a cancel for the children, so it is not taken as
            // a click on a child.
            if (ev.getAction() == MotionEvent.ACTION_UP && touchIntercepted && touchMoved) {
                // 撤销事件
                MotionEvent temp = MotionEvent.obtain(ev);
                temp.setAction(MotionEvent.ACTION_CANCEL);
                superHandle = super.dispatchTouchEvent(temp);
                temp.recycle();
            } else {
                superHandle = super.dispatchTouchEvent(ev);
            }

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    touchMoved = false;
                    if (superHandle) {
                        // pageView sees the down only if a child handled it, and its answer
                        // decides whether the rest of the gesture is mirrored.
                        touchIntercepted = pageView.dispatchTouchEvent(ev);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchIntercepted) {
                        pageView.dispatchTouchEvent(ev);
                        if (!touchMoved) {
                            float moveX = ev.getX();
                            float moveY = ev.getY();
                            // Example: with a slop of 24 px and a down at (100,100), a move to
                            // (110,130) gives dy 30 > 24, so touchMoved becomes true.
                            if (Math.abs(moveX - downX) > touchSlop || Math.abs(moveY - downY) > touchSlop) {
                                touchMoved = true;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (touchIntercepted && touchMoved) {
                        pageView.dispatchTouchEvent(ev);
                    }
                    touchIntercepted = false;
                    break;
                default:
                    if (touchIntercepted) {
                        pageView.dispatchTouchEvent(ev);
                    }
                    break;
            }
            // Claims the event if either the children or the mirroring took it, so the rest of the
            // gesture keeps arriving.
            return superHandle || touchIntercepted;
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        long startTime = System.currentTimeMillis();
        Log.i("PageFloatViewContainer", "startTime:" + startTime);
        if (floatViewShowing && floatViewDrawable != null && floatViewDrawable.canDrawBitmap()) {
            String remarkMsg;
            // After a child change, paints the live children once, clipped to bounds, and
            // schedules another frame. The bitmap path below still runs in this frame.
            if (needsRedraw) {
                needsRedraw = false;
                canvas.save();
                canvas.clipRect(0, 0, getWidth(), getHeight());
                super.draw(canvas);
                canvas.restore();
                invalidate();
            }

            if (needsRebuild) {
                // Clearing bitmapCanvas makes the block below allocate a bitmap at the current
                // size.
                if (this.cacheBitmap != null) {
                    this.cacheBitmap.recycle();
                    this.cacheBitmap = null;
                    this.bitmapCanvas = null;
                }
                needsRebuild = false;
            }

            // A refresh is forced when the bitmap was never drawn, there is no bitmap canvas, or
            // more than 100 ms have passed. Example: with the last refresh at 1000 ms, a draw at
            // 1050 ms reuses the bitmap unless the child changed; a draw at 1150 ms refreshes it.
            boolean drawBuffer = lastDrawTime == 0 || bitmapCanvas == null || System.currentTimeMillis() - lastDrawTime > 100;
            View floatView = null;
            if (!drawBuffer) {
                floatView = getChildGetter().invoke();
                drawBuffer = cachedChildRef == null || floatView != cachedChildRef.get();
                if (drawBuffer && floatView != null) {
                    cachedChildRef = new WeakReference<>(floatView);
                }
            }

            // Here the child is fetched only to remember its identity for the next check.
            if (drawBuffer && floatView == null) {
                floatView = getChildGetter().invoke();
                if (floatView != null) {
                    cachedChildRef = new WeakReference<>(floatView);
                }
            }

            if (drawBuffer) {
                if (cacheBitmap != null) {
                    // Clears old pixels, because drawing onto transparent areas would otherwise
                    // leave the previous frame visible.
                    cacheBitmap.eraseColor(Color.TRANSPARENT);
                }
                if (bitmapCanvas == null) {
                    // The view must have a nonzero width and height here, since createBitmap
                    // rejects zero dimensions.
                    this.cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    this.bitmapCanvas = new Canvas(cacheBitmap);
                }
                // Renders this container and its children into the bitmap instead of the screen;
                // the drawable decides how the bitmap reaches the screen canvas.
                super.draw(bitmapCanvas);
                floatViewDrawable.drawBitmap(canvas, cacheBitmap);
                lastDrawTime = System.currentTimeMillis();
                remarkMsg = "draw bitmap";
            } else if (this.cacheBitmap != null) {
                floatViewDrawable.drawBitmap(canvas, cacheBitmap);
                remarkMsg = "draw bitmap";
            } else {
                remarkMsg = "draw bitmap";
            }
            Log.i("PageFloatViewContainer", remarkMsg);
        } else if (floatViewDrawable == null || floatViewDrawable.canDispatchTouch()) {
            super.draw(canvas);
            if (needsRedraw) {
                needsRedraw = false;
            }
            Log.i("PageFloatViewContainer", "draw origin");
        } else {
            Log.i("PageFloatViewContainer", "not draw");
        }
        long endTime = System.currentTimeMillis();
        Log.i("PageFloatViewContainer", "endTime:" + endTime);
        // 1000/60 is integer division, giving 16, so any draw longer than 16 ms is logged as an
        // error.
        if (endTime - startTime > 1000 / 60) {
            Log.e("PageFloatViewContainer", "off:" + (endTime - startTime));
        }
    }

    @Override
    public void invalidate() {
        // Once a drawable exists and cannot draw bitmaps, every redraw request is dropped,
        // including those from show, hide and draw.
        if (floatViewDrawable == null || floatViewDrawable.canDrawBitmap()) {
            super.invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        needsRebuild = true;
    }

    public void setChildGetter(Function0<View> getter) {
        this.childGetter = getter;
    }

    public void setChildSetter(Function1<View, Unit> setter) {
        this.childSetter = setter;
    }

    public void setChildView(View view) {
        // Identity comparison: setting the child that is already shown does nothing.
        if (getChildGetter().invoke() != view) {
            needsRedraw = true;
            // While bitmaps are drawn, the child is parked rather than swapped; hide applies it.
            if (floatViewDrawable != null && floatViewDrawable.canDrawBitmap()) {
                // 悬浮布局在显示，暂存子View，隐藏时再设置
                pendingChild = view;
            } else {
                pendingChild = null;
                getChildSetter().invoke(view);
            }
        }
    }

    /**
     * 设置悬浮窗口
     */
    public void setFloatViewDrawable(FloatViewDrawable drawable) {
        this.floatViewDrawable = drawable;
    }

    /**
     * 悬浮View
     */
    public interface FloatViewDrawable {

        /**
         * 是否能分发事件
         */
        boolean canDispatchTouch();

        /**
         * 是否能够绘制
         */
        boolean canDrawBitmap();

        /**
         * 绘制
         */
        void drawBitmap(Canvas canvas, Bitmap bitmap);
    }
}
