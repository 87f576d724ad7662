/*
 * Gson deserializer that turns one question JSON object into the concrete QuestionBaseModel
 * subclass named by its meta_data.type. Each case hands the same JSON back to Gson's context with
 * the concrete type, then some cases do extra work. LOCATION attaches the current locality through
 * attachLocation, PRICE_SUGGESTIVE_CHOOSE resets its selection index, and COLLECTIVE parses its
 * nested question_store with a fresh Gson that uses this same deserializer. Finally the resolved
 * QuestionType is stored on the model.
 */
package com.welbevia.welbevia.service_selection.helpers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.welbevia.welbevia.service_selection.StringResources;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade;
import com.welbevia.welbevia.ucshared.models.LocationModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionAreaPriceSummaryModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionCartWithAddOn;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionCollectionModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionDateModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionDynamicPricingModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionExtraModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionLocationModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionMultiLocationModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionMultiSelectModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionMultiSelectV2;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionPriceSuggestiveModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionSchedulerModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionSingleSelectModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionStaticTextBulletModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionStaticTextModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionType;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class QuestionTypeModelDeserializer implements JsonDeserializer<QuestionBaseModel> {

    @Override
    public QuestionBaseModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws
            JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // JsonObject.get returns null for a missing member, so a question without "meta_data" or
        // without "type" throws NullPointerException here.
        JsonObject metaDataObject = jsonObject.get("meta_data").getAsJsonObject();
        QuestionType questionType = QuestionType.get(metaDataObject.get("type").getAsString());
        // Stays null for any type that matches no case, and null is what the method then returns.
        QuestionBaseModel model = null;
        switch (questionType) {
            case SINGLE_SELECT:
                // Passing a concrete TypeToken makes the context deserialize the subclass rather
                // than call this deserializer again for QuestionBaseModel.
                model = context.deserialize(json, new TypeToken<QuestionSingleSelectModel>() {
                }.getType());
                break;

            case MULTI_SELECT:
                model = context.deserialize(json, new TypeToken<QuestionMultiSelectModel>() {
                }.getType());
                break;

            case LOCATION:
                model = context.deserialize(json, new TypeToken<QuestionLocationModel>() {
                }.getType());
                attachLocation(model);
                break;

            case EXTRA:
                model = context.deserialize(json, new TypeToken<QuestionExtraModel>() {
                }.getType());
                break;

            case DATE:
                model = context.deserialize(json, new TypeToken<QuestionDateModel>() {
                }.getType());
                break;

            case STATIC_TEXT:
                model = context.deserialize(json, new TypeToken<QuestionStaticTextModel>() {
                }.getType());
                break;

            case PRICE_SUGGESTIVE_CHOOSE:
                // After deserializing, the selected index is forced to -1 whatever the JSON
                // contained.
                model = context.deserialize(json, new TypeToken<QuestionPriceSuggestiveModel>() {
                }.getType());
                ((QuestionPriceSuggestiveModel) model).setSelectedIndex(-1);
                break;

            case STATIC_TEXT_BULLET:
                model = context.deserialize(json, new TypeToken<QuestionStaticTextBulletModel>() {
                }.getType());
                break;

            case NEW_PACKAGES:
                model = context.deserialize(json, new TypeToken<QuestionNewPackageModel>() {
                }.getType());
                break;

            case MULTI_LOCATION:
                model = context.deserialize(json, new TypeToken<QuestionMultiLocationModel>() {
                }.getType());
                break;

            case AREA_PRICE_SUMMARY:
                model = context.deserialize(json, new TypeToken<QuestionAreaPriceSummaryModel>() {
                }.getType());
                break;

            case COLLECTIVE:
                model = context.deserialize(json, new TypeToken<QuestionCollectionModel>() {
                }.getType());

                // nested questions are parsed with this same deserializer
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Registering this deserializer again lets each nested entry dispatch on its own
                // meta_data.type, including further COLLECTIVE questions, which recurse.
                gsonBuilder.registerTypeAdapter(QuestionBaseModel.class, new QuestionTypeModelDeserializer());
                Gson questionSpecificGsonObject = gsonBuilder.create();
                // A LinkedHashMap keeps the entries in the order they are put, which is the order
                // the keys iterator returns them.
                LinkedHashMap<String, QuestionBaseModel> questionStore = new LinkedHashMap<>();

                JsonElement store = metaDataObject.get("data").getAsJsonObject().get(
                        "question_store");
                try {
                    // The Gson tree is turned into text and parsed with org.json so its keys can
                    // be iterated. Each entry is then turned back into text for the nested Gson.
                    JSONObject jsonObject1 = new JSONObject(store.getAsJsonObject().toString());
                    Iterator<?> it = jsonObject1.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        QuestionBaseModel questionBaseModel = questionSpecificGsonObject.fromJson(
                                jsonObject1.getJSONObject(key).toString(), QuestionBaseModel.class);
                        questionStore.put(key, questionBaseModel);
                    }

                } catch (Exception e) {
                    // Any failure inside the loop stops it and is only printed. Entries parsed
                    // before the failure are kept, and the partial map is still set on the model.
                    e.printStackTrace();
                }
                ((QuestionCollectionModel) model).getMetaData().getData().setQuestionStore(questionStore);
                break;

            case DYNAMIC_PRICING_ADDON:
                model = context.deserialize(json, new TypeToken<QuestionCartWithAddOn>() {
                }.getType());
                break;

            case DYNAMIC_PRICING:
                model = context.deserialize(json, new TypeToken<QuestionDynamicPricingModel>() {
                }.getType());
                break;

            case MULTISELECT_POWERED_BY_CART:
                model = context.deserialize(json, new TypeToken<QuestionMultiSelectV2>() {
                }.getType());
                break;
            default:
                break;
        }
        // The type read from meta_data is recorded on the model, so callers can switch on it
        // without instanceof checks.
        if (model != null) {
            model.setQuestionType(questionType);
        }
        return model;
    }

    /**
     * Fills the model's location from the stored current locality. A null model is ignored.
     */
    public final void attachLocation(QuestionBaseModel model) {
        if(model == null) {
            return;
        }
        // && binds tighter than ||, so the condition reads as (a location model with isMm true) or
        // (any scheduler model).
        if (model instanceof QuestionLocationModel &&
                ((QuestionLocationModel) model).isMm() || model instanceof QuestionSchedulerModel) {
            LocationModel locationModel = new LocationModel();
            // With no locality name stored, an empty LocationModel is still attached below.
            if (!TextUtils.isEmpty(LocationUtilFacade.getLocalityName())) {
                locationModel.setName(LocationUtilFacade.getLocalityName());
                locationModel.setAddress(LocationUtilFacade.getLocalityAddress());
                locationModel.setLocationKey(LocationUtilFacade.getLocationKey());
                locationModel.setPlaceId(LocationUtilFacade.getPlaceId());
                locationModel.setLat(LocationUtilFacade.getLat());
                locationModel.setLng(LocationUtilFacade.getLong());
                locationModel.setShortAddress(LocationUtilFacade.getCityName());
                locationModel.setCityName(LocationUtilFacade.getCityKey());
                // The sub-locality comes from the "nickName" preference and falls back to the
                // my_address string when that preference is absent.
                locationModel.setSubLocality(PrefsUtil.getString("nickName",
                        UcSharedApplication.appContext.getString(StringResources.my_address)));
                locationModel.setPostalCode(LocationUtilFacade.getPostalCode());
            }

            model.setLocation(locationModel);
        }
    }
}
