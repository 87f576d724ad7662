/*
 * Gathers what a notification needs for display: title, subtitle, body, footer, channel and group
 * key, a position and counter, URLs and a Bitmap icon, plus lists of labels, messages, numbers,
 * ids, keywords, categories, Intents, tags and codes. Callers fill it through setters and add
 * methods and read it back through getters. List setters store the caller's list itself and
 * getters return the stored list, so the model and its callers share those lists and a change on
 * either side shows on the other.
 */
package notifications.models;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class NotificationDisplayModel extends BaseModel {

    /**
     * Each list starts empty, so its getter returns an empty list rather than null until a setter
     * replaces it.
     */
    public boolean enabled = false;
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> messages = new ArrayList<>();
    public ArrayList<Double> numbers = new ArrayList<>();
    public ArrayList<Integer> ids = new ArrayList<>();
    public ArrayList<String> keywords = new ArrayList<>();
    public ArrayList<String> categories = new ArrayList<>();
    /**
     * Stays -404 until setNotificationId is called.
     */
    public int notificationId = -404;
    public String groupKey;
    public String title;
    public String summary;
    public boolean visible;
    public String channel;
    public String subtitle;
    public String body;
    public int position;
    public int counter;
    public String url;
    public String imageUrl;
    /**
     * icon and badgeCount have getters but no setters in this class, so they change only through
     * direct field access.
     */
    public Bitmap icon;
    public String footer;
    /**
     * intents, tags and codes have no setters; they grow one element at a time through addIntent,
     * addTag and addCode.
     */
    public ArrayList<Intent> intents = new ArrayList<>();
    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<Integer> codes = new ArrayList<>();
    public int badgeCount = 0;

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show through
     * getMessages; the other list setters work the same way, and passing null makes the matching
     * getter return null.
     */
    public void setMessages(ArrayList<String> messages) {
        this.messages = messages;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public void setNumbers(ArrayList<Double> numbers) {
        this.numbers = numbers;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Appends to codes, duplicates included; addTag and addIntent append to their lists in the
     * same way.
     */
    public void addCode(int code) {
        codes.add( code );
    }

    public void addTag(String tag) {
        tags.add( tag );
    }

    public void addIntent(Intent intent) {
        intents.add( intent );
    }

    /**
     * Returns the stored list, so adding to the result changes this model.
     */
    public ArrayList<Integer> getCodes() {
        return codes;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public ArrayList<Intent> getIntents() {
        return intents;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSummary() {
        return summary;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * Stays 0 unless the public field is assigned directly, since no method here changes it.
     */
    public int getBadgeCount() {
        return badgeCount;
    }

    public String getTitle() {
        return title;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<String> getMessages() {
        return messages;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public ArrayList<Double> getNumbers() {
        return numbers;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public String getChannel() {
        return channel;
    }

    public String getBody() {
        return body;
    }

    public String getFooter() {
        return footer;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }
}
