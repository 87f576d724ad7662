/*
 * Holds the fields every create-request question shares, filled by Gson from the JSON keys named
 * on each field, and carries them across Android parcels. Concrete question kinds extend it. They
 * supply answer tags, answer validation and the decision whether to add the answer, and they
 * append their own data after the shared fields. writeToParcel puts the question type ordinal
 * first so CREATOR can read it and pick the subclass. That subclass's constructor then reads the
 * shared fields through this class's Parcel constructor in the exact order they were written. The
 * prefill and item price hooks default to doing nothing.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.LocationModel;
import com.welbevia.welbevia.ucshared.models.UcAddress;

import java.util.ArrayList;

public abstract class QuestionBaseModel implements Parcelable {

    public QuestionType questionType;

    @SerializedName("title")
    public String title;

    @SerializedName("_id")
    public String id;

    @SerializedName("event_page_name")
    private String eventPageName;

    @SerializedName("order_index")
    private int orderIndex;

    @Expose
    @SerializedName("question_tag")
    private String questionTag;

    @SerializedName("is_important")
    private boolean isImportant;

    @SerializedName("conditional_on")
    private ArrayList<String> conditionalOn;

    @SerializedName("is_required")
    private boolean isRequired;

    @SerializedName("is_last_question")
    private boolean isLastQuestion;

    @SerializedName("is_image_enabled")
    private boolean isImageEnabled;

    @SerializedName("template_type")
    private String mTemplateType;

    @SerializedName("description")
    private String description;

    @SerializedName("important_message")
    private ImportantTextModel importantText;

    @SerializedName("show_in_summary")
    private boolean showInSummary;

    @SerializedName("hide_price")
    private boolean hidePrice;

    @SerializedName("description_color")
    private String descriptionColor;

    @SerializedName("auth_required")
    private boolean authRequired;

    private LocationModel location;

    private String locationString;

    private String answerString;

    @SerializedName("footer_title")
    private String footerTitle;

    private UcAddress ucAddress;

    @SerializedName("nudge")
    private NudgeModel nudgeModel;

    /**
     * This may be null from JSON; because it is parcelled as a Serializable, a null value survives
     * the round trip.
     */
    @SerializedName("flow_type")
    @Nullable
    private FlowType flowType;

    /**
     * Reads the shared fields in the order writeToParcel writes them after its first type ordinal,
     * which CREATOR has already consumed. Adding, removing or reordering a read here without the
     * matching write shifts every later read, including the subclass's own data.
     */
    public QuestionBaseModel(Parcel in) {
        title = in.readString();
        id = in.readString();
        eventPageName = in.readString();
        orderIndex = in.readInt();
        questionTag = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        isImportant = in.readByte() != 0;
        // Pairs with writeStringList; a null list is read back as null, not as an empty list.
        conditionalOn = in.createStringArrayList();
        isRequired = in.readByte() != 0;
        isLastQuestion = in.readByte() != 0;
        isImageEnabled = in.readByte() != 0;
        mTemplateType = in.readString();
        description = in.readString();
        importantText = in.readParcelable(ImportantTextModel.class.getClassLoader());
        showInSummary = in.readByte() != 0;
        hidePrice = in.readByte() != 0;
        descriptionColor = in.readString();
        authRequired = in.readByte() != 0;
        location = in.readParcelable(LocationModel.class.getClassLoader());
        locationString = in.readString();
        answerString = in.readString();
        footerTitle = in.readString();
        ucAddress = in.readParcelable(UcAddress.class.getClassLoader());
        nudgeModel = in.readParcelable(NudgeModel.class.getClassLoader());
        // Reads the second copy of the type ordinal. A value outside the range of
        // QuestionType.values() throws ArrayIndexOutOfBoundsException.
        questionType = QuestionType.values()[in.readInt()];
        // Cast back from the Serializable that writeToParcel stored; null comes back as null.
        flowType = (FlowType) in.readSerializable();
    }

    /**
     * QuestionDateModel and QuestionExtraModel return null here.
     */
    public abstract String getAnswerTags();

    /**
     * Returns a validation result; QuestionDateModel and QuestionExtraModel either mark it valid
     * or mark it invalid with a message for the user.
     */
    public abstract QuestionValidationModel validateAnswer(int questionPosition, float orangePrice, String categoryId);

    /**
     * In QuestionDateModel and QuestionExtraModel this also copies the entered value into their
     * metadata before reporting whether it was non-empty, so calling it has a side effect.
     */
    public abstract boolean shouldAddToCraObject();

    /**
     * Default hooks for question kinds that do not override them: there is no prefill model, a
     * given prefill is ignored, and no item price is returned.
     */
    public Object getPrefillModel() {
        return null;
    }

    public void populateFromPrefillModel(Object prefillModel) {
    }

    public Object getQuestionItemsPrice(Object model, Context context) {
        return null;
    }

    public ArrayList<String> getConditionalOn() {
        return conditionalOn;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        // Falls back to a fixed default color string when the server value is null or empty, so
        // callers always get a non-empty string.
        return TextUtils.isEmpty(descriptionColor) ? "#757575" : descriptionColor;
    }

    public String getEventPageName() {
        return eventPageName;
    }

    @Nullable
    public FlowType getFlowType() {
        return flowType;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    public String getId() {
        return id;
    }

    public ImportantTextModel getImportantText() {
        return importantText;
    }

    public LocationModel getLocation() {
        return location;
    }

    public NudgeModel getNudgeModel() {
        return nudgeModel;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public String getQuestionTag() {
        return questionTag;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public String getTitle() {
        return title;
    }

    public UcAddress getUcAddress() {
        return ucAddress;
    }

    public String getmTemplateType() {
        return mTemplateType;
    }

    public boolean isAuthRequired() {
        return authRequired;
    }

    public boolean isImportant() {
        return isImportant;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImportant(boolean important) {
        isImportant = important;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setQuestionTag(String questionTag) {
        this.questionTag = questionTag;
    }

    public void setQuestionType(QuestionType questionType) {
        this.questionType = questionType;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUcAddress(UcAddress ucAddress) {
        this.ucAddress = ucAddress;
    }

    /**
     * Reads only the leading type ordinal and hands the rest of the parcel to the matching
     * subclass constructor. A type not listed in this switch yields null, and an ordinal outside
     * QuestionType.values() throws.
     */
    public static final Parcelable.Creator<QuestionBaseModel> CREATOR = new Parcelable.Creator<QuestionBaseModel>() {
        @Override
        public QuestionBaseModel createFromParcel(Parcel in) {

            final QuestionType questionType = QuestionType.values()[in.readInt()];

            switch (questionType) {
                case SINGLE_SELECT:
                    return new QuestionSingleSelectModel(in);
                case MULTI_SELECT:
                    return new QuestionMultiSelectModel(in);
                case STATIC_TEXT:
                    return new QuestionStaticTextModel(in);
                case PRICE_SUGGESTIVE_CHOOSE:
                    return new QuestionPriceSuggestiveModel(in);
                case STATIC_TEXT_BULLET:
                    return new QuestionStaticTextBulletModel(in);
                case NEW_PACKAGES:
                    return new QuestionNewPackageModel(in);
                case LOCATION:
                    return new QuestionLocationModel(in);
                case EXTRA:
                    return new QuestionExtraModel(in);
                case DATE:
                    return new QuestionDateModel(in);
                case MULTI_LOCATION:
                    return new QuestionMultiLocationModel(in);
                case AREA_PRICE_SUMMARY:
                    return new QuestionAreaPriceSummaryModel(in);
                case COLLECTIVE:
                    return new QuestionCollectionModel(in);
                case DYNAMIC_PRICING:
                    return new QuestionDynamicPricingModel(in);
                case DYNAMIC_PRICING_ADDON: {
                    return new QuestionCartWithAddOn(in);
                }
                case MULTISELECT_POWERED_BY_CART:
                    return new QuestionMultiSelectV2(in);
            }
            return null;
        }

        @Override
        public QuestionBaseModel[] newArray(int size) {
            return new QuestionBaseModel[size];
        }
    };

    /**
     * The parcel holds no file descriptors, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Type is written first so that CREATOR can pick the subclass
        dest.writeInt(questionType.ordinal());
        // The shared fields follow in the order the Parcel constructor reads them.
        dest.writeString(title);
        dest.writeString(id);
        dest.writeString(eventPageName);
        dest.writeInt(orderIndex);
        dest.writeString(questionTag);
        dest.writeByte((byte) (isImportant ? 1 : 0));
        dest.writeStringList(conditionalOn);
        dest.writeByte((byte) (isRequired ? 1 : 0));
        dest.writeByte((byte) (isLastQuestion ? 1 : 0));
        dest.writeByte((byte) (isImageEnabled ? 1 : 0));
        dest.writeString(mTemplateType);
        dest.writeString(description);
        // Nested parcelables are written together with their class name so readParcelable can
        // rebuild them; a null reference is written as null and read back as null.
        dest.writeParcelable(importantText, flags);
        dest.writeByte((byte) (showInSummary ? 1 : 0));
        dest.writeByte((byte) (hidePrice ? 1 : 0));
        dest.writeString(descriptionColor);
        dest.writeByte((byte) (authRequired ? 1 : 0));
        dest.writeParcelable(location, flags);
        dest.writeString(locationString);
        dest.writeString(answerString);
        dest.writeString(footerTitle);
        dest.writeParcelable(ucAddress, flags);
        dest.writeParcelable(nudgeModel, flags);
        // This second copy of the type ordinal is read back by the Parcel constructor to set
        // questionType, because CREATOR has already consumed the first copy.
        dest.writeInt(questionType.ordinal());
        dest.writeSerializable(flowType);
    }
}
