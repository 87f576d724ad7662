/*
 * Gson fills these fields from the push's meta JSON by their serialized names. A missing key
 * leaves its field null, and the getters return the stored values unchanged.
 */
package gardeVia.ucModels;

import com.google.gson.annotations.SerializedName;

/**
 * Meta data of the "luminosity" and "categories_list" pushes. categoryList holds comma separated category keys.
 */
public class LuminosityModel {
    @SerializedName("category")
    private String category;

    @SerializedName("category_key")
    private String categoryKey;

    /**
     * Kept as the raw string from the push. Nothing here splits it into keys.
     */
    @SerializedName("category_list")
    private String categoryList;

    @SerializedName("trigger_source")
    private String triggerSource;

    public String getCategory() {
        return category;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public String getCategoryList() {
        return categoryList;
    }

    public String getTriggerSource() {
        return triggerSource;
    }
}
