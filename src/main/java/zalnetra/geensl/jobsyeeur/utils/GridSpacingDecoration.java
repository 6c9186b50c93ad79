/*
 * Item decoration for a RecyclerView laid out by a GridLayoutManager. getItemOffsets splits each
 * column gap among the cells so every column ends up the same width, and onDraw fills the reserved
 * gaps with the paint colour. Instances come only from Builder, which turns dimension and colour
 * resource ids into pixels and a colour value before build.
 */
package zalnetra.geensl.jobsyeeur.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between the cells of a grid, drawn in one colour; with showEdge also around it.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int columnPadding;
    private final int rowPadding;
    private final boolean showEdge;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    private GridSpacingDecoration(Builder builder) {
        columnPadding = builder.columnPadding;
        rowPadding = builder.rowPadding;
        showEdge = builder.showEdge;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a GridLayoutManager, and position % spanCount treats every item as
        // exactly one cell wide.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (showEdge) {
            // With edges, each cell's left plus right is columnPadding * (spanCount + 1) /
            // spanCount, so the outer edges and inner gaps all equal columnPadding. With 3 columns
            // and padding 30, columns 0, 1 and 2 get 30/10, 20/20 and 10/30.
            outRect.left = columnPadding - column * columnPadding / spanCount;
            outRect.right = (column + 1) * columnPadding / spanCount;
            outRect.top = position < spanCount ? rowPadding : 0;
            outRect.bottom = rowPadding;
        } else {
            // Without edges, the outer sides get 0 and each inner gap totals columnPadding. With 3
            // columns and padding 30, columns 0, 1 and 2 get 0/20, 10/10 and 20/0.
            outRect.left = column * columnPadding / spanCount;
            outRect.right = columnPadding - (column + 1) * columnPadding / spanCount;
            outRect.top = position >= spanCount ? rowPadding : 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These bounds include the offsets set above, so the four rectangles cover exactly the
            // strips around the child.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int columnPadding;
        private int rowPadding;
        private int color;
        private boolean showEdge;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColumnPadding(int dimenRes) {
            columnPadding = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setRowPadding(int dimenRes) {
            rowPadding = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColor(int colorRes) {
            color = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder setShowEdge(boolean showEdge) {
            this.showEdge = showEdge;
            return this;
        }

        public GridSpacingDecoration build() {
            return new GridSpacingDecoration(this);
        }
    }
}
