/*
 * Carries one reference entry for the detail screen: its id, title, URL, description, subtitle,
 * optional note and a list of Reference items, packed into a Parcel so it can be passed between
 * screens. Android rebuilds it through CREATOR, which calls the Parcel constructor. That
 * constructor must read the six strings and then the list in exactly the order writeToParcel
 * writes them.
 */
package com.welbevia.welbevia.core.provider_profile.screens.detail.reference.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.core.provider_profile.entity.Reference;

import java.util.List;

public class DetailsReferenceViewEntity implements Parcelable {

    @NonNull
    public String id;
    @NonNull
    public String title;
    @NonNull
    public String url;
    @NonNull
    public String description;
    @NonNull
    public String subtitle;
    @Nullable
    public String note;
    @NonNull
    public List<Reference> references;

    @NonNull
    public String getSubtitle() {
        return this.subtitle;
    }

    @NonNull
    public String getTitle() {
        return this.title;
    }

    @Nullable
    public String getNote() {
        return this.note;
    }

    @NonNull
    public String getUrl() {
        return this.url;
    }

    @NonNull
    public List<Reference> getReferences() {
        return this.references;
    }

    @NonNull
    public String getDescription() {
        return this.description;
    }

    @NonNull
    public String getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings and then the typed list last. Putting the list anywhere else would move
     * the read position of every field after it in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.description);
        dest.writeString(this.subtitle);
        dest.writeString(this.note);
        // writeTypedList stores the element count followed by each Reference's own parcel form, so
        // Reference must be Parcelable and have its own CREATOR.
        dest.writeTypedList(this.references);
    }

    /**
     * The given list is stored as the same object, so later changes the caller makes to it show up
     * in this entity.
     */
    public DetailsReferenceViewEntity(@NonNull String id, @NonNull String title, @NonNull String url,
                                      @NonNull String description, @NonNull String subtitle,
                                      @Nullable String note, @NonNull List<Reference> references) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.description = description;
        this.subtitle = subtitle;
        this.note = note;
        this.references = references;
    }

    /**
     * Must mirror writeToParcel field for field; the note may come back as null.
     */
    public DetailsReferenceViewEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.description = in.readString();
        this.subtitle = in.readString();
        this.note = in.readString();
        // Rebuilds a fresh ArrayList through Reference.CREATOR. A null list written by
        // writeTypedList is read back as null, even though the field is marked non-null.
        this.references = in.createTypedArrayList(Reference.CREATOR);
    }

    /**
     * Android finds this by its exact name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<DetailsReferenceViewEntity> CREATOR = new Parcelable.Creator<DetailsReferenceViewEntity>() {
        @Override
        public DetailsReferenceViewEntity createFromParcel(Parcel source) {
            return new DetailsReferenceViewEntity(source);
        }

        @Override
        public DetailsReferenceViewEntity[] newArray(int size) {
            return new DetailsReferenceViewEntity[size];
        }
    };
}
