/*
 * Stand-in for the StartOffsetItemDecoration of the simple-item-decoration library, which no
 * registry here serves. Written from its callers: it leaves the given offset, in pixels, before
 * the first item of the list it decorates (left of it in a horizontal list, above it otherwise).
 */
package com.dgreenhalgh.android.simpleitemdecoration.linear;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StartOffsetItemDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public StartOffsetItemDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = offset;
        } else {
            outRect.top = offset;
        }
    }
}
