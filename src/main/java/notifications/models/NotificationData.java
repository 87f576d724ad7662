/*
 * Holds the content of one notification and moves it through a Parcel: title and body TextObjects,
 * plain text fields, an id, a counter, flags and six growable lists of numbers, amounts and
 * strings. Callers either build it with the empty constructor and fill it through setters and add
 * methods, or get it from a Parcel through CREATOR. The list getters return the stored lists, so
 * adding to a returned list changes the model. writeToParcel and the Parcel constructor share one
 * field order, starting with BaseModel's fields, and both must keep it.
 */
package notifications.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import gardeVia.ucModels.TextObject;

public class NotificationData extends BaseModel {

    public boolean enabled = false;
    /**
     * Each list starts empty so add methods work on a new instance; the Parcel constructor
     * replaces these lists with freshly read ones.
     */
    public ArrayList<Integer> numbers = new ArrayList<>();
    public ArrayList<Double> amounts = new ArrayList<>();
    public ArrayList<String> messages = new ArrayList<>();
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> keywords = new ArrayList<>();
    public ArrayList<String> categories = new ArrayList<>();
    public int notificationId = -404;
    public TextObject titleText;
    public TextObject bodyText;
    public String groupKey;
    /**
     * title, summary, channel, category and link start as empty strings while the other strings
     * start null, so the first appendSummary call on a new instance starts from an empty summary.
     */
    public String title = "";
    public String summary = "";
    public boolean visible = true;
    public String channel = "";
    public String category = "";
    public String link = "";
    public String subject;
    public String url;
    public String footer;
    public int priority = 0;
    public boolean silent;
    public int counter;
    public String extra;

    /**
     * Reads in exactly the order writeToParcel writes, after super(in) has consumed the base
     * fields; notificationId, for example, comes right after groupKey on both sides.
     */
    public NotificationData(Parcel in) {
        super( in );
        enabled = in.readByte() != 0;
        // readList appends into the list it is given, so a new list is assigned first and ends up
        // holding only the parceled items.
        in.readList( numbers = new ArrayList(), Integer.class.getClassLoader() );
        in.readList( amounts = new ArrayList(), Double.class.getClassLoader() );
        // createStringArrayList builds a new list, or returns null if null was written, so these
        // fields can be null after unparceling.
        messages = in.createStringArrayList();
        labels = in.createStringArrayList();
        keywords = in.createStringArrayList();
        categories = in.createStringArrayList();
        // Each TextObject is rebuilt through its own Parcelable code, using its class loader; null
        // comes back as null.
        titleText = in.readParcelable( TextObject.class.getClassLoader() );
        bodyText = in.readParcelable( TextObject.class.getClassLoader() );
        groupKey = in.readString();
        notificationId = in.readInt();
        silent = in.readByte() != 0;
        counter = in.readInt();
        title = in.readString();
        summary = in.readString();
        visible = in.readByte() != 0;
        channel = in.readString();
        category = in.readString();
        link = in.readString();
        subject = in.readString();
        url = in.readString();
        footer = in.readString();
        priority = in.readInt();
        extra = in.readString();
    }

    public static final Parcelable.Creator<NotificationData> CREATOR = new Parcelable.Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData( in );
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    public TextObject getTitleText() {
        return titleText;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Leaves every field at its initial value, such as notificationId at -404 and every list
     * empty, ready for setters and add methods.
     */
    public NotificationData() {
    }

    public String getFooter() {
        return footer;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setBodyText(TextObject bodyText) {
        this.bodyText = bodyText;
    }

    public void setTitleText(TextObject titleText) {
        this.titleText = titleText;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    /**
     * Appends without checking for duplicates; addAllMessages likewise appends each element of the
     * given list in order.
     */
    public void addMessage(String message) {
        messages.add( message );
    }

    public void addAllMessages(ArrayList<String> list) {
        messages.addAll( list );
    }

    // Appends the item as a comma-separated entry unless the summary already contains it
    public void appendSummary(String item) {
        // An empty summary takes the item as it is: appending Apple to an empty summary gives
        // Apple.
        if (TextUtils.isEmpty( summary )) {
            summary += item;
        }
        else if (!summary.contains( item )) {
            // contains matches substrings, so with summary Apple, Pear adding Pea is skipped,
            // while adding Plum gives Apple, Pear, Plum.
            summary += ", " + item;
        }
    }

    public void addCategory(String category) {
        categories.add( category );
    }

    public void addAllCategories(ArrayList<String> list) {
        categories.addAll( list );
    }

    public void addLabel(String item) {
        labels.add( item );
    }

    public void addAllLabels(ArrayList<String> list) {
        labels.addAll( list );
    }

    public void addAmount(double item) {
        amounts.add( item );
    }

    public void addAllAmounts(ArrayList<Double> list) {
        amounts.addAll( list );
    }

    public void addNumber(int item) {
        numbers.add( item );
    }

    public void addAllNumbers(ArrayList<Integer> list) {
        numbers.addAll( list );
    }

    public void addKeyword(String item) {
        keywords.add( item );
    }

    public void addAllKeywords(ArrayList<String> list) {
        keywords.addAll( list );
    }

    public String getLink() {
        return link;
    }

    public int getCounter() {
        return counter;
    }

    /**
     * Adds one to the counter, which is parceled with the other fields; nothing here caps or
     * resets it.
     */
    public void incrementCounter() {
        counter++;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * Returns the stored list, not a copy, so a caller that adds to it changes this model; the
     * other list getters behave the same way.
     */
    public ArrayList<String> getMessages() {
        return messages;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public String getSummary() {
        return summary;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public ArrayList<Double> getAmounts() {
        return amounts;
    }

    public String getCategory() {
        return category;
    }

    public ArrayList<Integer> getNumbers() {
        return numbers;
    }

    public TextObject getBodyText() {
        return bodyText;
    }

    /**
     * Writes base fields first through super, then each field in the constructor's read order,
     * with booleans packed as 1 or 0 bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel( dest, flags );
        dest.writeByte( (byte) (enabled ? 1 : 0) );
        // writeList writes each Integer or Double as a tagged value, which the constructor's
        // readList reads back into a new list.
        dest.writeList( numbers );
        dest.writeList( amounts );
        dest.writeStringList( messages );
        dest.writeStringList( labels );
        dest.writeStringList( keywords );
        dest.writeStringList( categories );
        // flags are forwarded to each TextObject; a null TextObject is written as null and read
        // back as null.
        dest.writeParcelable( titleText, flags );
        dest.writeParcelable( bodyText, flags );
        dest.writeString( groupKey );
        dest.writeInt( notificationId );
        dest.writeByte( (byte) (silent ? 1 : 0) );
        dest.writeInt( counter );
        dest.writeString( title );
        dest.writeString( summary );
        dest.writeByte( (byte) (visible ? 1 : 0) );
        dest.writeString( channel );
        dest.writeString( category );
        dest.writeString( link );
        dest.writeString( subject );
        dest.writeString( url );
        dest.writeString( footer );
        dest.writeInt( priority );
        dest.writeString( extra );
    }

    /**
     * Returns 0, so no content flags are reported for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
