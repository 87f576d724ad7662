/*
 * Shows category tiles and tells a listener both when a tile becomes visible and when it is
 * tapped. onCreateViewHolder inflates the grid item layout into a CategoryViewHolder, and
 * onBindViewHolder fills the title, image and description from the list. onViewAttachedToWindow
 * fires the viewed callback. Every callback reads the list and the source number given to the
 * constructor, and the source is passed back unchanged.
 */
package com.welbevia.welbevia.core.view_all;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.analytics_client.ucanalytics.ScreenTracker;
import com.welbevia.welbevia.core.DrawableIds;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.welbevia.core.common.util.PictureLoaderKt;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.BaseViewHolder> {

    public List<Category> categories;
    /**
     * Opaque value handed back in every listener call; the activity passes 0.
     */
    public int source;
    public CategoryClickListener listener;

    public CategoriesAdapter(List<Category> categories, int source, CategoryClickListener listener) {
        this.categories = categories;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder has no current
        // position, and get(-1) would throw. A holder that is recycled and attached again reports
        // a view again.
        if (holder.getAdapterPosition() > -1) {
            listener.onCategoryViewed(source, holder.getAdapterPosition(), categories.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        // The click handler below captures this position at bind time and reads the category from
        // the list again when the tile is tapped.
        final int position = holder.getAdapterPosition();
        Category category = categories.get(position);
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.title.setText(category.getDisplayName());
        if (category.getPictureObject() != null) {
            // The image is requested at 64 dp converted to pixels, tagged with the current screen
            // and "ViewAllCategories".
            PictureLoaderKt.loadPictureInternal(category.getPictureObject(), categoryViewHolder.image, ScreenTracker.getCurrentScreen().getValue(), "ViewAllCategories", AppUtil.dpToPx(64), -1, CodeUtil.getScreenDensity(holder.itemView.getContext()));
        } else {
            // The placeholder is needed on recycled holders too, or the image from a previous
            // category would stay.
            categoryViewHolder.image.setImageResource(DrawableIds.placeholder_drawable);
        }
        // isEmpty is true for null as well as "", and GONE removes the description's space so the
        // title sits alone.
        if (!TextUtils.isEmpty(category.getDescription())) {
            categoryViewHolder.description.setVisibility(View.VISIBLE);
            categoryViewHolder.description.setText(category.getDescription());
        } else {
            categoryViewHolder.description.setVisibility(View.GONE);
        }
        categoryViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategoryClick(source, position, categories.get(position));
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View v = LayoutInflater.from(viewgroup.getContext()).inflate(LayoutRes2.home_screen_popup_grid_item, viewgroup, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

    }

    public interface CategoryClickListener {
        void onCategoryClick(int source, int position, Category category);

        void onCategoryViewed(int source, int position, Category category);

    }

    /**
     * The whole item view is the click target. onBindViewHolder casts every holder to this class
     * because it is the only type created.
     */
    public class CategoryViewHolder extends BaseViewHolder {
        public CachedImageView image;
        public UCTextView title;
        public UCTextView description;
        public View container;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ViewIds.home_screen_popup_grid_item_image);
            title = itemView.findViewById(ViewIds.home_screen_popup_grid_item_text);
            description = itemView.findViewById(ViewIds.home_screen_popup_grid_item_description);
            container = itemView;

        }

    }
}
