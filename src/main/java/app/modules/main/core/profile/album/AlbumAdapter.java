/*
 * Renders a mixed list as header rows or photo cells, choosing the layout by view type and binding
 * by the item's class. The adapter owns a copy of the starting items and grows it only through
 * addPhotos.
 */
package app.modules.main.core.profile.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.modules.main.core.Ids;
import app.modules.main.core.Layouts;
import app.modules.main.core.profile.album.items.AlbumHeaderItem;
import app.modules.main.core.profile.album.items.AlbumItem;
import app.modules.main.core.profile.album.items.AlbumPhotoItem;

/**
 * The album grid over its items: the header, then the photos. A tapped photo goes to the listener
 * as a message (its uuid); binding the last cell asks the listener for more photos.
 */
public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void showMessage(@NonNull String message);

        void refreshData();
    }

    public final List<AlbumItem> items;
    public final Listener listener;

    public AlbumAdapter(@NonNull List<AlbumItem> items, @NonNull Listener listener) {
        // Copied, so later changes to the caller's list don't reach the adapter.
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    public void addPhotos(@NonNull List<AlbumPhotoItem> photos) {
        int start = items.size();
        items.addAll(photos);
        // Appended at the current end: 5 items plus 3 photos notifies positions 5 to 7.
        notifyItemRangeInserted(start, photos.size());
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is the header layout and 1 is any other item, which binding then treats as a photo.
        return items.get(position) instanceof AlbumHeaderItem ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ? Layouts.item_album_header : Layouts.item_album_photo, parent, false);
        // An empty holder; views are looked up by id on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        AlbumItem item = items.get(position);
        if (item instanceof AlbumHeaderItem) {
            AlbumHeaderItem header = (AlbumHeaderItem) item;
            ((TextView) view.findViewById(Ids.album_list_item_header_title)).setText(header.title);
            ((TextView) view.findViewById(Ids.album_list_item_header_count)).setText(String.valueOf(header.photoCount));
            ((TextView) view.findViewById(Ids.album_list_item_header_desc)).setText(header.profileWork);
        } else {
            AlbumPhotoItem photo = (AlbumPhotoItem) item;
            ImageView image = view.findViewById(Ids.album_photo_image);
            // Glide.with(image) ties the thumbnail request to the view's lifecycle.
            if (photo.image != null) Glide.with(image).load(photo.image.getThumbUrl()).into(image);
            view.setOnClickListener(v -> listener.showMessage(photo.photoUuid));
        }
        // Fires on every bind of the last position, including rebinds, so repeated calls reach the
        // listener.
        if (position == items.size() - 1) listener.refreshData();
    }
}
