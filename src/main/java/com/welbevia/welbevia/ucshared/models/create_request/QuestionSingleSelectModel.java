/*
 * Models a single-choice question whose answers sit in MetaData.data, each answer carrying its own
 * selected flag, tag and booking price. Selection is found by scanning the answers for the first
 * one marked selected. getAnswerTags, getQuestionItemsPrice, validateAnswer, clearSelection and
 * updateAnswerTags each stop at, or act on, that first match. shouldAddToCraObject rebuilds
 * MetaData.answerTags from the selection, so that list reflects the current choice only after it
 * runs. Equality compares the base model and then the meta data field by field, with null matching
 * only null.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.StringResourceIds;
import com.welbevia.welbevia.ucshared.models.ValueListener;

import java.util.ArrayList;

public class QuestionSingleSelectModel extends QuestionBaseModel {

    /**
     * Holds the answers and answer tags; it is parcelled after the base fields.
     */
    @SerializedName("meta_data") @Expose private MetaData metaData;

    public MetaData getMetaData() {
        return metaData;
    }

    public String getTemplateType() {
        return getMetaData().getTemplateType();
    }

    public ArrayList<SingleSelectAndMultiSelectOptionModel> getAnswers() {
        return getMetaData().getData().getAnswers();
    }

    @Override
    public String getAnswerTags() {
        // Returns the tag of the first selected answer, or null when none is selected; unlike
        // updateAnswerTags, it leaves answerTags untouched.
        for (SingleSelectAndMultiSelectOptionModel answer : getMetaData().getData().getAnswers()) {
            if(answer.isSelected()){
                return answer.getAnswerTag();
            }
        }
        return null;
    }

    @Override
    public boolean shouldAddToCraObject() {
        return MetaData.hasSelectedAnswer(getMetaData());
    }

    @Override
    public Object getQuestionItemsPrice(Object valueListener, Context context) {
        // Any other listener type gets nothing and no error. The method returns null in every
        // case, and the price is delivered only through onValue.
        if(valueListener instanceof ValueListener) {
            double price = 0;
            for (SingleSelectAndMultiSelectOptionModel optionModel : getAnswers()) {
                // Takes the first selected answer priced 0 or more, then stops; a selected answer
                // priced -1 is skipped and the scan goes on. For example, answers priced 300
                // (unselected) and 500 (selected) report 500, and if no answer qualifies, 0 is
                // reported.
                if(optionModel.isSelected() && optionModel.getPriceBookingValue() > -1) {
                    price = price + optionModel.getPriceBookingValue();
                    break;
                }
            }
            ((ValueListener)valueListener).onValue(price);
        }

        return null;
    }

    @Override
    public QuestionValidationModel validateAnswer(int revisedEstimatePrice, float revisedEstimateQuantity, String originalAddress) {
        QuestionValidationModel questionValidationModel = new QuestionValidationModel();
        ArrayList<SingleSelectAndMultiSelectOptionModel> answers  = getAnswers();
        // Valid is set only on finding a selected answer; the error message is added whenever the
        // model still reads invalid after the scan.
        if(isRequired()) {
            for (SingleSelectAndMultiSelectOptionModel option : answers) {
                if (option.isSelected()) {
                    questionValidationModel.setValid(true);
                    break;
                }
            }
            if(!questionValidationModel.isValid()){
                questionValidationModel.setErrorMessage(UcSharedApplication.context.
                        getString(StringResourceIds.select_an_slot));
            }

        } else {
            // Optional questions pass with nothing selected.
            questionValidationModel.setValid(true);
        }

        return questionValidationModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(metaData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wrapper around the parsed answer list; its equality depends only on that list.
     */
    public static class DataItem implements Parcelable {
        @SerializedName("answers") private ArrayList<SingleSelectAndMultiSelectOptionModel> answers;

        /**
         * Two items whose lists are both null are equal; otherwise ArrayList.equals compares the
         * answers element by element, in order.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj != null) {
                if (getClass() == obj.getClass()) {
                    boolean res;
                    DataItem that = ((DataItem) obj);
                    if (this.answers == null) {
                        res = that.answers == null;
                    } else {
                        res = this.answers.equals(that.answers);
                    }
                    return res;
                } else return false;
            } else {
                return false;
            }
        }

        /**
         * Reads the answer list written by writeToParcel, using the answer model's CREATOR.
         */
        public DataItem(Parcel in) {
            answers = in.createTypedArrayList(SingleSelectAndMultiSelectOptionModel.CREATOR);
        }

        public ArrayList<SingleSelectAndMultiSelectOptionModel> getAnswers() {
            return answers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(answers);
        }

        public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
            @Override
            public DataItem createFromParcel(Parcel in) {
                return new DataItem(in);
            }

            @Override
            public DataItem[] newArray(int size) {
                return new DataItem[size];
            }
        };
    }

    public static class MetaData implements Parcelable {
        /**
         * Rebuilt by updateAnswerTags to hold at most one tag, the first selected answer's.
         */
        @Expose @SerializedName("answer_tags") private ArrayList<String> answerTags;

        @SerializedName("data") private DataItem data;
        @SerializedName("type") private String questionType;
        @SerializedName("template_type") private String templateType;

        /**
         * The order here (type, template type, data, tags) must match writeToParcel.
         */
        public MetaData(Parcel in) {
            questionType = in.readString();
            templateType = in.readString();
            data = in.readParcelable(DataItem.class.getClassLoader());
            answerTags = in.createStringArrayList();
        }

        /**
         * Compares questionType, templateType, data and answerTags, with each null matching only
         * null. res is AND-ed along the way, so one mismatch makes the result false.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj != null) {
                if (getClass() == obj.getClass()) {
                    boolean res = true;
                    MetaData that = ((MetaData) obj);
                    if (this.questionType == null) {
                        res = that.questionType == null;
                    } else {
                        res = this.questionType.equals(that.questionType);
                    }
                    if (this.templateType == null) {
                        res = res && that.templateType == null;
                    } else {
                        res = res && this.templateType.equals(that.templateType);
                    }
                    if (this.data == null) {
                        res = res && that.data == null;
                    } else {
                        res = res && this.data.equals(that.data);
                    }
                    if (this.answerTags == null) {
                        res = res && that.answerTags == null;
                    } else {
                        res = res && this.answerTags.equals(that.answerTags);
                    }
                    return res;
                } else return false;
            } else {
                return false;
            }
        }

        public DataItem getData() {
            return data;
        }

        public String getTemplateType() {
            return templateType;
        }

        /**
         * Static entry point for shouldAddToCraObject; it replaces metaData's tag list as a side
         * effect, so it is not a pure check.
         */
        public static boolean hasSelectedAnswer(MetaData metaData) {
            return metaData.updateAnswerTags();
        }

        // Rebuilds the answer tags from the first selected answer; true when one was found.
        public final boolean updateAnswerTags() {
            // A fresh list is built on each call, so an earlier tag is dropped once nothing is
            // selected.
            answerTags = new ArrayList<>();
            for (SingleSelectAndMultiSelectOptionModel answer : getData().getAnswers()) {
                if(answer.isSelected()){
                    answerTags.add(answer.getAnswerTag());
                    break;
                }
            }
            return (answerTags.size() > 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(questionType);
            dest.writeString(templateType);
            dest.writeParcelable(data, flags);
            dest.writeStringList(answerTags);
        }

        public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
            @Override
            public MetaData createFromParcel(Parcel in) {
                return new MetaData(in);
            }

            @Override
            public MetaData[] newArray(int size) {
                return new MetaData[size];
            }
        };
    }

    /**
     * Two questions are equal only when the base model's equals agrees and the meta data also
     * match, with null matching null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (getClass() == obj.getClass()) {
                boolean res = true;
                QuestionSingleSelectModel that = ((QuestionSingleSelectModel) obj);
                if (super.equals(obj)) {
                    if (this.metaData == null) {
                        res = that.metaData == null;
                    } else {
                        res = this.metaData.equals(that.metaData);
                    }
                    return res;
                } else {
                    return false;
                }
            } else return false;
        } else {
            return false;
        }
    }

    /**
     * Reads the base fields via super and then metaData, matching writeToParcel.
     */
    public QuestionSingleSelectModel(Parcel in) {
        super(in);
        metaData = in.readParcelable(MetaData.class.getClassLoader());
    }

    /**
     * Unselects the first selected answer it finds, then stops.
     */
    public void clearSelection() {
        for(SingleSelectAndMultiSelectOptionModel model : getMetaData().getData().getAnswers()) {
            if(model.isSelected()){
                model.setSelected(false);
                break;
            }
        }
    }

    /**
     * Lets Parcel rebuild this question type through the Parcel constructor.
     */
    public static final Creator<QuestionSingleSelectModel> CREATOR = new Creator<QuestionSingleSelectModel>() {
        @Override
        public QuestionSingleSelectModel createFromParcel(Parcel in) {
            return new QuestionSingleSelectModel(in);
        }

        @Override
        public QuestionSingleSelectModel[] newArray(int size) {
            return new QuestionSingleSelectModel[size];
        }
    };

}
