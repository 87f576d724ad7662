/*
 * Builds the pages of a question pager, one fragment per question model, choosing the fragment
 * class by the question's type. Depending on the type, it also passes the category key, a prefill
 * answer looked up by question tag, the category questions id or the pitch context to the
 * fragment. Each page is keyed by its question's order index. getItemId returns that index, and
 * getItemPosition matches a fragment's identifier against it, so that after updateQuestions
 * replaces the list contents and notifies, an existing page either moves to its question's new
 * position or is dropped.
 */
package com.welbevia.welbevia.service_selection.helpers;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welbevia.welbevia.service_selection.fragments.DummyFragment;
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment;
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.AreaPriceSummaryFragment;
import com.welbevia.welbevia.service_selection.fragments.collective.CollectionQuestionFragment;
import com.welbevia.welbevia.service_selection.fragments.date.DateFragment;
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.DynamicPricingFragment;
import com.welbevia.welbevia.service_selection.fragments.extra.ExtraFragment;
import com.welbevia.welbevia.service_selection.fragments.location.LocationFragment;
import com.welbevia.welbevia.service_selection.fragments.multi_location.MultiLocationFragment;
import com.welbevia.welbevia.service_selection.fragments.multi_select.MultiSelectFragment;
import com.welbevia.welbevia.service_selection.fragments.multi_select_v2.MultiSelectByCartFragment;
import com.welbevia.welbevia.service_selection.fragments.new_package.NewPackageFragment;
import com.welbevia.welbevia.service_selection.fragments.price_suggestive.PriceSuggestiveChooseFragment;
import com.welbevia.welbevia.service_selection.fragments.single_select.SingleSelectFragment;
import com.welbevia.welbevia.service_selection.fragments.static_text.StaticTextFragment;
import com.welbevia.welbevia.service_selection.fragments.static_text_bullet.StaticTextBulletFragment;
import com.welbevia.welbevia.service_selection.viewmodels.prefill.models.NewPackagePrefillModel;
import com.welbevia.welbevia.service_selection.viewmodels.prefill.models.SingleSelectPrefillModel;
import com.welbevia.welbevia.ucshared.models.CategoryQuestions;
import com.welbevia.welbevia.ucshared.models.ServiceItemPitchContext;
import com.welbevia.welbevia.ucshared.models.create_request.BasePrefillAnswerModel;
import com.welbevia.welbevia.ucshared.models.create_request.CollectionPrefillModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionAreaPriceSummaryModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel;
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
import com.welbevia.welbevia.ucshared.models.create_request.QuestionSingleSelectModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionStaticTextBulletModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionStaticTextModel;
import com.welbevia.welbevia.widgetstore.StatefulFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionsPagerAdapter extends StatefulFragmentPagerAdapter {
   /**
    * Held by reference, not copied, so updateQuestions clears and refills the caller's own list
    * object.
    */
   public ArrayList<QuestionBaseModel> questions;
   public String categoryKey;
   /**
    * Never null after construction. A lookup by a tag with no prefill entry returns null, and that
    * null is passed on to the fragment as its prefill model.
    */
   public Map<String, BasePrefillAnswerModel> prefillAnswers;
   public CategoryQuestions categoryQuestions;
   public ServiceItemPitchContext pitchContext;

   public QuestionsPagerAdapter(@NonNull final FragmentManager fm, @NonNull final ArrayList<QuestionBaseModel> questions, @NonNull final CategoryQuestions categoryQuestions, final String categoryKey, final Map<String, BasePrefillAnswerModel> prefillAnswers, final ServiceItemPitchContext pitchContext) {
      super(fm);
      // Starts as an empty map so the tag lookups in getItem still work when the caller gives no
      // prefill map.
      this.prefillAnswers = new HashMap<>();
      this.categoryKey = categoryKey;
      this.categoryQuestions = categoryQuestions;
      this.pitchContext = pitchContext;
      this.questions = questions;
      if (prefillAnswers != null) {
         this.prefillAnswers = prefillAnswers;
      }

   }

   /**
    * Mutates the existing list rather than assigning a new one, so any holder of that list sees
    * the new questions too.
    */
   public void updateQuestions(ArrayList<QuestionBaseModel> newQuestions) {
      this.questions.clear();
      this.questions.addAll(newQuestions);
      this.notifyDataSetChanged();
   }

   @Override
   public int getCount() {
      // One page per question; an empty list gives zero pages.
      return this.questions.size();
   }

   @Override
   public Fragment getItem(int position) {
      // Each branch casts the model to the class matching its type, so a model whose class does
      // not fit its declared type throws ClassCastException here. Any type without a branch gets
      // an empty placeholder fragment.
      switch(this.questions.get(position).getQuestionType()) {
         case DATE:
            return DateFragment.newInstance((QuestionDateModel)this.questions.get(position));
         case EXTRA:
            return ExtraFragment.newInstance((QuestionExtraModel)this.questions.get(position));
         case LOCATION:
            return LocationFragment.newInstance((QuestionLocationModel)this.questions.get(position));
         case MULTI_SELECT:
            return MultiSelectFragment.newInstance((QuestionMultiSelectModel)this.questions.get(position));
         case PRICE_SUGGESTIVE_CHOOSE:
            return PriceSuggestiveChooseFragment.newInstance((QuestionPriceSuggestiveModel)this.questions.get(position));
         case SINGLE_SELECT:
            // The prefill entry is cast to the single-select prefill model, so a prefill of
            // another class stored under this tag would fail the cast.
            return SingleSelectFragment.newInstance((QuestionSingleSelectModel)this.questions.get(position), this.categoryKey, (SingleSelectPrefillModel)this.prefillAnswers.get(this.questions.get(position).getQuestionTag()));
         case STATIC_TEXT_BULLET:
            return StaticTextBulletFragment.newInstance((QuestionStaticTextBulletModel)this.questions.get(position));
         case STATIC_TEXT:
            return StaticTextFragment.newInstance((QuestionStaticTextModel)this.questions.get(position));
         case NEW_PACKAGES:
            // The only page factory that also receives its pager position.
            return NewPackageFragment.newInstance(position, (QuestionNewPackageModel)this.questions.get(position), this.categoryKey, this.pitchContext, (NewPackagePrefillModel)this.prefillAnswers.get(this.questions.get(position).getQuestionTag()));
         case MULTI_LOCATION:
            // This type and the area price summary both need the category questions id, which is
            // why categoryQuestions is required at construction.
            return MultiLocationFragment.Companion.newInstance((QuestionMultiLocationModel)this.questions.get(position), this.categoryKey, this.categoryQuestions.getCategoryQuestionsId());
         case AREA_PRICE_SUMMARY:
            return AreaPriceSummaryFragment.FACTORY.create((QuestionAreaPriceSummaryModel)this.questions.get(position), this.categoryKey, this.categoryQuestions.getCategoryQuestionsId());
         case COLLECTIVE:
            return CollectionQuestionFragment.Companion.newInstance((QuestionCollectionModel)this.questions.get(position), (CollectionPrefillModel)this.prefillAnswers.get(this.questions.get(position).getQuestionTag()));
         case DYNAMIC_PRICING:
            // Passes a fixed flow name along with the category key.
            return DynamicPricingFragment.Companion.newInstance((QuestionDynamicPricingModel)this.questions.get(position), "qna-flow", this.categoryKey);
         case MULTISELECT_POWERED_BY_CART:
            return MultiSelectByCartFragment.Companion.newInstance((QuestionMultiSelectV2)this.questions.get(position));
         default:
            return DummyFragment.newInstance();
      }
   }

   /**
    * Uses the question's order index rather than the position, so an id stays with its question
    * when questions shift. For example, with order indexes 3, 5 and 7, position 1 gets id 5.
    */
   @Override
   public long getItemId(final int position) {
      return (long)this.questions.get(position).getOrderIndex();
   }

   /**
    * Searches linearly for the question whose order index equals the fragment's identifier, so
    * each page fragment must report the order index it was built for. With order indexes 2, 4 and
    * 9, identifier 4 returns 1, while identifier 5 matches nothing and falls through. The object
    * is cast to QuestionBaseFragment, so any other page object throws here.
    */
   @Override
   public int getItemPosition(final Object object) {
      QuestionBaseFragment itemFragment = (QuestionBaseFragment)object;
      int itemIndex = itemFragment.getIdentifier();

      for(int i = 0; i < this.questions.size(); ++i) {
         if (this.questions.get(i).getOrderIndex() == itemIndex) {
            return i;
         }
      }

      // question no longer present: the page is dropped
      return -2;
   }
}
