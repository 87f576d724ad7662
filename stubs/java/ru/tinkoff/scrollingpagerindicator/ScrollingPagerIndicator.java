// Stand-in for ru.tinkoff.scroller:scrollingpagerindicator's ScrollingPagerIndicator (the registry
// does not serve it): a row of dots, one per item of the attached RecyclerView, the current one filled.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollingPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount;
    private int current;

    public ScrollingPagerIndicator(Context context) { this(context, null); }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) { super(context, attrs); }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        update(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) { update(rv); }
        });
    }

    private void update(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        dotCount = adapter == null ? 0 : adapter.getItemCount();
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            current = Math.max(0, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
        invalidate();
    }

    public int getDotCount() { return dotCount; }

    public int getCurrentPosition() { return current; }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        for (int i = 0; i < dotCount; i++) {
            paint.setAlpha(i == current ? 255 : 90);
            canvas.drawCircle(r + i * r * 3, r, r, paint);
        }
    }
}
