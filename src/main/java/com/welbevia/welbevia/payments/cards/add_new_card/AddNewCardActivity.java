/*
 * Collects a new payment card's number, expiry, CVV and name, shows any bank offer the view model
 * finds for the card, and returns the card to the calling screen as an activity result. onCreate
 * builds the view model from the parcelable model in the launching intent, binds the views and
 * then subscribes to the view model's live data, so every later view update arrives through those
 * observers. As the card number is typed, the activity works out the card type and, once enough
 * digits exist, asks the view model for offers on the first six digits. Pressing pay validates all
 * three fields, builds a Card from the fields, offer and auto-pay settings, logs an analytics
 * event and finishes with the card in the result intent.
 */
package com.welbevia.welbevia.payments.cards.add_new_card;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.welbevia.payments.models.AddNewCardActivityModel;
import com.welbevia.welbevia.payments.models.BankOfferSuccess;
import com.welbevia.welbevia.payments.models.Mismatch;
import com.welbevia.welbevia.payments.models.SearchOfferSummary;
import com.welbevia.welbevia.payments.models.autoPay.AutoPayConfig;
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card;
import com.welbevia.welbevia.ucshared.models.PaymentSplitDialogModel;
import com.welbevia.welbevia.ucshared.models.PaymentSummary;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCCheckBox;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade;
import app.core.features.payments.Colors;
import app.core.features.payments.Drawables;
import app.core.features.payments.Ids;
import app.core.features.payments.Injection;
import app.core.features.payments.Layouts;
import app.core.features.payments.Strings;
import app.core.features.payments.addcard.viewmodel.AddNewCardRepository;
import app.core.features.payments.addcard.viewmodel.AddNewCardViewModel;
import app.core.features.payments.addcard.viewmodel.AddNewCardViewModelFactory;
import app.core.features.payments.cardutils.CardIcons;
import app.core.features.payments.cardutils.CardUtils;
import app.core.features.payments.constants.IntentKeys;
import com.braderia.dialog.calender.MonthYearPickerDialog;
import app.core.features.payments.dialogs.MismatchDialogFragment;
import app.core.features.payments.helpers.cards.CardLabels;
import app.core.features.shared.CommonUtils;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;
import app.core.features.shared.config.AppConfig;
import com.welbevia.welbevia.ucshared.payment.split_dialog.PaymentSummarySplitDialog;

public class AddNewCardActivity extends UcBaseActivity
        implements MismatchDialogFragment.Callback, TextWatcher, View.OnClickListener, DatePickerDialog.OnDateSetListener, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {

    public RelativeLayout offerLayout;
    public UCTextView bankOfferTitle;
    public UCTextView bankOfferSubtitle;

    public UCEditText cardNumberField;
    public UCEditText expiryField;
    public UCEditText cvvField;
    public UCTextView cvvError;
    public UCTextView expiryError;
    public UCTextView cardNumberError;

    public UCTextView errorMessage;
    public LinearLayout errorContainer;
    public LinearLayout featureList;

    public LinearLayout cvvContainer;

    public UCCheckBox saveCheckBox;

    /**
     * Cached card type, worked out once the typed number passes five digits and cleared when it
     * drops back to five or fewer.
     */
    public String cardType = null;
    /**
     * First six digits last sent for an offer lookup; an empty string means no lookup is active,
     * so the next eight-digit number always differs from it.
     */
    public String binPrefix = "";

    public ArrayList<PaymentSummary> paymentSummaries;

    /**
     * Cached card icon for the detected type, reset together with cardType.
     */
    public Drawable bankLogo;

    public boolean cardNumberValid;
    public boolean cvvValid;
    public boolean expiryValid;
    /**
     * Starts false and becomes true only in onRemoveCoupon; once true, offer requests are sent
     * without the session token and the flag is passed back in every result intent.
     */
    public boolean couponRemoved;

    public AddNewCardViewModel viewModel;
    public AddNewCardActivityModel model;

    public View loadingView;
    public UCTextView bannerText;
    public UCTextView splitButton;

    /**
     * Both flags hold 0 or 1: savedFlag follows the save checkbox and becomes the card's stored
     * flag, autopayPermission is set to 1 only when the save box is locked for auto-pay and is
     * reported to analytics.
     */
    public int savedFlag = 0;
    public int autopayPermission = 0;
    public Boolean isCardFixed;
    public UCEditText nameField;

    public SearchOfferSummary offerSummary;
    public String offerCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_add_new_card);
        // The model must be present in the intent, since bindViews, configureSaveCheckBox and most
        // handlers read it without a null check.
        model = getIntent().getParcelableExtra(IntentKeys.INSTANCE.getModelKey());
        isCardFixed = getIntent().getBooleanExtra(IntentKeys.INSTANCE.getFixedCardKey(), false);
        // couponRemoved is still false here, so the view model always starts with the coupon kept.
        AddNewCardViewModelFactory viewModelFactory = new AddNewCardViewModelFactory(model, new AddNewCardRepository(),
                Injection.provideDataSource(this), couponRemoved);
        // The view model has to exist before bindViews and observeViewModel run, because
        // observeViewModel subscribes to it and later text changes call into it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AddNewCardViewModel.class);
        bindViews();
        observeViewModel();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void requestPlainOffers() {
        requestPaymentOffers(null, null, null);
    }

    public final void resetAndRequestOffers() {
        clearSearchOffer();
        requestOffers();
    }

    /**
     * Because bindViews attaches the checked-change listener before calling this, checking the box
     * here passes through onCheckedChanged, which sets savedFlag to 1 if the box actually changes
     * state.
     */
    public final void configureSaveCheckBox() {
        saveCheckBox.setChecked(true);

        if (!TextUtils.isEmpty(model.getSaveCardText())) {
            saveCheckBox.setText(model.getSaveCardText());
        } else {
            saveCheckBox.setText(getString(Strings.save_card));
        }
        Drawable lockedCards = ContextCompat.getDrawable(getBaseContext(), Drawables.checkbox_locked);
        // A fixed card, or a card the user already picked for auto-pay, must be saved: both flags
        // go to 1 and the box is locked checked so the user can't untick it.
        if (isCardFixed) {
            savedFlag = 1;
            autopayPermission = 1;
            saveCheckBox.setButtonDrawable(lockedCards);
            saveCheckBox.setEnabled(false);
        } else if (model.getAutoPayDetails() != null && model.getAutoPayDetails().getAutoPayConfig() != null
                && model.getAutoPayDetails().getAutoPayConfig().getUserSelectedAutoPay()) {
            savedFlag = 1;
            autopayPermission = 1;
            saveCheckBox.setButtonDrawable(lockedCards);
            saveCheckBox.setEnabled(false);
        } else {
            // Otherwise the model may still lock the box in its checked state without granting
            // auto-pay permission.
            if (model.getSaveCardLocked() == Boolean.TRUE) {
                saveCheckBox.setButtonDrawable(lockedCards);
                saveCheckBox.setEnabled(false);
            } else {
                saveCheckBox.setEnabled(true);
            }

        }
    }

    /**
     * Each observer only forwards a value to the matching view method; empty loader messages,
     * non-true hide flags and null offers or mismatches are ignored.
     */
    public final void observeViewModel() {
        viewModel.getLoaderMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String showLoaderMessage) {
                if (!TextUtils.isEmpty(showLoaderMessage)) {
                    showBannerMessage(showLoaderMessage);
                }
            }
        });

        viewModel.getHideLoader().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hideLoader) {
                if (hideLoader == Boolean.TRUE) {
                    hideBanner();
                }
            }
        });

        viewModel.getPaymentSummaries().observe(this, new Observer<List<PaymentSummary>>() {
            @Override
            public void onChanged(List<PaymentSummary> paymentSummary) {
                if (CommonUtils.isNotEmpty(paymentSummary)) {
                    // The list is kept as the ArrayList the view model emitted, so it must be an
                    // ArrayList or this cast throws; an empty or null list leaves the earlier
                    // summaries in place.
                    paymentSummaries = (ArrayList<PaymentSummary>) paymentSummary;
                }
            }
        });

        viewModel.getSearchOfferSummary().observe(this, new Observer<SearchOfferSummary>() {
            @Override
            public void onChanged(SearchOfferSummary offer) {
                if (offer != null) {
                    applySearchOffer(offer);
                }
            }
        });
        viewModel.getBankOfferSuccess().observe(this, new Observer<Pair<String, BankOfferSuccess>>() {
            @Override
            public void onChanged(Pair<String, BankOfferSuccess> bankSuccess) {
                if (bankSuccess != null) {
                    applyBankOffer(bankSuccess.getFirst(), bankSuccess.getSecond());
                }
            }
        });

        viewModel.getMismatch().observe(this, new Observer<Pair<String, Mismatch>>() {
            @Override
            public void onChanged(Pair<String, Mismatch> mismatch) {
                if (mismatch != null) {
                    showMismatchDialog(mismatch.getFirst(), mismatch.getSecond());
                }
            }
        });

        viewModel.getOfferMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                // Every offer message, null included, goes to showError, which decides from the
                // model whether the error row is visible.
                showError(errorMessage);
            }
        });
    }

    /**
     * Null-safe check: a missing auto-pay block or config counts as auto-pay disabled.
     */
    public final boolean isAutoPayEnabled() {
        return model.getAutoPayDetails() != null && model.getAutoPayDetails().getAutoPayConfig() != null
                && model.getAutoPayDetails().getAutoPayConfig().isAutoPayEnabled() == Boolean.TRUE;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    /**
     * The same watcher is registered on the number, expiry and CVV fields; this handler acts only
     * when the changed text's hash code matches the card number field's current text.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence.hashCode() == cardNumberField.getText().hashCode()) {
            String cardNumber = CardUtils.stripSeparator(charSequence.toString(), "-");
            // The type is worked out only after six digits and only once; for the two type codes
            // checked below the CVV field and its container are hidden, and validateCvv and
            // validateExpiry then accept those cards without a CVV or expiry.
            if (cardNumber.length() > 5) {
                if (cardType == null) {
                    cardType = CardUtils.getCardType(cardNumber);
                }
                if (cardType != null && cardType.length() > 1) {
                    if (bankLogo == null) {
                        bankLogo = CardIcons.getIcon(this, cardType);
                        if (cardType.contentEquals("SMAE") || cardType.contentEquals("MAES")) {
                            cvvContainer.setVisibility(View.GONE);
                            cvvField.setVisibility(View.GONE);
                        } else {
                            cvvContainer.setVisibility(View.VISIBLE);
                            cvvField.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                cardType = null;
                bankLogo = null;
                cvvContainer.setVisibility(View.VISIBLE);
                cvvField.setVisibility(View.VISIBLE);
            }

            // At eight or more digits the first six are the lookup prefix, and offers are
            // requested only when that prefix changes; typing "12345678" requests "123456", and a
            // ninth digit sends nothing new.
            if (cardNumber.length() >= 8) {
                if (!binPrefix.equals(cardNumber.substring(0, 6))) {
                    binPrefix = cardNumber.substring(0, 6);
                    requestPaymentOffers(binPrefix, null, getSessionToken());
                }
            } else {
                // Under eight digits any shown offer is hidden and the view model's offers are
                // cleared, so an offer never stays on screen for a number too short to have a
                // prefix.
                binPrefix = "";
                CardUtils.setViewVisible(this, offerLayout, null,
                        false, false);
                clearBankOffers();
            }

            if (bankLogo != null) {
                Bitmap bitmap = CommonUtils.toBitmap(bankLogo);
                if (bitmap != null) {
                    // The icon is scaled to a 50 by 50 bitmap and drawn at the right end of the
                    // number field; without an icon or bitmap the drawables are cleared.
                    int imageHeightWidth = 50;
                    bitmap = Bitmap.createScaledBitmap(bitmap, imageHeightWidth, imageHeightWidth, true);
                    Drawable d = new BitmapDrawable(getResources(), bitmap);
                    cardNumberField.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
                } else {
                    cardNumberField.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            } else {
                cardNumberField.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reformats the card number with dash separators; the watcher is removed around setText
        // because setting text would fire afterTextChanged again and loop.
        if (editable == cardNumberField.getEditableText()) {
            int mCurCursorPos = cardNumberField.getSelectionEnd();
            int mOldLength = cardNumberField.getText().length();
            String cardNumber = CardUtils.formatCardNumber(editable.toString(), "-");
            cardNumberField.removeTextChangedListener(this);
            cardNumberField.setText(cardNumber);
            int totalNumbers = cardNumber.length();
            // The cursor goes to the end of the formatted text, capped at 23 characters.
            cardNumberField
                    .setSelection((totalNumbers > 23) ? 23 : totalNumbers);
            cardNumberField.addTextChangedListener(this);
            // Keep the cursor in place when characters were removed before the end
            if (totalNumbers <= mOldLength && mCurCursorPos < cardNumber.length()) {
                cardNumberField.setSelection(mCurCursorPos);
            }
        }
    }

    public void showBannerMessage(String message) {
        loadingView.setVisibility(View.VISIBLE);
        bannerText.setText(message);
    }

    public void hideBanner() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Strips the dashes before checking, and shows or hides the number's error view from the
     * result.
     */
    public final void validateCardNumber() {
        cardNumberValid = CardUtils.isValidCardNumber(CardUtils.stripSeparator(cardNumberField.getText().toString(), "-"));
        CardUtils
                .setViewVisible(this, cardNumberError, cardNumberField, !cardNumberValid, false);
    }

    /**
     * Only a seven-character text such as "03/" plus a four-digit year is split; the part before
     * the slash is the month, and any other length yields an empty string, which then fails the
     * expiry check.
     */
    public final String getExpiryMonth() {
        if (expiryField.getVisibility() == View.VISIBLE) {
            String expiryText = expiryField.getText().toString();
            int monthExpiryLength = 7;
            int splitDateLength = 2;
            if (expiryText.length() == monthExpiryLength) {
                return expiryText.split("/")[splitDateLength - 2];
            } else {
                return "";
            }
        } else {
            // When the expiry field is not visible, a month of 12 is returned so the card can
            // still be built.
            int defaultMonth = 12;
            return "" + defaultMonth;
        }
    }

    /**
     * Same seven-character rule as getExpiryMonth, but returns the part after the slash.
     */
    public final String getExpiryYear() {
        if (expiryField.getVisibility() == View.VISIBLE) {
            String expiryText = expiryField.getText().toString();
            int monthExpiryLength = 7;
            int splitDateLength = 2;
            if (expiryText.length() == monthExpiryLength) {
                return expiryText.split("/")[splitDateLength - 1];
            } else {
                return "";
            }
        } else {
            // When the expiry field is not visible, the year 2020 is returned as a fixed value.
            return "" + 2020;
        }
    }

    public final void validateExpiry() {
        String cardNumber = CardUtils.stripSeparator(cardNumberField.getText().toString(), "-");
        // Valid when the field has text that CardUtils accepts for this number, or when the card
        // type is one of the two codes whose CVV field is hidden.
        expiryValid = (!TextUtils.isEmpty(expiryField.getText().toString()) &&
                CardUtils.isValidExpiry(cardNumber, getExpiryMonth(), getExpiryYear())) ||
                CardUtils.getCardType(cardNumber).equals("SMAE") || CardUtils.getCardType(cardNumber).equals("MAES");
        CardUtils.setViewVisible(this, expiryError, expiryField, !expiryValid, false);
    }

    public final void validateCvv() {
        String cardNumber = CardUtils.stripSeparator(cardNumberField.getText().toString(), "-");
        // The CVV is valid when CardUtils accepts it for this number, or for the same two card
        // types, whose CVV field is hidden.
        cvvValid = (CardUtils.isValidCvv(cardNumber, cvvField.getText().toString())) || (
                CardUtils.getCardType(cardNumber).equals("SMAE") || CardUtils.getCardType(cardNumber).equals("MAES"));
        CardUtils
                .setViewVisible(this, cvvError, cvvField, !cvvValid, false);
    }

    /**
     * All three checks run before the result is tested, so every invalid field shows its error at
     * once instead of only the first one.
     */
    public final void submitCard() {
        validateCardNumber();
        validateCvv();
        validateExpiry();
        if (cardNumberValid && cvvValid && expiryValid) {
            Card card = buildCard(isCardFixed);
            returnCardResult(card);
        }
        // Focus and the keyboard are dropped whether or not the card was valid.
        cardNumberField.clearFocus();
        cvvField.clearFocus();
        hideKeyboard();
        CommonUtils.hideSoftInput((UcBaseActivity) this);
    }

    /**
     * submitCard passes isCardFixed as payLater, so a fixed card is always marked to pay later and
     * reported to analytics as "Later".
     */
    public final Card buildCard(Boolean payLater) {
        Card card = new Card();

        card.setIsCardStored(savedFlag);

        card.setCardNo(CardUtils.stripSeparator(cardNumberField.getText().toString(), "-"));
        // A typed name wins once trimmed; a blank name falls back to the generated default, and
        // the result is used as both the name on card and the card name.
        String name =
                (nameField.getText().toString().trim().length() > 0) ? nameField.getText().toString().trim() :
                        resolveCardName(card.getCardNo());

        card.setNameOnCard(name);

        card.setCardName(name);

        card.setIsNewCard(true);

        card.setExpiryMonth(getExpiryMonth());

        card.setExpiryYear(getExpiryYear());

        card.setCvv(cvvField.getText().toString());

        card.setToDoPayLater(payLater);

        // With a found offer, the bin, offer id and code come from that offer; otherwise the bin
        // is the first six typed digits, which assumes the number has at least six digits, as a
        // valid number from submitCard does.
        if (offerSummary != null) {
            card.setCardBin(offerSummary.getBin());
            card.setOfferCode(offerCode);
            card.setOfferId(offerSummary.getOfferId());
        } else {
            card.setCardBin(CardUtils
                    .stripSeparator(cardNumberField.getText().toString(), "-")
                    .substring(0, 6));
        }

        // An auto-pay config is attached only when the model enables auto-pay; it is switched on
        // for a fixed card or when the user already selected auto-pay, and stays off otherwise.
        if (isAutoPayEnabled()) {
            AutoPayConfig autoPayConfig = new AutoPayConfig();
            autoPayConfig.setAutoPayEnabled(false);
            if (isCardFixed) {
                autoPayConfig.setAutoPayEnabled(true);
            } else {
                if (model.getAutoPayDetails().getAutoPayConfig().getUserSelectedAutoPay()) {
                    autoPayConfig.setAutoPayEnabled(true);
                }
            }
            card.setAutoPayConfig(autoPayConfig);
        }

        // Only the two request flows map to an analytics page; any other flow leaves the page
        // null, and the flow itself must not be null.
        String cardEditPage = null;
        if (model.getPaymentFlow().equalsIgnoreCase("pre_request_payment")) {
            cardEditPage = "pre_payment_page";
        } else if (model.getPaymentFlow().equalsIgnoreCase("post_request_payment")) {
            cardEditPage = "post_payment_page";
        }
        AnalyticsProps analyticsProps = AnalyticsProps.create();
        analyticsProps.setEventKey1("source", model.getAnalyticsSource());
        analyticsProps.setCategoryKey(model.getAnalyticsCategory());
        analyticsProps.setEventKey2("autopay_enable_permission", autopayPermission);
        analyticsProps.setEventKey3("payment_type", payLater ? "Later" : "Now");
        // The event value is savedFlag, so 1 means the card was marked to be saved.
        analyticsProps.setEventValueInt(savedFlag);
        analyticsProps.setEventPage(cardEditPage);
        AnalyticsFacade.dispatch(AnalyticsTrigger.CardListAddedNewCardClicked, analyticsProps);
        return card;
    }

    /**
     * Returns the trimmed typed name if there is one, otherwise the generated default for the
     * given number.
     */
    public final String resolveCardName(String typedCardNumber) {
        String name;
        if (nameField.getText().toString().trim().length() > 0) {
            name = nameField.getText().toString().trim();
        } else {
            name = defaultCardName(typedCardNumber);
        }
        return name;
    }

    /**
     * Hidden summary rows are dropped before the split dialog opens; with no summaries yet, a
     * toast is shown instead.
     */
    public final void openSplitPaymentDialog() {
        if (CommonUtils.isNotEmpty(paymentSummaries)) {

            List<PaymentSummary> totalSummaries = new ArrayList<>();
            for (PaymentSummary paymentSummary :
                    paymentSummaries) {
                if (!paymentSummary.isHidden()) totalSummaries.add(paymentSummary);
            }
            // commitAllowingStateLoss lets the dialog be added even if the activity state was
            // already saved.
            getSupportFragmentManager().beginTransaction()
                    .add(PaymentSummarySplitDialog.getInstance(new PaymentSplitDialogModel(
                            getResources().getString(Strings.payment_summary), totalSummaries)),
                            "summary_split_fragment")
                    .commitAllowingStateLoss();
        } else {
            showToast(getString(Strings.summary_unavailable));
        }
    }

    public final void bindViews() {
        TextView toolbarTitle = findViewById(Ids.toolbar_title);
        toolbarTitle.setText(getString(Strings.add_new_card));
        toolbarTitle.setTextColor(ContextCompat.getColor(this, Colors.toolbar_title));

        Toolbar toolbar = findViewById(Ids.toolbar);

        setToolbar(toolbar);

        offerLayout = findViewById(Ids.offer_layout);
        bankOfferTitle = findViewById(Ids.offer_title);
        bankOfferSubtitle = findViewById(Ids.offer_subtitle);

        cardNumberField = findViewById(Ids.card_number);
        cardNumberField.addTextChangedListener(this);
        cardNumberField.setOnFocusChangeListener(this);

        cardNumberError = findViewById(Ids.card_number_error);

        errorContainer = findViewById(Ids.error_container);
        errorMessage = findViewById(Ids.error_message);

        splitButton = findViewById(Ids.split_button);
        findViewById(Ids.pay_button).setOnClickListener(
                this);
        splitButton.setOnClickListener(this);

        featureList = findViewById(Ids.feature_list);
        // Each feature becomes a bulleted text row; every row but the last gets a bottom margin of
        // 10, so three features get margins of 10, 10 and 0.
        if (CommonUtils.isNotEmpty(model.getFeatures())) {
            featureList.setVisibility(View.VISIBLE);
            int total = model.getFeatures().size();
            int counter = 1;
            for (String fe : model.getFeatures()) {
                UCTextView textView = new UCTextView(this);
                textView.setText("• " + fe);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, (counter == total) ? 0 : 10);
                textView.setBackgroundColor(
                        getResources().getColor(Colors.feature_background));
                textView.setLayoutParams(
                        new LinearLayout.LayoutParams(layoutParams));
                textView.setFont(2);
                textView.setTextColor(
                        getResources().getColor(Colors.feature_text));
                textView.setTextSize(11);
                counter++;
                featureList.addView(textView);
            }
        } else {
            featureList.setVisibility(View.GONE);
        }

        cvvContainer = findViewById(Ids.cvv_container);
        expiryField = findViewById(Ids.expiry_date);
        expiryField.setOnClickListener(this);
        // Expiry and CVV get the shared text watcher too, but its handlers ignore them, as they
        // only act on the card number.
        expiryField.addTextChangedListener(this);
        expiryError = findViewById(Ids.expiry_error);
        cvvField = findViewById(Ids.cvv);
        cvvField.addTextChangedListener(this);
        cvvField.setOnFocusChangeListener(this);
        cvvError = findViewById(Ids.cvv_error);

        nameField = findViewById(Ids.card_name);
        saveCheckBox = findViewById(Ids.save_card);
        saveCheckBox.setOnCheckedChangeListener(this);

        loadingView = findViewById(Ids.loading_view);
        bannerText = findViewById(Ids.loading_text);

        // The provider image is shown only when the model has an image address.
        CachedImageView providerImage = findViewById(Ids.provider_image);
        if (model.getProviderImageUrl() != null) {
            providerImage.setVisibility(View.VISIBLE);
            CommonUtils.loadImage(model.getProviderImageUrl(), providerImage);
        } else {
            providerImage.setVisibility(View.GONE);
        }

        // Runs last, after the save checkbox's listener is attached, so its initial checking
        // updates savedFlag.
        configureSaveCheckBox();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Tapping expiry first validates the number and, if a CVV was typed, the CVV, so their
        // errors show before the picker covers the form.
        if (viewId == Ids.expiry_date) {
            validateCardNumber();

            if (!TextUtils.isEmpty(cvvField.getText().toString())) {
                validateCvv();
            }
            MonthYearPickerDialog expiryDate = new MonthYearPickerDialog();
            expiryDate.setOnDateSetListener(this);
            expiryDate.setCancelable(true);
            expiryDate.show(getSupportFragmentManager(), "Expiry");
        } else if (viewId == Ids.pay_button) {
            submitCard();
        } else if (viewId == Ids.split_button) {
            openSplitPaymentDialog();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        int validMonthValue = 10;
        // A month below 10 gets a leading zero so the text is seven characters and getExpiryMonth
        // can split it; a month of 3 gives "03/" followed by the year.
        String expiryDate = (month < validMonthValue ? "0" + month : String.valueOf(month)) + "/" + year;
        expiryField.setText(expiryDate);
        validateExpiry();
    }

    /**
     * Going back returns RESULT_OK without card data but asks the caller to refresh payments and
     * passes the coupon flag and latest summaries back.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("refresh_payments", true);
        intent.putExtra("is_coupon_removed", couponRemoved);
        intent.putExtra("new_card_payment_summary", paymentSummaries);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds a name from the first word of the app name, an underscore and the lower-cased card
     * label; an app named "My App" and a label "Label" give "My_label", and a blank label gives
     * "My_".
     */
    public final String defaultCardName(String cardNumber) {
        AppConfig appInfo = AppConfig.INSTANCE;

        String appName = appInfo.getAppName();
        String appNamespace = appName.contains(" ") ? appName.split(" ")[0] : appName;
        String junk = CardLabels.getLabel(cardNumber).trim().length() > 0
                ? CardLabels.getLabel(cardNumber).trim().toLowerCase() : "";
        String defaultName = appNamespace + "_" + junk;
        return defaultName;
    }

    public String getSessionToken() {
        return model.getSessionToken();
    }

    /**
     * A found offer replaces the stored one, but its code replaces the stored code only when it is
     * not empty, so an earlier code is kept otherwise.
     */
    public void applySearchOffer(SearchOfferSummary searchOfferSummary) {
        offerSummary = searchOfferSummary;
        if (!TextUtils.isEmpty(searchOfferSummary.getOfferCode())) {
            offerCode = searchOfferSummary.getOfferCode();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // savedFlag follows the save box: 1 when checked, 0 when not.
        if (compoundButton.getId() == Ids.save_card) {
            if (isChecked) {
                savedFlag = 1;
            } else {
                savedFlag = 0;
            }
        }
    }

    @Override
    public void onOfferApplied(String cardNumber) {
    }

    @Override
    public void onOfferRemoved() {
    }

    /**
     * Proceeding without the offer, like dismissing the mismatch dialog, drops the found offer and
     * asks again with only the session token, no bin or offer code.
     */
    @Override
    public void onProceedWithoutOffer() {
        resetAndRequestOffers();
    }

    @Override
    public void onMismatchDismissed() {
        resetAndRequestOffers();
    }

    /**
     * The message goes through showError, so it shows only when the model has no offer info; the
     * title and description are each set or hidden, then the offer layout is shown.
     */
    public void applyBankOffer(String message, BankOfferSuccess success) {
        showError(message);
        CommonUtils.setTextOrHide(success.getTitle().getText(), bankOfferTitle);
        CommonUtils.setTextOrHide(success.getDescription().getText(), bankOfferSubtitle);
        CardUtils.setViewVisible(this, offerLayout, null, true, false);
    }

    public void clearBankOffers() {
        viewModel.clearOffers();
    }

    /**
     * The flag is set both here and in the view model before offers are requested again with no
     * bin, offer code or token.
     */
    @Override
    public void onRemoveCoupon() {
        couponRemoved = true;
        viewModel.setCouponRemoved(couponRemoved);
        requestPlainOffers();
    }

    public void clearSearchOffer() {
        offerSummary = null;
    }

    public void requestOffers() {
        requestPaymentOffers(null, null, getSessionToken());
    }

    /**
     * Every offer request goes through here, so a removed coupon always drops the token.
     */
    public void requestPaymentOffers(String binString, String offerCode, String sessionToken) {
        // The session token is not sent once the coupon has been removed
        if (couponRemoved) {
            sessionToken = null;
        }
        viewModel.fetchOffers(binString, offerCode, sessionToken);
    }

    /**
     * With offer info in the model the error row is made invisible rather than gone, so it keeps
     * its space in the layout.
     */
    public final void showError(String message) {
        if (model.getOfferInfo() == null) {
            errorContainer.setVisibility(View.VISIBLE);
            errorMessage.setText(message);
        } else {
            errorContainer.setVisibility(View.INVISIBLE);
        }
    }

    public final void showMismatchDialog(String sourceRequest, Mismatch mismatch) {
        MismatchDialogFragment dialogFragment = MismatchDialogFragment.newInstance(sourceRequest, mismatch);
        dialogFragment.show(getSupportFragmentManager(), "MismatchDialogFragment");
    }

    /**
     * Finishes with the card, the latest payment summaries and the coupon flag added to the
     * launching intent.
     */
    public void returnCardResult(Card card) {
        Intent intent = getIntent();
        intent.putExtra("new_card_data", card);
        intent.putExtra("new_card_payment_summary", paymentSummaries);
        intent.putExtra("is_coupon_removed", couponRemoved);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Leaving the number field validates it; entering it hides its error while the user edits.
        if (view.getId() == Ids.card_number) {
            if (!hasFocus) {
                validateCardNumber();
            } else {
                CardUtils.setViewVisible(this, cardNumberError,
                        cardNumberField, false, false);
            }
        } else if (view.getId() == Ids.cvv) {
            // The CVV field is handled only when it holds text, so an empty CVV shows no error on
            // focus change.
            if (!TextUtils.isEmpty(cvvField.getText().toString())) {
                if (!hasFocus) {
                    validateCvv();
                } else {
                    CardUtils.setViewVisible(this,
                            cvvError, cvvField,
                            false, false
                    );
                }
            }
        }
    }
}
