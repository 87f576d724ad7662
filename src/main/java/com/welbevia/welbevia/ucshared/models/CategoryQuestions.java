/*
 * Models a category's booking setup in two parts. One part is JSON-mapped details such as ids,
 * title, prices, tax, payment option and rate card. The other is state filled in while a request
 * is built: questions, slot, provider, voucher, reminder and subscription. Most of that state is
 * public and also has setters, and the list setters keep the caller's list rather than a copy.
 * Setting subscription details runs updateSubscriptionStatus, which may preselect the default
 * plan. The object travels as a Parcelable whose writer and reader share one field order, and only
 * the fields written there survive a round trip.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.create_request.PreferredProviderModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel;
import com.welbevia.welbevia.ucshared.models.create_request.ReminderModel;
import com.welbevia.welbevia.ucshared.models.create_request.RequestProviderModel;
import com.welbevia.welbevia.ucshared.models.create_request.VoucherDetails;
import com.welbevia.welbevia.ucshared.models.create_request.WalletDiscountModel;
import com.welbevia.welbevia.ucshared.models.create_request.blockerbottomsheet.BottomSheetEntity;
import com.welbevia.welbevia.ucshared.models.happy_hour.HappyHourCartModel;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionStatus;

import java.util.ArrayList;

public class CategoryQuestions implements Parcelable {

    /**
     * Starts as an empty list, but setQuestions and unparcelling replace the reference; if null
     * was written, createTypedArrayList returns null, so the field can be null on an unparcelled
     * copy.
     */
    public ArrayList<QuestionBaseModel> questions = new ArrayList<>();

    public ArrayList<RequestProviderModel> requestProviders = new ArrayList<>();

    /**
     * Has no accessor in this class, but is still written to and read from the parcel as one byte.
     */
    @SerializedName("provider_preference_enabled")
    private boolean isProviderPreferenceEnabled = false;
    public boolean rescheduleAllowed = false;
    public PreferredProviderModel preferredProvider = null;
    public SubscriptionDetailsModel subscriptionDetails = null;
    public ReminderModel reminder = null;
    public WalletDiscountModel walletDiscount = null;
    public ArrayList<QuestionBaseModel> providerQuestions = new ArrayList<>();
    /**
     * Set through its setter but not written to the parcel, so an unparcelled copy has null here.
     */
    public HappyHourCartModel happyHourCart = null;
    /**
     * Not written to the parcel, so it is null on an unparcelled copy even if it was set before.
     */
    public ScheduledBookingContext scheduledBookingContext;
    public ScheduledBookingsModel scheduledBookings;

    public boolean promoApplied;

    @SerializedName("payment_option")
    private String paymentOption;

    @SerializedName("_id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * When this block is present, getDisplayTitle returns its title instead of the title field.
     */
    @SerializedName("display")
    private Display categoryDisplay;

    @SerializedName("booking_type")
    private String bookingType;

    @SerializedName("price_tag")
    private String price_tag;

    @SerializedName("discount")
    private int discount;

    @SerializedName("discount_per")
    private int disPer;

    @SerializedName("key_name")
    private String category_key;

    @SerializedName("provider_category_keys")
    private ArrayList<String> provider_category_keys;

    @SerializedName("category_name")
    private CategoryNameModel categoryNameModel;

    /**
     * Unparcelling always assigns a fresh list and fills it, so this is never null on an
     * unparcelled copy.
     */
    @SerializedName("default_price")
    private ArrayList<Integer> defaultPrice;

    @SerializedName("gsv")
    private int gsv;

    @SerializedName("revenue")
    private int revenue;

    @SerializedName("tax")
    private TaxModel taxModel;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("category_questions_id")
    private String categoryQuestionsId;

    @SerializedName("minimum_booking_amount")
    private int minimumBookingAmount;

    @SerializedName("budget_option_count")
    private int budgetOptionCount;

    @SerializedName("country_id")
    private String countryId;

    @SerializedName("rate_card_info")
    private RateCardInfo rateCardInfo;

    public int quantity;

    /**
     * Held only in memory and left out of the parcel; it is null until setSelectedSlot is called.
     */
    public String selectedSlot;

    public String bookingNotes;
    public String bookingReference;
    public String bookingSource;
    public String bookingNote;
    public int revenueShare;
    public VoucherDetails voucher;
    public ArrayList<String> providerCategoryKeysExtra;
    public BottomSheetEntity blockerSheet;
    /**
     * Not written to the parcel, so it does not survive a round trip.
     */
    public String categoryRateCardUrl;

    public CategoryQuestions() {
    }

    public void setPromoApplied(boolean promoApplied) {
        this.promoApplied = promoApplied;
    }

    public void setBookingSource(String bookingSource) {
        this.bookingSource = bookingSource;
    }

    public void setHappyHourCart(HappyHourCartModel happyHourCart) {
        this.happyHourCart = happyHourCart;
    }

    public HappyHourCartModel getHappyHourCart() {
        return happyHourCart;
    }

    public void setPreferredProvider(PreferredProviderModel preferredProvider) {
        this.preferredProvider = preferredProvider;
    }

    public void setRescheduleAllowed(boolean rescheduleAllowed) {
        this.rescheduleAllowed = rescheduleAllowed;
    }

    /**
     * Keeps the caller's list itself, so later changes made through either reference are seen by
     * both.
     */
    public void setProviderQuestions(ArrayList<QuestionBaseModel> providerQuestions) {
        this.providerQuestions = providerQuestions;
    }

    /**
     * Stores the given list without copying; a null argument replaces the empty default with null.
     */
    public void setQuestions(ArrayList<QuestionBaseModel> questions) {
        this.questions = questions;
    }

    public void setSelectedSlot(String selectedSelot) {
        this.selectedSlot = selectedSelot;
    }

    public void setReminder(ReminderModel reminder) {
        this.reminder = reminder;
    }

    public void setScheduledBookingContext(ScheduledBookingContext context) {
        this.scheduledBookingContext = context;
    }

    public void setScheduledBookings(ScheduledBookingsModel scheduledBookings) {
        this.scheduledBookings = scheduledBookings;
    }

    /**
     * Stores the details and then runs updateSubscriptionStatus, so a qualifying subscription also
     * gets its default plan selected.
     */
    public void setSubscriptionDetails(SubscriptionDetailsModel subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
        updateSubscriptionStatus();
    }

    public void setVoucher(VoucherDetails voucher) {
        this.voucher = voucher;
    }

    public void setWalletDiscount(WalletDiscountModel walletDiscount) {
        this.walletDiscount = walletDiscount;
    }

    public String getBookingType() {
        return bookingType;
    }

    public BottomSheetEntity getBlockerSheet() {
        return blockerSheet;
    }

    /**
     * When a display block is present, returns whatever its getTitle() gives, even null; the plain
     * title is used only when categoryDisplay is null.
     */
    public String getDisplayTitle() {
        if (categoryDisplay!=null){
            return categoryDisplay.getTitle();
        }
        return title;
    }

    public String getCategoryQuestionsId() {
        return categoryQuestionsId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategoryKey() {
        return category_key;
    }

    public String getCountryId() {
        return countryId;
    }

    public ArrayList<Integer> getDefaultPrice() {
        return defaultPrice;
    }

    public String getBookingSource() {
        return bookingSource;
    }

    public int getGsv() {
        return gsv;
    }

    public int getMinimumBookingAmount() {
        return minimumBookingAmount;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public ArrayList<QuestionBaseModel> getProviderQuestions() {
        return providerQuestions;
    }

    public ArrayList<QuestionBaseModel> getQuestions() {
        return questions;
    }

    /**
     * Null until setSelectedSlot is called, and always null on an unparcelled copy because the
     * slot is not parcelled.
     */
    @Nullable
    public String getSelectedSlot() {
        return selectedSlot;
    }

    public int getRevenue() {
        return revenue;
    }

    public ScheduledBookingContext getScheduledBookingContext() {
        return scheduledBookingContext;
    }

    public ScheduledBookingsModel getScheduledBookings() {
        return scheduledBookings;
    }

    public SubscriptionDetailsModel getSubscriptionDetails() {
        return subscriptionDetails;
    }

    public String getTitle() {
        return title;
    }

    public VoucherDetails getVoucher() {
        return voucher;
    }

    // For a subscription that is neither new nor expired, preselect its default plan
    public final void updateSubscriptionStatus() {
        // Status names are compared ignoring case, so "expired_low_savings" matches
        // EXPIRED_LOW_SAVINGS and skips preselection; any other status gets the default plan. A
        // null subscription is skipped, but a non-null one must return a non-null status, or the
        // first equalsIgnoreCase call throws NullPointerException.
        if (subscriptionDetails != null && !subscriptionDetails.getSubscriptionStatus().equalsIgnoreCase(SubscriptionStatus.NEVER_SUBSCRIBED.name())
                && !subscriptionDetails.getSubscriptionStatus().equalsIgnoreCase(SubscriptionStatus.EXPIRED_HIGH_SAVINGS.name())
                && !subscriptionDetails.getSubscriptionStatus().equalsIgnoreCase(SubscriptionStatus.EXPIRED_MEDIUM_SAVINGS.name())
                && !subscriptionDetails.getSubscriptionStatus().equalsIgnoreCase(SubscriptionStatus.EXPIRED_LOW_SAVINGS.name())) {
            // This mutates the details object itself, so the selected plan and flag are visible to
            // any other holder of that same object.
            subscriptionDetails.setSelectedPlan(subscriptionDetails.getDefaultPlan());
            subscriptionDetails.setPlanSelected(true);
        }
    }

    /**
     * Defines the wire order that the Parcel constructor mirrors step for step. A new field needs
     * a write here and the matching read at the same position there. happyHourCart,
     * scheduledBookingContext, selectedSlot and categoryRateCardUrl are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentOption);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.bookingType);
        dest.writeString(this.price_tag);
        dest.writeInt(this.discount);
        dest.writeInt(this.disPer);
        dest.writeString(this.category_key);
        dest.writeStringList(this.provider_category_keys);
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isProviderPreferenceEnabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.categoryNameModel, flags);
        dest.writeList(this.defaultPrice);
        dest.writeInt(this.gsv);
        dest.writeInt(this.revenue);
        dest.writeParcelable(this.taxModel, flags);
        dest.writeString(this.userType);
        dest.writeString(this.categoryQuestionsId);
        dest.writeInt(this.minimumBookingAmount);
        dest.writeInt(this.budgetOptionCount);
        dest.writeString(this.countryId);
        dest.writeParcelable(this.rateCardInfo, flags);
        dest.writeInt(this.quantity);
        dest.writeString(this.bookingNotes);
        dest.writeString(this.bookingReference);
        // writeTypedList writes each element's own fields without a class name, so the reader must
        // rebuild the elements with the matching CREATOR.
        dest.writeTypedList(this.questions);
        dest.writeTypedList(this.requestProviders);
        dest.writeByte(this.promoApplied ? (byte) 1 : (byte) 0);
        dest.writeString(this.bookingSource);
        dest.writeString(this.bookingNote);
        dest.writeByte(this.rescheduleAllowed ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.preferredProvider, flags);
        dest.writeParcelable(this.subscriptionDetails, flags);
        dest.writeParcelable(this.reminder, flags);
        dest.writeParcelable(this.walletDiscount, flags);
        dest.writeTypedList(this.providerQuestions);
        dest.writeInt(this.revenueShare);
        dest.writeStringList(this.providerCategoryKeysExtra);
        dest.writeParcelable(this.blockerSheet, flags);
        dest.writeParcelable(this.voucher, flags);
        dest.writeParcelable(this.blockerSheet, flags);
        dest.writeParcelable(this.voucher, flags);
        dest.writeParcelable(this.scheduledBookings, flags);
        dest.writeParcelable(this.categoryDisplay, flags);
    }

    public boolean isPromoApplied() {
        return promoApplied;
    }

    public void setBookingNotes(String bookingNotes) {
        this.bookingNotes = bookingNotes;
    }

    public void setBlockerSheet(BottomSheetEntity blockerSheet) {
        this.blockerSheet = blockerSheet;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; one mismatch shifts every later
     * read onto the wrong value.
     */
    public CategoryQuestions(Parcel in) {
        this.paymentOption = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.bookingType = in.readString();
        this.price_tag = in.readString();
        this.discount = in.readInt();
        this.disPer = in.readInt();
        this.category_key = in.readString();
        this.provider_category_keys = in.createStringArrayList();
        this.isProviderPreferenceEnabled = in.readByte() != 0;
        this.categoryNameModel = in.readParcelable(CategoryNameModel.class.getClassLoader());
        // Reads into a new list rather than assigning a returned one, which keeps defaultPrice
        // non-null here.
        this.defaultPrice = new ArrayList<>();
        in.readList(this.defaultPrice, Integer.class.getClassLoader());
        this.gsv = in.readInt();
        this.revenue = in.readInt();
        this.taxModel = in.readParcelable(TaxModel.class.getClassLoader());
        this.userType = in.readString();
        this.categoryQuestionsId = in.readString();
        this.minimumBookingAmount = in.readInt();
        this.budgetOptionCount = in.readInt();
        this.countryId = in.readString();
        this.rateCardInfo = in.readParcelable(RateCardInfo.class.getClassLoader());
        this.quantity = in.readInt();
        this.bookingNotes = in.readString();
        this.bookingReference = in.readString();
        // Replaces the empty-list default from the declaration; a list written as null comes back
        // as null.
        this.questions = in.createTypedArrayList(QuestionBaseModel.CREATOR);
        this.requestProviders = in.createTypedArrayList(RequestProviderModel.CREATOR);
        this.promoApplied = in.readByte() != 0;
        this.bookingSource = in.readString();
        this.bookingNote = in.readString();
        this.rescheduleAllowed = in.readByte() != 0;
        this.preferredProvider = in.readParcelable(PreferredProviderModel.class.getClassLoader());
        // Assigned directly, so updateSubscriptionStatus does not run again during unparcelling.
        this.subscriptionDetails = in.readParcelable(SubscriptionDetailsModel.class.getClassLoader());
        this.reminder = in.readParcelable(ReminderModel.class.getClassLoader());
        this.walletDiscount = in.readParcelable(WalletDiscountModel.class.getClassLoader());
        this.providerQuestions = in.createTypedArrayList(QuestionBaseModel.CREATOR);
        this.revenueShare = in.readInt();
        providerCategoryKeysExtra = in.createStringArrayList();
        blockerSheet = in.readParcelable(BottomSheetEntity.class.getClassLoader());
        voucher = in.readParcelable(VoucherDetails.class.getClassLoader());
        blockerSheet = in.readParcelable(BottomSheetEntity.class.getClassLoader());
        voucher = in.readParcelable(VoucherDetails.class.getClassLoader());
        scheduledBookings = in.readParcelable(ScheduledBookingsModel.class.getClassLoader());
        categoryDisplay = in.readParcelable(Display.class.getClassLoader());
    }

    /**
     * Rebuilds instances through the Parcel constructor and sizes arrays of them.
     */
    public static final Parcelable.Creator<CategoryQuestions> CREATOR = new Parcelable.Creator<CategoryQuestions>() {
        @Override
        public CategoryQuestions createFromParcel(Parcel source) {
            return new CategoryQuestions(source);
        }

        @Override
        public CategoryQuestions[] newArray(int size) {
            return new CategoryQuestions[size];
        }
    };

}
