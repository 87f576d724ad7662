/*
 * Holds the list of customer requests that Gson fills from the "customer_requests" key and carries
 * it between Android components through a Parcel. Only the list is written: writeToParcel stores
 * it with writeTypedList, and the Parcel constructor rebuilds it with RequestedProject.CREATOR, so
 * the two must change together.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.projects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel;
import com.welbevia.welbevia.ucshared.models.postbox.request_models.projects.models.RequestedProject;

import java.util.ArrayList;

public class ProjectsListApiModel extends ResponseBaseModel {

    @SerializedName("customer_requests")
    private ArrayList<RequestedProject> projects;

    public static final Parcelable.Creator<ProjectsListApiModel> CREATOR = new Parcelable.Creator<ProjectsListApiModel>() {
        @Override
        public ProjectsListApiModel createFromParcel(Parcel in) {
            return new ProjectsListApiModel(in);
        }

        @Override
        public ProjectsListApiModel[] newArray(int size) {
            return new ProjectsListApiModel[size];
        }
    };

    public ProjectsListApiModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeTypedList(projects);
    }

    public ProjectsListApiModel(Parcel parcel){
        // A list written as null comes back as null rather than empty, because writeTypedList
        // records a -1 length that createTypedArrayList turns back into null.
        projects = parcel.createTypedArrayList(RequestedProject.CREATOR);
    }
}
