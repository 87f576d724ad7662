/*
 * Holds two strings that Gson fills from the chat_type and whatsapp_default_message keys, and
 * passes them through Parcel. chatType is written and read before whatsappDefaultMessage.
 */
package com.welbevia.welbevia.core.nb_flow.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Helper class to get details of chat in nb_flow listing response
 */
public class ChatDetails implements Parcelable {

    @SerializedName("chat_type")
    private String chatType;

    @SerializedName("whatsapp_default_message")
    private String whatsappDefaultMessage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chatType);
        dest.writeString(whatsappDefaultMessage);
    }

    /**
     * Must read in the order writeToParcel writes; a string written as null comes back as null.
     */
    public ChatDetails(Parcel in) {
        this.chatType = in.readString();
        this.whatsappDefaultMessage = in.readString();
    }

    /**
     * Parcel calls this to recreate single instances and arrays of them.
     */
    public static final Creator<ChatDetails> CREATOR = new Creator<ChatDetails>() {
        @Override
        public ChatDetails createFromParcel(Parcel in) {
            return new ChatDetails(in);
        }

        @Override
        public ChatDetails[] newArray(int size) {
            return new ChatDetails[size];
        }
    };
}
