/*
 * Wraps a list of RequestedProject entries as a Parcelable so the whole list can be passed between
 * components. The list is written as a typed list and rebuilt with RequestedProject.CREATOR.
 */
package com.welbevia.welbevia.core.common.util.Navigation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.ucshared.models.postbox.request_models.projects.models.RequestedProject;

import java.util.ArrayList;

public class ProjectsActivityModel implements Parcelable {

    public ArrayList<RequestedProject> projects = new ArrayList<>();

    public ProjectsActivityModel(Parcel in) {
        // This is the only constructor, so it always replaces the empty-list initializer with the
        // parcel's list, which is null if a null list was written.
        projects = in.createTypedArrayList(RequestedProject.CREATOR);
    }

    public static final Creator<ProjectsActivityModel> CREATOR = new Creator<ProjectsActivityModel>() {
        @Override
        public ProjectsActivityModel createFromParcel(Parcel in) {
            return new ProjectsActivityModel(in);
        }

        @Override
        public ProjectsActivityModel[] newArray(int size) {
            return new ProjectsActivityModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(projects);
    }
}
