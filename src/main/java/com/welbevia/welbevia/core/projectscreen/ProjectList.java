/*
 * Carries a named group of requested projects across Android Parcel boundaries, such as between
 * screens. The constructor and writeToParcel must keep the same field order, name then projects,
 * because a Parcel is read back in the order it was written.
 */
package com.welbevia.welbevia.core.projectscreen;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.ucshared.models.postbox.request_models.projects.models.RequestedProject;

import java.util.ArrayList;

public class ProjectList implements Parcelable {
    public String name;
    public ArrayList<RequestedProject> projects = new ArrayList<>();
    public ProjectList(Parcel in) {
        name = in.readString();
        // Replaces the field's initial empty list with the list rebuilt through RequestedProject's
        // CREATOR.
        projects = in.createTypedArrayList(RequestedProject.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(projects);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<ProjectList> CREATOR = new Creator<ProjectList>() {
        @Override
        public ProjectList createFromParcel(Parcel in) {
            return new ProjectList(in);
        }

        @Override
        public ProjectList[] newArray(int size) {
            return new ProjectList[size];
        }
    };
}
