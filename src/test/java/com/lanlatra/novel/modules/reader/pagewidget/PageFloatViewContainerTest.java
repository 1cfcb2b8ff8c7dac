/*
 * Checks PageFloatViewContainer under Robolectric native graphics: a child set while its
 * FloatViewDrawable can draw is parked until hide, the shown container paints its children into a
 * bitmap the drawable receives, and touches reach both the child and pageView until a drag past
 * touchSlop cancels the child.
 */
package com.lanlatra.novel.modules.reader.pagewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageFloatViewContainerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A drawable whose canDrawBitmap is switched by the test; it keeps the last bitmap it drew. */
    static class TestDrawable implements PageFloatViewContainer.FloatViewDrawable {
        boolean canDraw = true;
        Bitmap drawn;

        public boolean canDispatchTouch() {
            return true;
        }

        public boolean canDrawBitmap() {
            return canDraw;
        }

        public void drawBitmap(Canvas canvas, Bitmap bitmap) {
            drawn = bitmap;
        }
    }

    /** Records the actions it gets and takes every gesture. */
    static class RecordingView extends PageView {
        /**
         * Keeps each masked action in arrival order so tests compare exact sequences.
         */
        final List<Integer> actions = new ArrayList<>();

        RecordingView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            actions.add(event.getActionMasked());
            // Consuming DOWN makes this view the touch target, so later events of the gesture keep
            // coming.
            return true;
        }
    }

    /**
     * Sets the child, then measures and lays out at exactly width by height, so drawing and touch
     * have real bounds.
     */
    private PageFloatViewContainer laidOut(View child, int width, int height) {
        PageFloatViewContainer container = new PageFloatViewContainer(context);
        container.setChildView(child);
        container.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, width, height);
        return container;
    }

    @Test
    public void childSetWhileBitmapDrawsIsParkedUntilHide() {
        View first = new View(context);
        View second = new View(context);
        PageFloatViewContainer container = laidOut(first, 50, 30);
        TestDrawable drawable = new TestDrawable();
        container.setFloatViewDrawable(drawable);
        container.show();

        // While shown with a drawable that can draw, the swap is deferred and the first view
        // stays.
        container.setChildView(second);
        assertSame(first, container.getChildAt(0));

        // Once canDrawBitmap is false, hide installs the parked view in place of the old one, not
        // beside it.
        drawable.canDraw = false;
        container.hide();
        assertEquals(1, container.getChildCount());
        assertSame(second, container.getChildAt(0));
    }

    @Test
    public void showingContainerPaintsChildrenThroughDrawableBitmap() {
        View child = new View(context);
        // A solid colour lets one pixel prove the child was painted.
        child.setBackgroundColor(Color.RED);
        PageFloatViewContainer container = laidOut(child, 50, 30);
        TestDrawable drawable = new TestDrawable();
        container.setFloatViewDrawable(drawable);
        container.show();

        container.draw(new Canvas(Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888)));

        // The bitmap matches the 50 by 30 layout, and its centre (25, 15) shows the red child.
        assertEquals(50, drawable.drawn.getWidth());
        assertEquals(30, drawable.drawn.getHeight());
        assertEquals(Color.RED, drawable.drawn.getPixel(25, 15));
    }

    @Test
    public void takenGestureIsForwardedAndDragEndsAsCancelForChild() {
        RecordingView child = new RecordingView(context);
        RecordingView page = new RecordingView(context);
        PageFloatViewContainer container = laidOut(child, 100, 100);
        // Set on the field so the events pageView receives can be recorded.
        container.pageView = page;

        // a tap: the child gets its UP, pageView only the DOWN
        container.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10));
        container.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10));
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), child.actions);
        assertEquals(List.of(MotionEvent.ACTION_DOWN), page.actions);

        // a drag past the touch slop: the child gets CANCEL, pageView the whole gesture
        child.actions.clear();
        page.actions.clear();
        container.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10));
        // The MOVE lands touchSlop + 20 px right of DOWN, so it passes the slop whatever its
        // value.
        container.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10 + container.touchSlop + 20));
        container.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10 + container.touchSlop + 20));
        // The child gets CANCEL in place of UP once the drag is taken, while pageView gets every
        // event.
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL),
                child.actions);
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP),
                page.actions);
    }

    private static MotionEvent event(int action, float x) {
        // Fixed y and zero times keep only x varying between the events of a gesture.
        return MotionEvent.obtain(0, 0, action, x, 10, 0);
    }
}
