/*
 * Holds display data (texts, categories, tags and two flags) as a Parcelable so it can pass
 * between Android components. Two constructors fill different field groups from the same defaults:
 * one sets page name, name, header and footer, the other sets tags, subtitle, heading and
 * footnote. sourceId and url are set only by direct field writes or by unparceling. writeToParcel
 * and the Parcel constructor must keep the same field order and types, because the parcel carries
 * no field names.
 */
package com.welbevia.welbevia.core.common.util.Navigation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.analytics_client.third_party_analytics.sourcetracking.SourceType;
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ViewAllCategoriesActivityModel implements Parcelable {

    public String sourceId;
    public String pageName;
    public String name;
    public String subtitle;
    public String description;
    public boolean expanded;
    public ArrayList<Category> categories;
    public String header;
    public String footer;
    public boolean enabled;
    public String url;
    public List<String> tags;
    public String heading;
    public String footnote;

    /**
     * The pageName default is replaced right after by setPageName, even when the argument is null;
     * subtitle stays empty and tags, url, heading and footnote stay null.
     */
    public ViewAllCategoriesActivityModel(String pageName, String name, String description, String header, String footer) {
        expanded = false;
        this.pageName = SourceType.page.name();
        this.subtitle = "";
        categories = new ArrayList<>();
        enabled = false;
        setPageName(pageName);
        setName(name);
        setDescription(description);
        setHeader(header);
        setFooter(footer);
    }

    /**
     * Here pageName keeps the SourceType.page name, and name, header and footer stay null; tagList
     * is stored by reference, so later changes to the caller's list show through.
     */
    public ViewAllCategoriesActivityModel(List<String> tagList, String description, String subtitle, String heading, String footnote) {
        expanded = false;
        this.pageName = SourceType.page.name();
        this.subtitle = "";
        categories = new ArrayList<>();
        enabled = false;
        this.tags = tagList;
        setDescription(description);
        setSubtitle(subtitle);
        this.heading = heading;
        this.footnote = footnote;
    }

    /**
     * The setters are final because the constructors call them, so a subclass cannot override them
     * and run against a half-built object.
     */
    public final void setName(String name) {
        this.name = name;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public final void setFooter(String footer) {
        this.footer = footer;
    }

    public final void setHeader(String header) {
        this.header = header;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: sourceId, pageName, name, subtitle, description,
        // expanded, categories, header, footer, enabled, url, tags, heading, footnote; any change
        // must be mirrored in the Parcel constructor.
        dest.writeString(this.sourceId);
        dest.writeString(this.pageName);
        dest.writeString(this.name);
        dest.writeString(this.subtitle);
        dest.writeString(this.description);
        // Booleans go as one byte, 1 or 0, and are read back as nonzero meaning true.
        dest.writeByte((byte) (this.expanded ? 1 : 0));
        dest.writeTypedList(this.categories);
        dest.writeString(this.header);
        dest.writeString(this.footer);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeString(this.url);
        dest.writeStringList(this.tags);
        dest.writeString(this.heading);
        dest.writeString(this.footnote);
    }

    public ViewAllCategoriesActivityModel(Parcel in) {
        // These defaults are overwritten by the reads below; each read takes the next value, so
        // the reads must follow the write order exactly.
        this.expanded = false;
        this.categories = new ArrayList<>();
        this.enabled = false;
        this.sourceId = in.readString();
        this.pageName = in.readString();
        this.name = in.readString();
        this.subtitle = in.readString();
        this.description = in.readString();
        this.expanded = in.readByte() != 0;
        // Each Category is rebuilt through Category.CREATOR; a list written as null comes back
        // null rather than empty.
        this.categories = in.createTypedArrayList(Category.CREATOR);
        this.header = in.readString();
        this.footer = in.readString();
        this.enabled = in.readByte() != 0;
        this.url = in.readString();
        this.tags = in.createStringArrayList();
        this.heading = in.readString();
        this.footnote = in.readString();
    }

    public static final Parcelable.Creator<ViewAllCategoriesActivityModel> CREATOR = new Parcelable.Creator<ViewAllCategoriesActivityModel>() {
        @Override
        public ViewAllCategoriesActivityModel createFromParcel(Parcel source) {
            return new ViewAllCategoriesActivityModel(source);
        }

        @Override
        public ViewAllCategoriesActivityModel[] newArray(int size) {
            return new ViewAllCategoriesActivityModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    /**
     * Returns the live list, so a caller that changes it changes this model.
     */
    public ArrayList<Category> getCategories() {
        return categories;
    }

    public String getPageName() {
        return pageName;
    }

    public String getName() {
        return name;
    }

    public String getHeading() {
        return heading;
    }

    public String getFootnote() {
        return footnote;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }
}
