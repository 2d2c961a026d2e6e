/*
 * Static factories, exposed to Java through @JvmStatic, that build DividerLine decorations and
 * linear or grid layout managers for RecyclerView lists. Most methods only forward to
 * createVerticalDividerWithMargin or createLinearLayoutManager with fixed arguments. Changing
 * either of those shared builders therefore changes every alias that calls it.
 */
package com.norvinor.market.bt.htmlattr.recycleViewAttr

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvinor.gamebox.R
import com.norvinor.market.ui.widget.DividerLine

class LayoutFactory {
    companion object {
        /**
         * Passes needMargin through unchanged, unlike createVerticalDivider.
         */
        @JvmStatic
        fun createHorizontalDivider(dividerSize: Int, dividerColor: Int, needMargin:Boolean):DividerLine{
            return DividerLine(DividerLine.LineDrawMode.HORIZONTAL,dividerSize,dividerColor,needMargin)
        }

        /**
         * needMargin is fixed to true here; use createVerticalDividerWithMargin when margins must
         * be turned off.
         */
        @JvmStatic
        fun createVerticalDivider(dividerSize: Int, dividerColor: Int):DividerLine{
            return DividerLine(DividerLine.LineDrawMode.VERTICAL,dividerSize,dividerColor, true)
        }

        /**
         * BOTH mode draws in both directions with the same size and color.
         */
        @JvmStatic
        fun createBothDivider(dividerSize: Int, dividerColor: Int, needMargin:Boolean):DividerLine{
            return DividerLine(DividerLine.LineDrawMode.BOTH,dividerSize,dividerColor,needMargin)
        }

        @JvmStatic
        fun createVerticalDividerWithMargin(
            dividerSize: Int,
            dividerColor: Int,
            needMargin:Boolean
        ):DividerLine{
            return DividerLine(DividerLine.LineDrawMode.VERTICAL, dividerSize, dividerColor, needMargin)
        }

        /** Names some bindings use for the divider of a vertical list. */
        @JvmStatic
        fun createLineManager(dividerSize: Int, dividerColor: Int, needMargin: Boolean): DividerLine =
            createVerticalDividerWithMargin(dividerSize, dividerColor, needMargin)

        /**
         * Gives the same DividerLine as createLineManager for the same arguments. Each call builds
         * a new instance.
         */
        @JvmStatic
        fun itemDecoration(dividerSize: Int, dividerColor: Int, needMargin: Boolean): DividerLine =
            createVerticalDividerWithMargin(dividerSize, dividerColor, needMargin)

        /**
         * orientationHelper must be RecyclerView.HORIZONTAL or RecyclerView.VERTICAL, and it is
         * passed unchecked to LinearLayoutManager. When reverselayout is true, items are laid out
         * from the end.
         */
        @JvmStatic
        fun createLinearLayoutManager(context: Context,orientationHelper: Int,reverselayout:Boolean):LinearLayoutManager{
            return LinearLayoutManager(context,orientationHelper,reverselayout)
        }

        /**
         * For example, createHorizontalLayoutManager(ctx) becomes LinearLayoutManager(ctx,
         * HORIZONTAL, false), so items run left to right and are not reversed.
         */
        @JvmStatic
        fun createHorizontalLayoutManager(context: Context):LinearLayoutManager{
            return createLinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        }

        @JvmStatic
        fun createVerticalLayoutManager(context: Context):LinearLayoutManager{
            return createLinearLayoutManager(context,RecyclerView.VERTICAL,false)
        }

        /** Names some bindings use for the vertical list layout manager. */
        @JvmStatic
        fun createLayoutManager(context: Context): LinearLayoutManager = createVerticalLayoutManager(context)

        /**
         * create and layoutManager are further aliases of createVerticalLayoutManager, with a
         * top-to-bottom order that is not reversed.
         */
        @JvmStatic
        fun create(context: Context): LinearLayoutManager = createVerticalLayoutManager(context)

        @JvmStatic
        fun layoutManager(context: Context): LinearLayoutManager = createVerticalLayoutManager(context)

        @JvmStatic
        fun createLinearLayoutManagerWithOrientation(context: Context,orientationHelper: Int):LinearLayoutManager{
            return createLinearLayoutManager(context, orientationHelper, false)
        }

        /**
         * spanCount is passed straight through, so a value of 3 gives three columns in a vertical
         * grid.
         */
        @JvmStatic
        fun createGridLayoutManager(context: Context, spanCount: Int):GridLayoutManager{
            return GridLayoutManager(context, spanCount)
        }

        /**
         * Size and color come from resources rather than from arguments. getColor(int) takes no
         * theme, so the color comes from the resources' current configuration.
         */
        @JvmStatic
        fun createThemeDivider(context: Context): com.norvinor.market.ui.widget.DividerLine {
            return com.norvinor.market.ui.widget.DividerLine.Builder(context)
                .setLineDrawMode(com.norvinor.market.ui.widget.DividerLine.LineDrawMode.VERTICAL)
                .setSize(context.resources.getDimensionPixelSize(R.dimen.dp_1))
                .setColor(context.resources.getColor(R.color.theme_color_f2f2f2_1c222b))
                .build()
        }
    }
}
