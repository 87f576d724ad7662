/*
 * Draws a copy of the nearest pinned item at or above the first visible row at the top of a
 * vertical LinearLayoutManager list, and pushes it up as the next pinned item arrives. On each
 * frame, onDraw calls bindHeader, which drops cached state when the adapter changes and rebuilds
 * the detached header view only when the pinned position moves. onDraw then clips the children
 * below the header and stores clipRect and stickyOffset, which onDrawOver reuses, so onDraw must
 * run first in each frame. The adapter must implement PinnedTypeChecker.
 */
package com.welbevia.welbevia.core.common.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Considerations:
 * <ul>
 * <li>Only {@link LinearLayoutManager}</li>
 * <li>{@link RecyclerView} is configured with a vertical orientation</li>
 * </ul>
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

	public RecyclerView.Adapter adapter = null;
	public View headerView = null;
	public int headerPosition = RecyclerView.NO_POSITION;
	/**
	 * Caches isPinned per view type and is emptied only when the adapter instance changes, so a
	 * type's answer must stay fixed.
	 */
	public Map<Integer, Boolean> pinnedTypes = new HashMap<>();

	public Rect clipRect;
	public int stickyOffset;

	public final void updateAdapter(@NonNull final RecyclerView parent) {
		// watch for adapter changes to invalidate header
		final RecyclerView.Adapter<?> parentAdapter = parent.getAdapter();
		// The comparison is by reference, so a new adapter resets the header and the pinned-type
		// cache, whose answers belonged to the old adapter.
		if (adapter != parentAdapter) {
			resetHeader();

			if (parentAdapter instanceof PinnedTypeChecker) {
				adapter = parentAdapter;
			} else {
				adapter = null;
			}
		}
	}

	public final void bindHeader(@NonNull final RecyclerView parent) {
		updateAdapter(parent);

		// TODO: Add support for other layout manager
		if (parent.getLayoutManager() instanceof LinearLayoutManager) {
			LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
			int topPosition = findPinnedPosition(layoutManager.findFirstVisibleItemPosition());
			if (topPosition >= 0 && headerPosition != topPosition) {
				headerPosition = topPosition;

				// TODO: Consider using the ViewHolder pool
				int headerType = adapter.getItemViewType(headerPosition);
				// The header holder is created and bound fresh and never added to the
				// RecyclerView, so the steps below must measure and lay it out by hand.
				RecyclerView.ViewHolder header = adapter.createViewHolder(parent, headerType);
				adapter.bindViewHolder(header, headerPosition);
				headerView = header.itemView;

				ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
				if (layoutParams == null) {
					layoutParams = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					headerView.setLayoutParams(layoutParams);
				}

				// The layout height is read as a measure spec: a fixed height such as 120 has mode
				// UNSPECIFIED, which becomes EXACTLY, so the header measures exactly 120 tall.
				int heightMode = View.MeasureSpec.getMode(layoutParams.height);
				int heightSize = View.MeasureSpec.getSize(layoutParams.height);
				if (heightMode == View.MeasureSpec.UNSPECIFIED) {
					heightMode = View.MeasureSpec.EXACTLY;
				}

				// Caps the height at the parent's inner height; with height 800 and 16 padding top
				// and bottom, maxHeight is 768.
				int maxHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
				if (heightSize > maxHeight) {
					heightSize = maxHeight;
				}

				int widthSpec = View.MeasureSpec.makeMeasureSpec(
					parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
				int heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, heightMode);
				headerView.measure(widthSpec, heightSpec);
				headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
			}
		}
	}

	public final void resetHeader() {
		headerView = null;
		headerPosition = RecyclerView.NO_POSITION;
		pinnedTypes.clear();
	}

	/**
	 * This method maybe expensive when latest item is selected and
	 * {@link #isPinnedViewType(int)} takes significant time.
	 */
	public final int findPinnedPosition(int first) {
		if (first > adapter.getItemCount()) {
			return RecyclerView.NO_POSITION;
		}

		// Walks back from the first visible position and returns the nearest pinned one; with
		// first 7 and items 3 and 5 pinned, it returns 5.
		for (int i = first; i >= 0; i--) {
			if (isPinnedViewType(adapter.getItemViewType(i))) {
				return i;
			}
		}

		return RecyclerView.NO_POSITION;
	}

	@SuppressWarnings("WeakerAccess")
	public final boolean isPinnedChild(final @NonNull RecyclerView parent,
								  final @Nullable View child) {
		int position = parent.getChildPosition(child);
		if (position == RecyclerView.NO_POSITION) {
			return false;
		}
		return isPinnedViewType(adapter.getItemViewType(position));
	}

	public final boolean isPinnedViewType(final int viewType) {
		// Asks the checker once per view type and answers later calls from the cache, which keeps
		// the backward scan cheap.
		if (!pinnedTypes.containsKey(viewType)) {
			pinnedTypes.put(viewType, ((PinnedTypeChecker) adapter).isPinned(viewType));
		}
		return pinnedTypes.get(viewType);
	}

	@Override
	public void onDraw(@NonNull final Canvas canvas,
					   @NonNull final RecyclerView parent,
					   @NonNull final RecyclerView.State state) throws IllegalStateException {
		bindHeader(parent);
		if (headerView == null) {
			return;
		}

		// TODO: Consider changing canvas.clipRect to directly canvas.translate to ensure using the optimized drawing path

		int bottom = headerView.getTop() + headerView.getHeight();
		View next = parent.findChildViewUnder(canvas.getWidth() / 2, bottom + 1);
		if (isPinnedChild(parent, next)) {
			// A pinned child under the header pushes it up; with header height 100 and child top
			// 60, the offset is -40, so the header ends at 60 where the child begins.
			stickyOffset = next.getTop() - headerView.getHeight();
		} else {
			stickyOffset = 0;
		}

		clipRect = canvas.getClipBounds();
		clipRect.top = headerView.getHeight() + stickyOffset;
		// The clip is not saved and restored, so it stays on the canvas while the children draw,
		// hiding rows that would show beneath the header.
		canvas.clipRect(clipRect);
	}

	@Override
	public void onDrawOver(@NonNull final Canvas canvas,
						   @NonNull final RecyclerView parent,
						   @NonNull final RecyclerView.State state) throws IllegalStateException {
		if (headerView == null) {
			return;
		}

		canvas.save();
		// A union from the top reopens the header's area that onDraw clipped off, and save and
		// restore keep this clip and the translate from leaking past the header draw.
		clipRect.top = 0;
		canvas.clipRect(clipRect, Region.Op.UNION);
		canvas.translate(0, stickyOffset);
		headerView.draw(canvas);
		canvas.restore();
	}

	public interface PinnedTypeChecker {

		boolean isPinned(final int viewType);

	}

}
