/*
 * Builds a StateListDrawable from drawables set on a chained Builder, one per view state. build
 * adds a single-state entry for each non-null drawable in a fixed order, then adds the default
 * under an empty state set. A StateListDrawable shows the first entry whose states all match, so
 * the order in build decides which drawable wins when several states hold at once.
 */
package com.norvinor.market.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class SelectorDrawable extends StateListDrawable {

    public static final class Builder {
        private Drawable defaultDrawable;
        private Drawable pressedDrawable;
        private Drawable focusedDrawable;
        private Drawable checkedDrawable;
        private Drawable enabledDrawable;
        private Drawable selectedDrawable;
        private Drawable hoveredDrawable;

        public Builder() {
        }

        public Builder setDefaultDrawable(Drawable defaultDrawable) {
            this.defaultDrawable = defaultDrawable;
            return this;
        }

        public Builder setPressedDrawable(Drawable pressedDrawable) {
            this.pressedDrawable = pressedDrawable;
            return this;
        }

        public Builder setFocusedDrawable(Drawable focusedDrawable) {
            this.focusedDrawable = focusedDrawable;
            return this;
        }

        /**
         * For example, a view that is both pressed and focused shows pressedDrawable, because the
         * pressed entry is added first.
         */
        public SelectorDrawable build() {
            SelectorDrawable selectorDrawable = new SelectorDrawable();
            // 按状态优先级依次添加，默认状态最后添加
            if (pressedDrawable != null) {
                selectorDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            }
            if (focusedDrawable != null) {
                selectorDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
            }
            if (checkedDrawable != null) {
                selectorDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
            }
            if (enabledDrawable != null) {
                selectorDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
            }
            if (selectedDrawable != null) {
                selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            }
            if (hoveredDrawable != null) {
                selectorDrawable.addState(new int[]{android.R.attr.state_hovered}, hoveredDrawable);
            }
            // An empty state array matches every state, so it must stay last; added earlier, it
            // would hide every entry after it. Without a default, a view in none of the listed
            // states draws nothing.
            if (null != defaultDrawable) {
                selectorDrawable.addState(new int[]{}, defaultDrawable);
            }
            return selectorDrawable;
        }
    }
}
