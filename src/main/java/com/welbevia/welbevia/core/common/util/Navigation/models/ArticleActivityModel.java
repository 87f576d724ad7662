/*
 * Carries a title, a subtitle and an optional source type between components as a Parcelable.
 * Helpers check that both strings are present and build a display string from them. The parcel
 * holds title, then subtitle, then the source as its enum ordinal, with -1 standing for null.
 */
package com.welbevia.welbevia.core.common.util.Navigation.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welbevia.analytics_client.third_party_analytics.sourcetracking.SourceType;
import com.welbevia.welbevia.core.AppUrls;

public class ArticleActivityModel implements Parcelable {
    public String title;
    public String subtitle;
    public SourceType source;

    public ArticleActivityModel(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        int tmpArticleType = in.readInt();
        // The ordinal indexes SourceType.values(), so reordering the enum's constants changes what
        // existing parcels decode to; -1 maps back to null.
        source = tmpArticleType == -1 ? null : SourceType.values()[tmpArticleType];
    }

    public ArticleActivityModel(String title, String subtitle, SourceType source) {
        this.title = title;
        this.subtitle = subtitle;
        this.source = source;
    }

    public static final Creator<ArticleActivityModel> CREATOR = new Creator<ArticleActivityModel>() {
        @Override
        public ArticleActivityModel createFromParcel(Parcel in) {
            return new ArticleActivityModel(in);
        }

        @Override
        public ArticleActivityModel[] newArray(int size) {
            return new ArticleActivityModel[size];
        }
    };

    public String getDisplayText() {
        // Passes subtitle first and title second.
        return AppUrls.articleUrl(subtitle, title);
    }

    public boolean isComplete() {
        // Returns false when either string is null or empty; for example, title "A" with subtitle
        // "" gives false.
        return !(TextUtils.isEmpty(subtitle) || TextUtils.isEmpty(title));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(source == null ? -1 : source.ordinal());
    }
}
