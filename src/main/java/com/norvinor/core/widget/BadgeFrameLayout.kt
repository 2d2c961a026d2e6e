/*
 * Shows a Material badge over the first child added, drawing it in that child's overlay and sizing
 * this layout so the badge has room. onViewAdded picks the anchor and keeps the badge bounds in
 * step with its layout. getOrCreateBadge creates a drawable, stores it as a view tag and attaches
 * it, while removeBadge detaches it and forgets it. The suggested minimum size adds badge space
 * around the anchor's measured size.
 */
package com.norvinor.core.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.norvinor.core.R
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.isVisible
import com.google.android.material.badge.BadgeDrawable

class BadgeFrameLayout : FrameLayout {
    private var badge: BadgeDrawable? = null
    /**
     * Only the first child ever added; later children never replace it, even if it is removed.
     */
    private var anchor: View? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    private fun hasBadge(): Boolean {
        return badge != null
    }

    /**
     * Bounds start as the anchor's drawing rect, then updateBadgeCoordinates positions the badge
     * against the anchor.
     */
    private fun updateBadgeBounds(badgeDrawable: BadgeDrawable, anchor: View) {
        val anchorRect = Rect()
        anchor.getDrawingRect(anchorRect)
        badgeDrawable.bounds = anchorRect
        badgeDrawable.updateBadgeCoordinates(anchor, null)
    }

    private fun attachBadge() {
        if (!hasBadge()) {
            return
        }
        anchor?.let { anchorView ->
            setClipChildren(false)
            setClipToPadding(false)

            badge?.let { badge ->
                updateBadgeBounds(badge, anchorView)
                anchorView.overlay.add(badge)
            }
        }
    }

    private fun getSuggestedIconHeight(): Int {
        val badge = getBadge()
        // Half the badge's minimum height is reserved above and below: anchor 48 px, badge minimum
        // 16 px and top margin 4 px give 48 + max(8, 4) + 8 = 64.
        val minBadgeHeight = badge?.let { it.minimumHeight / 2 } ?: 0
        val iconHeight = anchor?.measuredHeight ?: 0
        val anchorLayoutParams = (anchor?.layoutParams as? MarginLayoutParams)
        val iconMargin = Math.max(minBadgeHeight, anchorLayoutParams?.topMargin ?: 0)
        return iconHeight + iconMargin + minBadgeHeight
    }

    private fun getSuggestedIconWidth(): Int {
        val badge = getBadge()
        // Each side reserves at least the badge minimum width minus its horizontal offset, or the
        // anchor's side margin if that is larger.
        val minBadgeWidth = badge?.let { it.minimumWidth - it.horizontalOffset } ?: 0
        val iconWidth = anchor?.measuredWidth ?: 0
        val anchorLayoutParams = (anchor?.layoutParams as? MarginLayoutParams)
        val iconMargin = Math.max(minBadgeWidth, anchorLayoutParams?.leftMargin ?: 0)
        return iconWidth + iconMargin + Math.max(
            minBadgeWidth,
            anchorLayoutParams?.rightMargin ?: 0
        )
    }

    private fun detachBadge() {
        if (!hasBadge()) {
            return
        }
        // With no anchor nothing changes, so the badge field is kept.
        anchor?.let {
            setClipChildren(true)
            setClipToPadding(true)
            badge?.let { badgeDrawable ->
                it.overlay.remove(badgeDrawable)
            }
            badge = null
        }
    }

    private fun refreshBadgeBounds() {
        if (!hasBadge()) {
            return
        }

        anchor?.let {
            badge?.let { badge ->
                updateBadgeBounds(badge, it)
            }
        }
    }


    private fun setBadge(badge: BadgeDrawable?) {
        this.badge = badge
        attachBadge()
    }

    fun getBadge(): BadgeDrawable? {
        return badge
    }

    /**
     * Returns the current badge unless it was removed, styled with a red background and white text
     * and limited to 2 characters.
     */
    fun getBadgeWithNumber(number: Int): BadgeDrawable {
        val badge = getOrCreateBadge()
        badge.backgroundColor = getColorCompat(R.color.red_e1181e)
        badge.badgeTextColor = Color.WHITE
        badge.maxCharacterCount = 2
        badge.number = number
        return badge
    }

    //移除badge
    fun removeBadge() {
        detachBadge()
    }

    fun getOrCreateBadge(): BadgeDrawable {
        val tag = getTag(R.id.app_badge_view_tag_id)
        var oldBadgeDrawable = tag as? BadgeDrawable
        // Reuse happens only when the tag and the field hold the same drawable; after removeBadge
        // the field is null, so a fresh badge is created and replaces the stale tag.
        if (badge == oldBadgeDrawable && oldBadgeDrawable != null) {
            return oldBadgeDrawable
        }
        if (oldBadgeDrawable != null) {
            detachBadge()
        }
        oldBadgeDrawable = BadgeDrawable.create(getContext())
        setTag(R.id.app_badge_view_tag_id, oldBadgeDrawable)
        setBadge(oldBadgeDrawable)
        return oldBadgeDrawable
    }


    override fun getSuggestedMinimumHeight(): Int {
        return getSuggestedIconHeight()
    }

    override fun getSuggestedMinimumWidth(): Int {
        return getSuggestedIconWidth()
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (anchor == null) {
            anchor = child
            // The listener repositions the badge after each layout of the anchor while isVisible
            // holds for it.
            child?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (anchor.isVisible) {
                    refreshBadgeBounds()
                }
            }
        }
    }

}
