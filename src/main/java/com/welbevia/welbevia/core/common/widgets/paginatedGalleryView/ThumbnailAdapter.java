/*
 * Feeds the horizontal thumbnail strip from the same PaginatedDataSource as the pager and tracks
 * one selected position. Each thumbnail shows that position by swapping a plain image for a
 * highlighted container. A thumbnail tap updates the selection itself and then reports it to the
 * listener; setSelected handles selections made elsewhere and also scrolls the strip. The
 * RecyclerView reference is captured in onAttachedToRecyclerView. A near-end scroll listener for
 * loading more pages is added from there or from setDataSource, and only when the data source
 * reports it is loading.
 */
package com.welbevia.welbevia.core.common.widgets.paginatedGalleryView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.analytics_client.ucanalytics.ScreenTracker;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.welbevia.core.common.util.PictureLoaderKt;
import com.welbevia.welbevia.core.imageGalleryScreen.ImageGalleryActivity;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;
import com.welbevia.welbevia.widgetstore.CachedImageView;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {
    @NonNull
    public ThumbnailInteractionListener listener;
    @Nullable
    public RecyclerView recyclerView;
    @Nullable
    public PaginatedDataSource dataSource;
    /**
     * Index of the highlighted thumbnail, starting at the first item; the view holders compare
     * against it in bind and change it in onClick.
     */
    public int selectedPosition = 0;

    public ThumbnailAdapter(@NonNull ThumbnailInteractionListener listener) {
        this.listener = listener;
    }

    public final void attachScrollListener() {
        // Does nothing unless a source exists and reports loading; the base source never reports
        // loading.
        if (dataSource == null || !dataSource.isLoading()) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        // The cast assumes the strip uses a LinearLayoutManager, as PaginatedGalleryView sets up;
        // the layout manager is read once and captured by the listener.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Loads more once the last visible thumbnail is within four of the end. With 20
                // items, position 15 gives 19 < 20 and returns, while position 16 gives 20 and
                // goes on to load.
                if (layoutManager.findLastVisibleItemPosition() + 4
                        < getItemCount()) {
                    return;
                }

                if (dataSource.hasNextPage()) {
                    dataSource.loadNextPage();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        // Binds nothing while no source is set; getItemCount is 0 in that case.
        if (this.dataSource != null) {
            holder.bind(this.dataSource.getPhotos().get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (this.dataSource != null) {
            count = this.dataSource.getPhotos().size();
        }
        return count;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ThumbnailViewHolder(
                LayoutInflater.from(
                        parent.getContext()
                ).inflate(
                        LayoutRes2.paginated_gallery_thumbnail_item_layout,
                        parent,
                        false
                )
        );
    }

    public void setDataSource(@NonNull PaginatedDataSource dataSource) {
        this.dataSource = dataSource;

        // Runs only once the adapter is attached; before that, onAttachedToRecyclerView makes the
        // same attempt.
        if (recyclerView != null) {
            attachScrollListener();
        }
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        // Does nothing for the current selection, so the call from PaginatedGalleryView after a
        // thumbnail tap neither rebinds nor scrolls.
        if (selectedPosition != position) {
            int previous = selectedPosition;
            selectedPosition = position;
            // Rebinds only the old and new thumbnails, so each one swaps its selected look.
            notifyItemChanged(previous);
            notifyItemChanged(position);

            if (recyclerView != null) {
                // Brings the newly selected thumbnail into view, for selections that came from the
                // pager.
                recyclerView.smoothScrollToPosition(position);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so setSelected can scroll and the scroll listener can be attached.
        this.recyclerView = recyclerView;
        attachScrollListener();
    }

    /**
     * An inner class, so holders read and update the adapter's selectedPosition and listener
     * directly.
     */
    public class ThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CachedImageView imageNotSelected;
        public CachedImageView imageSelected;
        public FrameLayout selectedContainer;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            imageNotSelected = itemView.findViewById(ViewIds.image_non_selected);
            imageSelected = itemView.findViewById(ViewIds.image_selected);
            selectedContainer = itemView.findViewById(ViewIds.container_selected);
            itemView.setOnClickListener(this);
        }

        public void bind(@NonNull PhotoEntity photo, int position) {
            // Both images load the same photo at 64 dp square; bind only decides which one is
            // shown.
            PictureLoaderKt.loadPictureSized(
                    CodeUtil.photoEntityToPictureObject(photo),
                    imageNotSelected,
                    ScreenTracker.getCurrentScreen().getValue(),
                    ImageGalleryActivity.class.getSimpleName(),
                    AppUtil.dpToPx(64),
                    AppUtil.dpToPx(64)
            );

            PictureLoaderKt.loadPictureSized(
                    CodeUtil.photoEntityToPictureObject(photo),
                    imageSelected,
                    ScreenTracker.getCurrentScreen().getValue(),
                    ImageGalleryActivity.class.getSimpleName(),
                    AppUtil.dpToPx(64),
                    AppUtil.dpToPx(64)
            );

            // The selected item hides the plain image and shows the container, and other items do
            // the reverse, so a recycled holder never keeps a stale highlight.
            if (position == selectedPosition) {
                imageNotSelected.setVisibility(View.GONE);
                selectedContainer.setVisibility(View.VISIBLE);
            } else {
                imageNotSelected.setVisibility(View.VISIBLE);
                selectedContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Ignores taps on the thumbnail already selected. Otherwise it marks the new one
            // before reporting it, which is why the later setSelected from the gallery finds
            // nothing to change.
            if (selectedPosition != getAdapterPosition()) {
                int previous = selectedPosition;
                selectedPosition = getAdapterPosition();
                notifyItemChanged(previous);
                notifyItemChanged(selectedPosition);

                listener.onThumbnailSelected(selectedPosition);
            }
        }
    }
}
