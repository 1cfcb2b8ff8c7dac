/*
 * Shows a floating card for the last read book inside a given parent and fades it away again.
 * tryAttach passes the enable gate in FloatViewStore, loads the book and hands it to
 * ShowBookCallback, which calls showFloatView only for a non-null book and an attached parent.
 * showFloatView reuses or inflates the card, fills in cover, name and chapter, and sends the book
 * to the "/reader/detail" path on clicks. It then fades the card in over 250 ms and schedules an
 * automatic fade-out. tryDetach, cancelDetach and fadeOut coordinate through the weak references
 * in FloatViewStore.
 */
package app.reader.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource.ids.LayoutIds;
import app.resource.ids.StringIds;
import app.resource.ids.ViewIds;

import base.image.ImageRequest;
import base.util.ImageUtils;
import base.util.ViewUtils;

import com.lanlatra.novel.sharebean.LastReadBook;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LastReadFloatView {
    public static final FloatViewControl Companion = new FloatViewControl();

    public static final class FloatViewControl {
        public FloatViewControl() {
        }

        /**
         * Any pending delayed detach is cancelled first, so repeated calls leave at most one
         * DetachRunner queued. With delayed true the fade starts after 1500 ms, otherwise at once.
         * The call does nothing when no card view is alive.
         */
        public final void tryDetach(boolean delayed) {
            Log.i(FloatViewStore.getTag(), "tryDetach");
            View view = FloatViewStore.getFloatViewRef() == null ? null : FloatViewStore.getFloatViewRef().get();
            if (view == null) {
                return;
            }
            cancelDetach();
            if (delayed) {
                Runnable detachRunner = new DetachRunner(view);
                // Only a weak reference is kept; cancelDetach reads it back to remove exactly this
                // runnable from the view.
                FloatViewStore.setDetachRunnableRef(new WeakReference<>(detachRunner));
                view.postDelayed(detachRunner, 1500L);
            } else {
                fadeOut(view);
            }
        }

        public final void fadeOut(final View view) {
            // Resetting alpha to 1 makes the 250 ms fade always start from fully opaque, even when
            // the fade-in is still running.
            view.setAlpha(1f);
            view.animate()
                    .alpha(0f)
                    .setDuration(250L)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Both store references are cleared before removal, so the next
                            // showFloatView inflates a fresh view and cancelDetach finds no
                            // runnable.
                            FloatViewStore.setFloatViewRef(null);
                            FloatViewStore.setDetachRunnableRef(null);
                            ViewUtils.removeFromParent(view);
                        }
                    })
                    .start();
        }

        public final void cancelDetach() {
            Log.i(FloatViewStore.getTag(), "cancelDetach");
            WeakReference<Runnable> ref = FloatViewStore.getDetachRunnableRef();
            Runnable runnable = ref == null ? null : ref.get();
            // Only the runnable recorded in the store is removed. The AutoDetachRunnable posted by
            // showFloatView is not tracked there and stays queued. The reference is cleared even
            // when the view is already gone.
            if (runnable != null) {
                View view = FloatViewStore.getFloatViewRef() == null ? null : FloatViewStore.getFloatViewRef().get();
                if (view != null) {
                    view.removeCallbacks(runnable);
                }
                FloatViewStore.setDetachRunnableRef(null);
            }
        }

        public final void tryAttach(ViewGroup parent) {
            if (!FloatViewStore.isEnabled()) {
                return;
            }
            // The gate is cleared before the book is loaded, so a second call made during or after
            // loading returns at once.
            FloatViewStore.setEnabled(false);

            final Context ctx = parent.getContext();
            Function1<LastReadBook, Unit> callback = new ShowBookCallback(parent);
            FloatViewStore.loadLastReadBook(ctx, callback);
        }

        public final void showFloatView(final ViewGroup parent, final LastReadBook book) {
            final Context ctx = parent.getContext();
            View rootView = FloatViewStore.getFloatViewRef() == null ? null : FloatViewStore.getFloatViewRef().get();
            if (rootView == null) {
                rootView = LayoutInflater.from(ctx)
                        .inflate(LayoutIds.layout_last_read_book_float_view, parent, false);
                FloatViewStore.setFloatViewRef(new WeakReference<>(rootView));
            }
            // A reused card held by another parent is detached from it first, since a view can
            // have only one parent. A card already in this parent is left in place.
            if (rootView.getParent() != parent) {
                ViewUtils.removeFromParent(rootView);
                parent.addView(rootView);
            }
            {
                ImageView coverView = (ImageView) rootView.findViewById(ViewIds.iv_cover);
                ImageUtils.loadImage(coverView, book.getBookBean().getCover(),
                        new CoverLoadCallback(ctx));
                TextView nameView = (TextView) rootView.findViewById(ViewIds.tv_name);
                nameView.setText(book.getBookBean().getName());
                // -1 is treated like 0, and one is added for display: position -1 and position 0
                // both show 1, and position 4 shows 5.
                int chapterStart = book.getChapterPos() == -1 ? 0 : book.getChapterPos();
                TextView lastReadChapterView = (TextView) rootView.findViewById(ViewIds.tv_last_read_chapter);
                lastReadChapterView.setText(ctx.getString(StringIds.read_last_book_chapter, chapterStart + 1));
                View spvClose = rootView.findViewById(ViewIds.spv_close);
                spvClose.setOnClickListener(CloseClickListener.INSTANCE);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        e.a.a.a.d.a router = e.a.a.a.e.a.b().a("/reader/detail");
                        router.a("book_id", book.getBookBean().getId());
                        router.a("coll_book", book.getBookBean());
                        // Chapter values are added only when at least one of them differs from -1.
                        // With position -1 and id 7, both are still passed, including the -1
                        // position.
                        if (book.getChapterPos() != -1 || book.getChapterId() != -1) {
                            router.a("book_chapter_id",
                                    book.getChapterId());
                            router.a("book_chapter_pos",
                                    book.getChapterPos());
                        }
                        router.a(ctx);
                    }
                };
                View continueReadView = rootView.findViewById(ViewIds.tv_continue_read);
                continueReadView.setOnClickListener(onClickListener);
                rootView.setOnClickListener(onClickListener);
                rootView.setAlpha(0f);
                rootView.animate()
                        .alpha(1f).setDuration(250L).start();
                // Schedules an immediate fade-out 5250 ms after the card is shown. The same
                // singleton runnable is posted each time this method runs.
                rootView.postDelayed(AutoDetachRunnable.INSTANCE, 5250L);
            }
        }

        private static final class CloseClickListener implements View.OnClickListener {
            static final CloseClickListener INSTANCE = new CloseClickListener();

            CloseClickListener() {
            }

            @Override
            public final void onClick(View it) {
                LastReadFloatView.Companion.tryDetach(false);
            }
        }

        private static final class AutoDetachRunnable implements Runnable {
            static final AutoDetachRunnable INSTANCE = new AutoDetachRunnable();

            AutoDetachRunnable() {
            }

            @Override
            public final void run() {
                LastReadFloatView.Companion.tryDetach(false);
            }
        }

        private final class DetachRunner implements Runnable {
            private final View view;

            public DetachRunner(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                FloatViewControl.this.fadeOut(view);
            }
        }

        private final class ShowBookCallback extends Lambda<Unit> implements Function1<LastReadBook, Unit> {
            private final ViewGroup parent;

            public ShowBookCallback(ViewGroup parent) {
                super(1);
                this.parent = parent;
            }

            @Override
            public Unit invoke(LastReadBook book) {
                showIfAttached(book);
                return Unit.INSTANCE;
            }

            public final void showIfAttached(LastReadBook b) {
                // Nothing is shown when no book was found, or when the parent has left the window
                // by the time the callback runs, which can happen if the service answers later.
                if (b != null && parent.isAttachedToWindow()) {
                    // Any Throwable from building the card is caught and dropped, so a failure
                    // here only means no card appears.
                    try {
                        FloatViewControl.this.showFloatView(parent, b);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        private static final class CoverLoadCallback extends Lambda<ImageRequest<?>> implements Function1<ImageRequest<android.graphics.drawable.Drawable>, ImageRequest<?>> {
            private final Context ctx;

            public CoverLoadCallback(Context ctx) {
                super(1);
                this.ctx = ctx;
            }

            @Override
            public ImageRequest<?> invoke(ImageRequest<android.graphics.drawable.Drawable> receiver) {
                // Applies the cover-specific options to the image request made for the cover view.
                return ImageUtils.applyCoverOptions(receiver, ctx);
            }
        }

    }

}
