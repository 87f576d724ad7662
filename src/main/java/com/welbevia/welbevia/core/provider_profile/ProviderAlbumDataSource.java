/*
 * Loads the photos of one provider album page by page and keeps the pages it has fetched merged
 * into a single AlbumModel. loadAlbum or loadPhotos store one pending callback and call
 * requestAlbum. That method registers the object on the default EventBus and queues a GET request
 * for the current page. The GET_ALBUM result arrives in onEventMainThread, which unregisters,
 * parses the JSON and passes it to onAlbumResponse; that method advances the page, merges the
 * photos, notifies the callbacks and clears them. The exportable nested class carries this paging
 * state through a Parcel so that a data source can be rebuilt later.
 */
package com.welbevia.welbevia.core.provider_profile;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.core.provider_profile.album_screen.AlbumResponseModel;
import com.welbevia.welbevia.core.provider_profile.models.AlbumModel;
import com.welbevia.welbevia.core.provider_profile.models.AlbumPhoto;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.welbevia.welbevia.core.AppUrls;
import com.welbevia.welbevia.ucshared.common.RequestResult;
import com.welbevia.welbevia.ucshared.common.RequestType;

import java.util.ArrayList;

import engine.RequestManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProviderAlbumDataSource
{
    //region Variables
    @NonNull
    public String albumId;
    @NonNull
    public String providerId;
    @Nullable
    public AlbumModel album;
    /**
     * Index of the next page to request. It starts at 0 and goes up by one for each response
     * handled, so after two responses the next URL asks for page 2.
     */
    public int pageNumber;
    /**
     * Server-reported flag for whether another page exists. It starts true so the first load
     * always sends a request.
     */
    public boolean hasMore;

    /**
     * At most one listener of each kind is held. Each is called once and cleared by
     * onAlbumResponse.
     */
    @Nullable
    public PhotosCallback photosListener;
    @Nullable
    public AlbumCallback albumListener;
    @Nullable
    public Context appContext;
    //endregion

    //region Constructor
    public ProviderAlbumDataSource(@NonNull String providerId, @NonNull String albumId)
    {
        this.providerId = providerId;
        this.albumId = albumId;
        // A new source starts before page 0, with no album yet and more pages assumed.
        this.pageNumber = 0;
        this.album = null;
        this.hasMore = true;
    }

    /**
     * Restores paging progress and any already-merged album, so the next request continues from
     * the saved pageNumber instead of starting over.
     */
    public ProviderAlbumDataSource(@NonNull ProviderAlbumDataSourceExportable exportable)
    {
        this.providerId = exportable.getProviderId();
        this.albumId = exportable.getAlbumId();
        this.pageNumber = exportable.getPageNumber();
        this.album = exportable.getAlbum();
        this.hasMore = exportable.isHasMore();
    }
    //endregion

    //region Implementation
    //region Public
    public ProviderAlbumDataSourceExportable toExportable()
    {
        // Copies the paging state into a Parcelable holder. Context and listeners are not included
        // and must be supplied again after restoring.
        return new ProviderAlbumDataSourceExportable(providerId, albumId, album, pageNumber, hasMore);
    }


    public void loadPhotos(@NonNull Context context, @NonNull PhotosCallback listener)
    {
        // Once the server has reported no next page, the listener gets an empty list immediately
        // and no request is sent.
        if (!hasMore)
        {
            listener.onPhotosLoaded(new ArrayList<>());
            return;
        }

        // Kept on the object while the request is pending.
        this.appContext = context;
        this.photosListener = listener;
        this.requestAlbum();
    }

    public void loadAlbum(@NonNull Context context, @NonNull AlbumCallback listener)
    {
        // Once a page has been merged into album, the cached album is returned at once without a
        // network call.
        if (album != null)
        {
            listener.onAlbumLoaded(album);
            return;
        }

        this.appContext = context;
        this.albumListener = listener;
        this.requestAlbum();
    }

    @Nullable
    public AlbumModel getAlbum()
    {
        return album;
    }

    public int getPageNumber()
    {
        return pageNumber;
    }

    /**
     * Handles one parsed page. It updates the paging state, merges the photos, calls whichever
     * listeners are pending and then clears both.
     */
    public final void onAlbumResponse(@NonNull AlbumResponseModel event)
    {
        hasMore = event.isNext();
        // Incremented before anything else, so the next requestAlbum asks for the following page.
        pageNumber++;
        if (album == null)
        {
            // Save first album
            album = event.getAlbum();
        } else
        {
            // Append photos to album
            album.getPhotos().addAll(event.getAlbum().getPhotos());
        }

        // The album listener receives the whole accumulated album, not just the newest page.
        if (albumListener != null && album != null)
            albumListener.onAlbumLoaded(album);

        // The photos listener receives only this response's photos. On the first page that is the
        // same list object the stored album now holds.
        if (photosListener != null)
            photosListener.onPhotosLoaded((ArrayList<AlbumPhoto>) event.getAlbum().getPhotos());

        // Clearing both listeners means a later response cannot reach a caller that was already
        // answered.
        photosListener = null;
        albumListener = null;
    }

    public boolean hasAlbum()
    {
        return album != null;
    }

    public boolean hasMore()
    {
        return hasMore;
    }

    public final void requestAlbum()
    {
        // The guard stops a second register call when a request is already pending, which EventBus
        // would otherwise reject.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // The URL is built from albumId and the current pageNumber, so repeated calls walk through
        // the pages in order.
        JsonObjectRequest req = RequestManager.getInstance().createJsonRequest(Request.Method.GET, AppUrls.getAlbumUrl(albumId, pageNumber), null, RequestType.GET_ALBUM);
        RequestManager.getInstance().addRequest(req);
    }
    //endregion
    //endregion

    //region Global Events
    @Subscribe
    public void onEventMainThread(RequestResult eventMessage)
    {
        // Other request types arriving on the same bus are ignored, and the object stays
        // registered.
        if (eventMessage.getType() != RequestType.GET_ALBUM) return;

        // Unregisters before parsing, so this object handles one GET_ALBUM result per requestAlbum
        // call.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        // Reads the album page from the JSON string found under success.data in the response.
        AlbumResponseModel event = new Gson().fromJson(eventMessage.getJson().optJSONObject("success").optString("data"), AlbumResponseModel.class);
        onAlbumResponse(event);
    }
    //endregion

    //region Public Interfaces
    public interface PhotosCallback
    {
        void onPhotosLoaded(@NonNull ArrayList<AlbumPhoto> photos);
    }

    public interface AlbumCallback
    {
        void onAlbumLoaded(@NonNull AlbumModel album);
    }
    //endregion

    //region Exportable
    public static class ProviderAlbumDataSourceExportable implements Parcelable
    {
        //region Variables
        @NonNull
        public String providerId;
        @NonNull
        public String albumId;
        @Nullable
        public AlbumModel album;
        public int pageNumber;
        public boolean hasMore;
        //endregion

        //region Constructors
        public ProviderAlbumDataSourceExportable(@NonNull String providerId, @NonNull String albumId, @Nullable AlbumModel album, int pageNumber, boolean hasMore)
        {
            this.providerId = providerId;
            this.albumId = albumId;
            this.album = album;
            this.pageNumber = pageNumber;
            this.hasMore = hasMore;
        }

        /**
         * Reads in the same order writeToParcel writes: providerId, albumId, album, pageNumber,
         * hasMore.
         */
        public ProviderAlbumDataSourceExportable(Parcel in)
        {
            providerId = in.readString();
            albumId = in.readString();
            album = in.readParcelable(AlbumModel.class.getClassLoader());
            pageNumber = in.readInt();
            hasMore = in.readByte() != 0;
        }
        //endregion

        //region Implementation
        @NonNull
        public ProviderAlbumDataSource toDataSource()
        {
            // Builds a new data source from this saved state. Listeners and context are set again
            // by the next load call.
            return new ProviderAlbumDataSource(this);
        }

        //region Getters & Setters
        @NonNull
        public String getAlbumId()
        {
            return albumId;
        }

        @Nullable
        public AlbumModel getAlbum()
        {
            return album;
        }

        public int getPageNumber()
        {
            return pageNumber;
        }

        @NonNull
        public String getProviderId()
        {
            return providerId;
        }

        public boolean isHasMore()
        {
            return hasMore;
        }
        //endregion

        //region Overrides
        //region Parcelable
        public static final Creator<ProviderAlbumDataSourceExportable> CREATOR = new Creator<ProviderAlbumDataSourceExportable>()
        {
            @Override
            public ProviderAlbumDataSourceExportable createFromParcel(Parcel in)
            {
                return new ProviderAlbumDataSourceExportable(in);
            }

            @Override
            public ProviderAlbumDataSourceExportable[] newArray(int size)
            {
                return new ProviderAlbumDataSourceExportable[size];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(providerId);
            dest.writeString(albumId);
            dest.writeParcelable(album, flags);
            dest.writeInt(pageNumber);
            // hasMore travels as a byte: 1 for true, 0 for false, read back with != 0.
            dest.writeByte((byte) (hasMore ? 1 : 0));
        }
        //endregion
        //endregion
        //endregion
    }
    //endregion
}
