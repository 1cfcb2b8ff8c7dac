/*
 * Holds the shared state of the last-read-book floating card and supplies the book it shows. The
 * enable flag and the weak references to the card view and its pending detach runnable are static
 * fields that LastReadFloatView reads and writes. fetchLastReadBook asks LastReadBookService for a
 * book and falls back to the one stored in MMKV under "last_read_book", so every caller gets a
 * book or null through one callback.
 */
package app.reader.ui;

import android.content.Context;
import android.view.View;

import base.service.ServiceLocator;

import bridge.reader.LastReadBookService;

import com.lanlatra.novel.sharebean.LastReadBook;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FloatViewStore {
    /**
     * Gate checked by tryAttach. It starts true and is cleared on the first attach attempt, so the
     * card is requested only once until setEnabled(true) is called.
     */
    public static boolean enabled = true;
    public static WeakReference<Runnable> detachRunnableRef;
    public static final String TAG = "LastReadBookFloatView";
    /**
     * Weak references, so the store keeps neither the card view nor its delayed detach task alive.
     * fadeOut clears both when its animation ends.
     */
    public static WeakReference<View> floatViewRef;

    public static final void fetchLastReadBook(Context context, final Function1<? super LastReadBook, Unit> callback) {
        LastReadBookService service = (LastReadBookService) ServiceLocator.getService(LastReadBookService.class, null, 2, null);
        // falls back to the locally stored book when the service delivers none
        final class StoredBookFallback extends Lambda<Unit> implements Function1<LastReadBook, Unit> {
            StoredBookFallback() {
                super(1);
            }

            @Override
            public Unit invoke(LastReadBook book) {
                if (book == null) {
                    callback.invoke(getLastReadBook());
                } else {
                    callback.invoke(book);
                }
                return Unit.INSTANCE;
            }
        }
        // The stored book is delivered right here when there is no service or queryLastReadBook
        // returns false. When it returns true, the service is left to call StoredBookFallback,
        // which also swaps a null result for the stored book.
        if (service == null || !service.queryLastReadBook(context, new StoredBookFallback())) {
            callback.invoke(getLastReadBook());
        }
    }

    public static final LastReadBook getLastReadBook() {
        return loadStoredBook();
    }

    public static final LastReadBook loadStoredBook() {
        LastReadBook lastReadBook = MMKV.defaultMMKV().decodeParcelable("last_read_book",
                LastReadBook.class);
        // A decoded book that fails isValid is treated like a missing one, so callers get null
        // rather than an invalid book.
        if (lastReadBook != null && lastReadBook.isValid()) {
            return lastReadBook;
        }
        return null;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final void setEnabled(boolean enabled) {
        FloatViewStore.enabled = enabled;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final WeakReference<View> getFloatViewRef() {
        return floatViewRef;
    }

    public static final void setFloatViewRef(WeakReference ref) {
        floatViewRef = ref;
    }

    public static final WeakReference<Runnable> getDetachRunnableRef() {
        return detachRunnableRef;
    }

    public static final void setDetachRunnableRef(WeakReference ref) {
        detachRunnableRef = ref;
    }

    public static final void loadLastReadBook(Context context, Function1 callback) {
        fetchLastReadBook(context, callback);
    }
}
