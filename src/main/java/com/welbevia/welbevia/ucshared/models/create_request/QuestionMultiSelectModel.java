/*
 * Models a multi-select question whose options are SingleSelectAndMultiSelectOptionModel items
 * held in MetaData.DataItem. Selection state lives on each option. The methods here read it to
 * list the selected answer tags, sum the selected prices and check that something is picked.
 * Through shouldAddToCraObject they also copy the selected tags into MetaData.answerTags. The
 * nested types are Parcelable and read fields back in writeToParcel order, with base-class state
 * first.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.StringResourceIds;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.models.ValueListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionMultiSelectModel extends QuestionBaseModel {
    @SerializedName("meta_data")
    @Expose
    private MetaData metaData;

    public QuestionMultiSelectModel(Parcel in) {
        super(in);
        metaData = in.readParcelable(MetaData.class.getClassLoader());
    }

    /**
     * Builds a new list on each call, keeping option order. Requires metaData, its data and the
     * answer list to be non-null.
     */
    public ArrayList<String> getSelectedAnswers() {
        final ArrayList<String> answerList = new ArrayList<>();
        final ArrayList<SingleSelectAndMultiSelectOptionModel> answers = DataItem.getAnswers(getMetaData().getData());
        for (final SingleSelectAndMultiSelectOptionModel answer : answers) {
            if (answer.isSelected()) {
                answerList.add(answer.getAnswerTag());
            }
        }
        return answerList;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public ArrayList<SingleSelectAndMultiSelectOptionModel> getOptions() {
        return DataItem.getAnswers(getMetaData().getData());
    }

    public String getTemplateType() {
        return getMetaData().getTemplateType();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only switches selected options to false, and the option list itself is left unchanged.
     */
    public void clearSelection() {
        final ArrayList<SingleSelectAndMultiSelectOptionModel> answers = DataItem.getAnswers(getMetaData().getData());
        for (final SingleSelectAndMultiSelectOptionModel answer : answers) {
            if (answer.isSelected()) {
                answer.setSelected(false);
            }
        }
    }

    /**
     * Joins with a comma and a space, so tags a and b give "a, b". No selection gives null, not an
     * empty string.
     */
    @Override
    public String getAnswerTags() {
        final ArrayList<String> answers = getSelectedAnswers();
        return answers.size() > 0 ? TextUtils.join(", ", answers) : null;
    }

    /**
     * Always returns null, and the total is passed to ValueListener.onValue instead. Any other
     * kind of object gets no callback. Selected options priced at -1 or less are left out, so
     * selected prices 100, -1 and 50 add up to 150. The context is not read.
     */
    @Override
    public Object getQuestionItemsPrice(Object object, Context context) {
        if (object instanceof ValueListener) {
            final List<SingleSelectAndMultiSelectOptionModel> options = getOptions();
            double value = 0;
            for (final SingleSelectAndMultiSelectOptionModel option : options) {
                if (option.isSelected() && option.getPriceBookingValue() > -1) {
                    value = value + option.getPriceBookingValue();
                }
            }
            ((ValueListener) object).onValue(value);
        }
        return null;
    }

    /**
     * Has a side effect: it rebuilds answerTags from the current selection. It is true only when
     * at least one option is selected.
     */
    @Override
    public boolean shouldAddToCraObject() {
        return MetaData.hasAnswerTags(getMetaData());
    }

    /**
     * A required question is marked valid at the first selected option, and the loop stops there.
     * The error message is added only if the model still reports invalid after the loop. Optional
     * questions are always valid. The pos, discount and tip arguments are not read.
     */
    @Override
    public QuestionValidationModel validateAnswer(int pos, float discount, String tip) {
        QuestionValidationModel questionValidateModel = new QuestionValidationModel();
        if (isRequired()) {
            final List<SingleSelectAndMultiSelectOptionModel> options = getOptions();
            for (final SingleSelectAndMultiSelectOptionModel answer : options) {
                if (answer.isSelected()) {
                    questionValidateModel.setValid(true);
                    break;
                }
            }
            if (!questionValidateModel.isValid()) {
                questionValidateModel.setErrorMessage(UcSharedApplication.appContext.getString(StringResourceIds.please_select_atleast_one_option));
            }

        } else {
            questionValidateModel.setValid(true);
        }
        return questionValidateModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(metaData, flags);
    }

    public static class MetaData implements Parcelable {
        @SerializedName("type")
        private String questionType;
        @SerializedName("template_type")
        private String templateType;
        @SerializedName("data")
        private DataItem data;
        @Expose
        @SerializedName("answer_tags")
        private ArrayList<String> answerTags;

        /**
         * Reads in the same order writeToParcel writes, with answerTags round-tripping as a string
         * list.
         */
        public MetaData(Parcel in) {
            questionType = in.readString();
            templateType = in.readString();
            data = in.readParcelable(DataItem.class.getClassLoader());
            answerTags = in.createStringArrayList();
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

        public static boolean hasAnswerTags(MetaData metaData) {
            return metaData.updateAnswerTags();
        }

        public DataItem getData() {
            return data;
        }

        public String getTemplateType() {
            return templateType;
        }

        /**
         * Replaces the list instead of appending, so repeated calls never duplicate tags.
         */
        public final boolean updateAnswerTags() {
            answerTags = new ArrayList<>();
            final ArrayList<SingleSelectAndMultiSelectOptionModel> answers = DataItem.getAnswers(getData());
            for (final SingleSelectAndMultiSelectOptionModel answer : answers) {
                if (answer.isSelected()) {
                    answerTags.add(answer.getAnswerTag());
                }
            }
            return answerTags.size() > 0;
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
    }

    /**
     * Holds the options as a typed list parcelled through the option CREATOR, and a null list
     * round-trips as null.
     */
    public static class DataItem implements Parcelable {
        @SerializedName("answers")
        private ArrayList<SingleSelectAndMultiSelectOptionModel> answers;

        public DataItem(Parcel in) {
            answers = in.createTypedArrayList(SingleSelectAndMultiSelectOptionModel.CREATOR);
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

        /**
         * This static helper needs a non-null dataItem and throws NullPointerException otherwise.
         */
        public static ArrayList<SingleSelectAndMultiSelectOptionModel> getAnswers(DataItem dataItem) {
            return dataItem.getAnswers();
        }

        public final ArrayList<SingleSelectAndMultiSelectOptionModel> getAnswers() {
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
    }
}
