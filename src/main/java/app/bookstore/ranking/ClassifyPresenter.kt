/*
 * Drives a ranking screen made of a menu list, a grid of category tags and a paged book list, and
 * switches which of the two status-wrapped panels is visible. initView wires adapters, decorations
 * and listeners on the owning fragment's views. It must run before the other methods, because it
 * sets the lateinit status layouts. Retry, pull-to-refresh and load-more all go through
 * loadBookList, which asks owner.mPresenter for a page. The answer comes back through
 * onBookListLoaded, which reads the shared refreshing and page fields to decide whether to
 * replace, append or report a failure. A private item decoration paints the highlight behind the
 * selected menu entry, slides it between entries and follows skin changes.
 */
package app.bookstore.ranking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.basic.mvp.BasePresenter
import app.basic.util.JsonUtils
import app.basic.util.SelectableAdapter
import app.basic.util.ToastUtils
import app.basic.util.ViewUtils
import app.basic.util.dp2px
import app.bookstore.contract.BookStoreView
import app.bookstore.widget.GridSpacingDecoration
import app.resource.ColorResources
import app.resource.StringResources
import app.skin.OnSkinChangedListener
import app.skin.Skin
import app.skin.SkinLifecycle
import app.skin.SkinManager

import com.google.gson.reflect.TypeToken
import com.lanlatra.basic.widget.StatusLayout
import com.lanlatra.novel.modules.bookstore.bean.BookStoreClassifyMenu
import com.lanlatra.novel.modules.bookstore.bean.CategoryTag
import com.lanlatra.novel.sharebean.SimpleNovelBean

class ClassifyPresenter(fragment: ClassifyFragment, private val classifyId: Int?, private val rankType: Int) :
    BasePresenter<ClassifyFragment>(fragment),
    BookStoreView {

    /**
     * Both status layouts are set only in initView; this one wraps the category grid and the other
     * wraps the swipe-refresh layout holding the book list.
     */
    private lateinit var mSlCategoryTag: StatusLayout
    private lateinit var mSlBookList: StatusLayout
    /**
     * True while the pending request came from pull-to-refresh; loadBookList sets it and
     * onBookListLoaded reads it to choose replace over append.
     */
    private var refreshing = false
    /**
     * Next page for a normal load: reset to 1 on a full reload and advanced only when a page
     * arrives.
     */
    private var page = 1

    override fun initView() {
        owner.run {
            // When rankType is 2, the menu width is set to 2 pixels, the rank menu resource is
            // loaded and the grid gets three columns; otherwise the order resource and two columns
            // are used.
            if (rankType == 2) {
                mRvClassifyMenu.layoutParams.width = 2
            }

            // Registering with SkinLifecycle for this fragment is what lets the decoration's
            // onSkinChanged be called.
            mRvClassifyMenu.addItemDecoration(SkinHighlightDecoration(mRvClassifyMenu).apply {
                SkinLifecycle.register(this@run, this, false)
            })
            mRvClassifyMenu.adapter = mClassifyMenuAdapter
            // Menu entries are parsed from a JSON string resource; the TypeToken keeps the generic
            // list type so Gson builds BookStoreClassifyMenu items.
            mClassifyMenuAdapter.replaceData(JsonUtils.fromJsonRes(this@ClassifyPresenter, if (rankType != 2) {
            StringResources.bookstore_ranking_order
        } else {
            StringResources.bookstore_ranking_rank
        }, object : TypeToken<List<BookStoreClassifyMenu>>() {}.type))

            mRvClassifyAllList.adapter = mClassifyAllAdapter
            mRvClassifyAllList.addItemDecoration(GridSpacingDecoration(if (rankType != 2) {
            2
        } else 3, 50, 25))
            if (rankType == 2) {
                (mRvClassifyAllList.layoutManager as? GridLayoutManager)?.spanCount = 3
            }
            // Retry on the category panel reopens it, which fetches the tags again only while the
            // grid is still empty.
            mSlCategoryTag = StatusLayout.createDefaultStatusLayout(mRvClassifyAllList).apply {
                setRetryOnClickListener { showCategoryView() }
            }
            mSrlBook.setColorSchemeResources(
                ColorResources.colorMainForeground,
                ColorResources.colorMainForegroundDark
            )
            // A swipe neither clears the list nor resets page, so the current books stay visible
            // while page 1 reloads.
            mSrlBook.setOnRefreshListener { loadBookList(false, true) }
            mSlBookList = StatusLayout.createDefaultStatusLayout(mSrlBook).apply {
                // Retry is a full reload: page goes back to 1 and the list is cleared.
                setRetryOnClickListener { loadBookList(true) }
            }
            mRvBookList.adapter = mBookListAdapter
            mBookListAdapter.apply {
                getLoadMoreModule().attachRefreshLayout(mSrlBook)
                setOnLoadMoreListener { loadBookList(false, false) }
            }
        }
    }

    /**
     * Tags are requested only when the adapter holds none, so coming back to this panel reuses the
     * tags already loaded.
     */
    fun showCategoryView() {
        owner.run {
            mSlCategoryTag.visibility = View.VISIBLE
            mSlCategoryTag.showContent()
            mSlBookList.visibility = View.GONE
            if (mClassifyAllAdapter.isEmpty()) {
                mPresenter.getCategoryTags(classifyId)
            }
        }
    }

    /**
     * refresh clears and restarts from page 1, and refreshing marks a swipe. First open calls
     * (true), load-more calls (false, false) with the stored page, and a swipe calls (false,
     * true), which sends page 1 but keeps the list.
     */
    fun loadBookList(refresh: Boolean, refreshing: Boolean = false) {
        owner.apply {
            this@ClassifyPresenter.refreshing = refreshing
            // A normal load stops any swipe spinner, while a swipe resets the load-more footer
            // instead.
            if (!refreshing) {
                mSrlBook.isRefreshing = false
            } else mBookListAdapter.getLoadMoreModule().reset()
            mSlCategoryTag.visibility = View.GONE
            mSlBookList.visibility = View.VISIBLE
            if (refresh) {
                this@ClassifyPresenter.page = 1
                mBookListAdapter.clear()
                mSrlBook.isEnabled = true
                mBookListAdapter.getLoadMoreModule().reset()
            }
            // The full-screen loading view appears only on an empty list, so appends and swipes
            // keep the books on screen.
            if (mBookListAdapter.isEmpty()) {
                mSlBookList.showLoading()
            }
            // a pull-to-refresh always reloads the first page
            val page = if (this@ClassifyPresenter.refreshing) 1 else this@ClassifyPresenter.page
            // A null classifyId falls back to 1, and having no selected menu item sends an empty
            // value. Each request asks for 20 items, the same size onBookListLoaded compares
            // against.
            mPresenter.getBookList(
                classifyId ?: 1,
                mClassifyMenuAdapter.getSelectedItem()?.getValue() ?: "",
                page,
                20
            )
        }
    }

    override fun showCategoryTags(tags: List<CategoryTag>) {
        owner.mClassifyAllAdapter.replaceData(tags)
    }

    /**
     * append true means the load succeeded and list is non-null; false means it failed. After a
     * swipe, page becomes 2 because page 1 has just been shown.
     */
    override fun onBookListLoaded(list: List<SimpleNovelBean>?, append: Boolean) {
        owner.run {
            if (append) {
                if (this@ClassifyPresenter.refreshing) {
                    mSrlBook.isRefreshing = false
                    this@ClassifyPresenter.page = 2
                    mSlBookList.showContent()
                    mBookListAdapter.replaceData(list!!)
                } else {
                    this@ClassifyPresenter.page++
                    mSlBookList.showContent()
                    mBookListAdapter.addData(list!!)
                }

                // A short page ends load-more: 13 items (below 20) calls loadMoreEnd, while a full
                // 20 leaves loading open.
                if (list.isEmpty() || list.size < 20) {
                    mBookListAdapter.getLoadMoreModule().loadMoreEnd()
                } else {
                    mBookListAdapter.getLoadMoreModule().loadMoreComplete()
                }
                // Checked after merging, so an empty first page shows the empty state rather than
                // a blank list.
                if (mBookListAdapter.isEmpty()) {
                    mSlBookList.showEmpty()
                }
            } else if (mBookListAdapter.isEmpty()) {
                mSlBookList.showError()
            } else if (this@ClassifyPresenter.refreshing) {
                mSrlBook.isRefreshing = false
                ToastUtils.show(owner, "刷新失败")
            } else mBookListAdapter.getLoadMoreModule().loadMoreFail()
        }
    }

    /**
     * These three callbacks touch only the category panel, never the book list.
     */
    override fun showError(e: Throwable?, args: Any?) {
        mSlCategoryTag.showError()
    }

    override fun showContent(args: Any?) {
        mSlCategoryTag.showContent()
    }

    override fun showLoading(args: Any?) {
        mSlCategoryTag.showLoading()
    }

    // Draws a highlight behind the selected menu item and slides it to a newly selected item.
    private class SkinHighlightDecoration(private val recyclerView: RecyclerView) :
        RecyclerView.ItemDecoration(), OnSkinChangedListener {
        /**
         * Created on the first draw that has a selection; drawHighlight relies on it being set by
         * then.
         */
        private var paint: Paint? = null

        private var accentColor = 0
        private var backgroundColor = 0

        private var animator: ValueAnimator? = null
        private var animating = false

        private val highlightRect = Rect()
        /**
         * lastPosition is where the highlight rests, with -1 meaning not yet drawn or cleared
         * after detaching. targetPosition is where a running slide is heading.
         */
        private var lastPosition = -1
        private var targetPosition = -1

        override fun onDraw(c: Canvas, rv: RecyclerView, state: RecyclerView.State) {
            // Nothing is drawn unless the adapter is a SelectableAdapter with a selection.
            val position = (rv.adapter as? SelectableAdapter)?.getSelectedPosition() ?: -1
            if (position == -1) {
                return
            }
            // The paint and colours are created on the first draw.
            if (paint == null) {
                paint = Paint()
                SkinManager.getInstance().run {
                    // The accent comes from the current skin and the background is fixed white;
                    // later skin changes update only the accent.
                    accentColor = currentSkin.getColor(1)
                    backgroundColor = Color.WHITE
                }
            }
            val lm = rv.layoutManager as LinearLayoutManager
            // A slide happens only when the selection changed and the list cannot scroll either
            // way. Otherwise the highlight is drawn at the selected view and lastPosition jumps
            // there.
            if (lastPosition != -1 && lastPosition != position && !rv.canScrollVertically(1) && !rv.canScrollVertically(
                    -1
                )
            ) {
                val lastRect = lm.run {
                    findViewByPosition(lastPosition)?.let { ViewUtils.getRect(it) }
                }
                val selectRect =
                    lm.findViewByPosition(position)?.let { ViewUtils.getRect(it) }
                // With neither view laid out, nothing is drawn and lastPosition stays unchanged,
                // so a later draw tries again.
                if (lastRect == null && selectRect == null) {
                    return
                }
                if (lastRect != null && selectRect != null) {
                    // When retargeting mid-slide, the listeners are removed before cancel so the
                    // old end handler cannot set lastPosition to the previous target. The new
                    // slide then starts from the highlight's current spot.
                    if (animating) {
                        if (targetPosition != position) {
                            animator?.run { removeAllListeners(); cancel() }
                            animateHighlight(rv, selectRect, highlightRect, position)
                        }
                    } else {
                        animateHighlight(rv, selectRect, lastRect, position)
                    }
                    drawHighlight(c, highlightRect, rv.context)
                } else if (selectRect != null) {
                    drawHighlight(c, selectRect, rv.context)
                }
            } else {
                lm.findViewByPosition(position)?.let {
                    drawHighlight(c, ViewUtils.getRect(it), rv.context)
                }
                lastPosition = position
            }
        }

        /**
         * Moves highlightRect vertically over 100 ms, keeping fromRect's left, right and height.
         * For example, from top 0 to top 240 the distance is 240, so halfway the top is 120.
         */
        private fun animateHighlight(
            rv: RecyclerView,
            toRect: Rect,
            fromRect: Rect,
            targetPos: Int
        ) {
            val distance = toRect.top - fromRect.top
            targetPosition = targetPos
            animating = true
            // Copied because fromRect can be highlightRect itself, which the update listener keeps
            // moving.
            val startRect = Rect(fromRect)
            highlightRect.set(startRect)
            animator = ObjectAnimator.ofInt(0, distance).apply {
                addUpdateListener { animation ->
                    val thisDistance = animation.animatedValue as Int
                    highlightRect.top = startRect.top + thisDistance
                    highlightRect.bottom = startRect.bottom + thisDistance
                    // If the list has left the window, the slide stops and lastPosition is cleared
                    // instead of redrawing.
                    if (rv.isAttachedToWindow) {
                        rv.invalidate()
                    } else {
                        animating = false
                        lastPosition = -1
                        animator?.cancel()
                        animator = null
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        lastPosition = targetPos
                        animator = null
                        animating = false
                        // Snaps to the exact target rect so that later draws line up with the
                        // item.
                        highlightRect.set(toRect)
                        rv.invalidate()
                    }
                })
                duration = 100
            }
            animator?.start()
        }

        /**
         * Fills the item rect with the background colour, then draws a 2dp accent bar inset 9dp
         * from the left and 17dp from the top and bottom.
         */
        private fun drawHighlight(c: Canvas, rect: Rect, context: Context) {
            val paint = paint!!
            paint.color = backgroundColor
            c.drawRect(rect, paint)

            paint.color = accentColor
            val marginVertical = context.dp2px(17f)
            val left = rect.left + context.dp2px(9f)
            val right = left + context.dp2px(2f)
            c.drawRect(left, rect.top + marginVertical, right, rect.bottom - marginVertical, paint)
        }

        /**
         * Only the accent follows the new skin; invalidating makes the highlight redraw with it.
         */
        override fun onSkinChanged(skin: Skin) {
            accentColor = skin.findSkinColor(1).getColor()
            recyclerView.invalidate()
        }
    }
}
