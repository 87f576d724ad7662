/*
 * Shows an average rating with a star bar and a description, plus five labelled horizontal bars,
 * one per rating level, whose filled widths are scaled from per-level counts. Values are set on a
 * Builder and copied into the view by applyBuilder. updateViews only runs once the child views are
 * bound (onFinishInflate sets inflated) and a builder has been applied; whichever of the two
 * happens second posts the refresh. Clicks on a row's label or bar background are turned back into
 * a level from 1 to 5 and passed to the optional listener.
 */
package com.welbevia.welbevia.widgetstore.rating_spectrum_view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welbevia.welbevia.AvatarDrawableUtil;
import com.welbevia.welbevia.widgetstore.ColorResources;
import com.welbevia.welbevia.widgetstore.LayoutRes;
import com.welbevia.welbevia.widgetstore.UcRatingBar;
import com.welbevia.welbevia.widgetstore.WidgetStoreIds;

import java.util.Locale;

/**
 * Rating spectrum widget
 */
public class RatingSpectrumView extends FrameLayout implements View.OnClickListener {

    public TextView ratingText;
    public TextView descText;

    /**
     * The digit in each label and foreground name is the rating level, so label5 and foreground5
     * show counts[4] and labels[4], and label1 shows index 0.
     */
    public TextView label5;
    public TextView label4;
    public TextView label3;
    public TextView label2;
    public TextView label1;

    public UcRatingBar ratingBar;

    /**
     * Filled part of each bar. updateViews sets its layout width in pixels, measured against the
     * width of the level-5 background view.
     */
    public View foreground5;
    public View foreground4;
    public View foreground3;
    public View foreground2;
    public View foreground1;

    /* configuration */
    public int barMaxWidth;

    /**
     * labels and counts are ordered from level 1 at index 0 to level 5 at index 4. updateViews
     * reads indices 0 to 4 directly.
     */
    public float rating;
    public String description;
    public String[] labels;
    public int[] counts;

    /**
     * 0: total
     * 1: max(counts[])
     */
    public int basePolicy;
    /**
     * Switches the row labels between raw counts and percentages of the total. Bar widths are
     * unaffected.
     */
    public boolean showPercent = false;

    /**
     * These two flags gate the refresh. applyBuilder and onFinishInflate each set their own flag
     * and post a refresh if the other flag is already set.
     */
    public boolean builderApplied;
    public boolean inflated;

    @Nullable
    public OnRatingSpectrumClickListener clickListener;

    public RatingSpectrumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RatingSpectrumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RatingSpectrumView(@NonNull Context context) {
        super(context);
        init(context);
        // A view built in code is not inflated from XML, so this constructor calls onFinishInflate
        // itself to bind the children and set inflated.
        onFinishInflate();
    }

    /**
     * Starts at 1, so an all-zero array yields 1 and scaleWidth never divides by zero under the
     * max policy; for example {3,7,2,0,1} gives 7 and {0,0,0,0,0} gives 1.
     */
    public final int getMaxCount() {
        int max = 1;
        for (int count : counts) {
            max = Math.max(max, count);
        }
        return max;
    }

    /**
     * Plain sum of all counts. It is 0 when every count is 0, a case scaleWidth handles.
     */
    public final int getTotalCount() {
        int total = 0;
        for (int count : counts) {
            total += count;
        }
        return total;
    }

    public Builder getBuilder() {
        return new Builder(this);
    }

    /**
     * Returns a bar width in pixels proportional to top/total, using integer division. For
     * example, barMaxWidth 300, top 7 and total 20 give 2100 / 20 = 105.
     */
    public final int scaleWidth(int top, int total) {
        // nothing to scale against, keep the bar at its minimum width
        if (total == 0) {
            return 1;
        }
        // Truncation can yield 0 for small shares; that result is replaced by 1 below. Under the
        // max policy the largest count gets exactly barMaxWidth.
        int width = top * barMaxWidth / total;
        return width == 0 ? 1 : width;
    }

    /**
     * Counts under 1000 are shown exactly; larger ones are truncated to whole thousands, so 1999
     * becomes "Good (1k)". The span greys everything from the opening parenthesis to the end, so
     * the label name keeps the TextView's own colour.
     */
    public final Spannable formatCountLabel(String label, int count) {
        String coloredString;
        if (count < 1000) {
            coloredString = String.format(Locale.getDefault(), "%s (%d)", label, count);
        } else {
            coloredString = String.format(Locale.getDefault(), "%s (%dk)", label, count / 1000);
        }
        // The span starts at the first '(' in the formatted string.
        int start = coloredString.indexOf('(');
        Spannable spannableStringBuilder = new SpannableString(coloredString);
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorResources.uc_black_54)),
                start,
                coloredString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannableStringBuilder;
    }

    /**
     * For example, count 3 and total 8 give 37.5, shown as "Bad (37.5%)". The decimal separator
     * follows the default locale. With total 0 the floating-point division does not throw.
     */
    public final Spannable formatPercentLabel(String label, int count, int total) {
        double percent = (count / (double) total) * 100;
        String coloredString = String.format(Locale.getDefault(), "%s (%.1f%%)", label, percent);
        int start = coloredString.indexOf('(');
        Spannable spannableStringBuilder = new SpannableString(coloredString);
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorResources.uc_black_54)),
                start,
                coloredString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannableStringBuilder;
    }

    /**
     * Called first by every constructor. It sets defaults matching the Builder's: the max-count
     * policy, and barMaxWidth -1 until updateViews measures it.
     */
    public final void init(Context context) {
        barMaxWidth = -1;

        rating = 0;
        description = "";
        labels = new String[]{"Very Bad", "Bad", "Average", "Good", "Excellent"};
        counts = new int[]{0, 0, 0, 0, 0};
        basePolicy = 1;

        inflated = false;
        builderApplied = false;

        // Inflating with this as root attaches the layout's children to this FrameLayout, which
        // bindViews then searches.
        LayoutInflater.from(context).inflate(LayoutRes.widget_rating_spectrum_layout, this);
    }

    /**
     * Must run after init's inflation. Each label and each bar background sends its clicks to this
     * view's onClick, so a whole row is tappable.
     */
    public final void bindViews() {
        ratingText = findViewById(WidgetStoreIds.tv_widgetRatingSpectrum_rating);
        descText = findViewById(WidgetStoreIds.tv_widgetRatingSpectrum_desc);

        label5 = findViewById(WidgetStoreIds.tv_widgetRatingSpectrum_5);
        label4 = findViewById(WidgetStoreIds.tv_widgetRatingSpectrum_4);
        label3 = findViewById(WidgetStoreIds.tv_widgetRatingSpectrum_3);
        label2 = findViewById(WidgetStoreIds.tv_widgetRatingSpectrum_2);
        label1 = findViewById(WidgetStoreIds.tv_widgetRatingSpectrum_1);

        ratingBar = findViewById(WidgetStoreIds.rb_widgetRatingSpectrum_rating);

        foreground5 = findViewById(WidgetStoreIds.v_widgetRatingSpectrum_foreground_5);
        foreground4 = findViewById(WidgetStoreIds.v_widgetRatingSpectrum_foreground_4);
        foreground3 = findViewById(WidgetStoreIds.v_widgetRatingSpectrum_foreground_3);
        foreground2 = findViewById(WidgetStoreIds.v_widgetRatingSpectrum_foreground_2);
        foreground1 = findViewById(WidgetStoreIds.v_widgetRatingSpectrum_foreground_1);

        label5.setOnClickListener(this);
        label4.setOnClickListener(this);
        label3.setOnClickListener(this);
        label2.setOnClickListener(this);
        label1.setOnClickListener(this);

        findViewById(WidgetStoreIds.v_widgetRatingSpectrum_background_5).setOnClickListener(this);
        findViewById(WidgetStoreIds.v_widgetRatingSpectrum_background_4).setOnClickListener(this);
        findViewById(WidgetStoreIds.v_widgetRatingSpectrum_background_3).setOnClickListener(this);
        findViewById(WidgetStoreIds.v_widgetRatingSpectrum_background_2).setOnClickListener(this);
        findViewById(WidgetStoreIds.v_widgetRatingSpectrum_background_1).setOnClickListener(this);
    }

    public final void updateViews() {
        // Read at refresh time. If the background has not been laid out yet its width is 0, and
        // every bar then gets width 1 because scaleWidth turns 0 into 1.
        barMaxWidth = findViewById(WidgetStoreIds.v_widgetRatingSpectrum_background_5).getWidth();
        // With counts {1,1,2,4,2}, policy 1 divides by 4 so the level-4 bar is full width. Any
        // other policy divides by the total, 10, so the level-4 bar is 40% wide.
        int base = basePolicy == 1 ? getMaxCount() : getTotalCount();

        // String.valueOf on a float always shows a decimal part: 4f becomes "4.0".
        ratingText.setText(String.valueOf(rating));
        ratingText.setTextColor(AvatarDrawableUtil.getRatingColor((double) this.rating));

        ratingBar.setRating(rating);
        ratingBar.setColorFillOn(AvatarDrawableUtil.getRatingColor((double) this.rating));

        descText.setText(description);

        if (showPercent) {
            // Same sum as getTotalCount, taken over the five fixed indices.
            int total = counts[0] + counts[1] + counts[2] + counts[3] + counts[4];
            label5.setText(formatPercentLabel(labels[4], counts[4], total));
            label4.setText(formatPercentLabel(labels[3], counts[3], total));
            label3.setText(formatPercentLabel(labels[2], counts[2], total));
            label2.setText(formatPercentLabel(labels[1], counts[1], total));
            label1.setText(formatPercentLabel(labels[0], counts[0], total));
        } else {
            label5.setText(formatCountLabel(labels[4], counts[4]));
            label4.setText(formatCountLabel(labels[3], counts[3]));
            label3.setText(formatCountLabel(labels[2], counts[2]));
            label2.setText(formatCountLabel(labels[1], counts[1]));
            label1.setText(formatCountLabel(labels[0], counts[0]));
        }

        foreground5.getLayoutParams().width = scaleWidth(counts[4], base);
        foreground4.getLayoutParams().width = scaleWidth(counts[3], base);
        foreground3.getLayoutParams().width = scaleWidth(counts[2], base);
        foreground2.getLayoutParams().width = scaleWidth(counts[1], base);
        foreground1.getLayoutParams().width = scaleWidth(counts[0], base);
    }

    /**
     * Does nothing without a listener. A row's label id and background id both report the same
     * level. Ids of any other view are ignored.
     */
    public final void handleClick(int id) {
        if (clickListener == null) {
            return;
        }
        if (id == WidgetStoreIds.tv_widgetRatingSpectrum_5 || id == WidgetStoreIds.v_widgetRatingSpectrum_background_5) {
            clickListener.onRatingSpectrumClick(5);
        } else if (id == WidgetStoreIds.tv_widgetRatingSpectrum_4 || id == WidgetStoreIds.v_widgetRatingSpectrum_background_4) {
            clickListener.onRatingSpectrumClick(4);
        } else if (id == WidgetStoreIds.tv_widgetRatingSpectrum_3 || id == WidgetStoreIds.v_widgetRatingSpectrum_background_3) {
            clickListener.onRatingSpectrumClick(3);
        } else if (id == WidgetStoreIds.tv_widgetRatingSpectrum_2 || id == WidgetStoreIds.v_widgetRatingSpectrum_background_2) {
            clickListener.onRatingSpectrumClick(2);
        } else if (id == WidgetStoreIds.tv_widgetRatingSpectrum_1 || id == WidgetStoreIds.v_widgetRatingSpectrum_background_1) {
            clickListener.onRatingSpectrumClick(1);
        }
    }

    /**
     * Copies the builder's references, not its arrays, so later changes to those arrays show up at
     * the next refresh. The rating goes through floatValue, so a Double 4.25 becomes 4.25f.
     * Without inflation yet, onFinishInflate does the refresh.
     */
    public final void applyBuilder(Builder builder) {
        rating = builder.rating.floatValue();
        description = builder.description;
        labels = builder.labels;
        counts = builder.counts;
        basePolicy = builder.basePolicy;
        showPercent = builder.showPercent;
        clickListener = builder.clickListener;
        builderApplied = true;

        if (inflated)
            postRefresh();
    }

    @Override
    public void onClick(View v) {
        handleClick(v.getId());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        inflated = true;
        if (builderApplied)
            postRefresh();
    }

    public final void postRefresh() {
        // updateViews runs on the UI thread 300 ms later. Each call posts a separate run.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateViews();
            }
        }, 300);
    }

    /**
     * builder
     */
    public class Builder {

        /**
         * Target that apply writes into. setVisibility2, by contrast, acts on the enclosing
         * instance of this inner class.
         */
        @NonNull
        public RatingSpectrumView view;

        /**
         * Held as a Number so any boxed numeric type is accepted; applyBuilder converts it with
         * floatValue.
         */
        public Number rating;
        public String description;
        public String[] labels;
        public int[] counts;
        public int basePolicy;
        public boolean showPercent = false;
        @Nullable
        public OnRatingSpectrumClickListener clickListener;

        /**
         * These defaults mirror init, so applying an untouched builder resets the view to its
         * initial values.
         */
        public Builder(@NonNull RatingSpectrumView view) {
            this.view = view;

            rating = 0.0F;
            description = "";
            labels = new String[]{"Very Bad", "Bad", "Average", "Good", "Excellent"};
            counts = new int[]{0, 0, 0, 0, 0};
            basePolicy = 1;
        }

        /**
         * Can be called again after more setters; each call copies the current values and may post
         * another refresh.
         */
        public void apply() {
            view.applyBuilder(this);
        }

        public Builder setShowPercent(boolean showPercent) {
            this.showPercent = showPercent;
            return this;
        }

        /**
         * Only 0 (total) and 1 (max) are accepted; anything else throws IllegalStateException.
         */
        public Builder setBasePolicy(int base) {
            if (base != 0 && base != 1)
                throw new IllegalStateException("wrong base policy");
            this.basePolicy = base;
            return this;
        }

        /**
         * Arrays with more than five elements are rejected. A null array passes this check and is
         * stored.
         */
        public Builder setCounts(@NonNull int[] counts) {
            if (counts != null && counts.length > 5)
                throw new IllegalStateException("cannot be more than 5 elements");
            this.counts = counts;
            return this;
        }

        public Builder setDescription(@NonNull String description) {
            this.description = description;
            return this;
        }

        /**
         * Acts at once on the enclosing view's rating text, bar and description instead of waiting
         * for apply, so bindViews must already have run. Values other than VISIBLE, GONE and
         * INVISIBLE are silently ignored.
         */
        public Builder setVisibility2(int visibility2) {
            if (visibility2 == View.VISIBLE || visibility2 == View.GONE || visibility2 == View.INVISIBLE) {
                RatingSpectrumView.this.ratingText.setVisibility(visibility2);
                RatingSpectrumView.this.ratingBar.setVisibility(visibility2);
                RatingSpectrumView.this.descText.setVisibility(visibility2);
            }
            return this;
        }

        /**
         * Reads labels.length, so a null array throws NullPointerException here.
         */
        public Builder setLabels(@NonNull String[] labels) {
            if (labels.length > 5)
                throw new IllegalStateException("cannot be more than 5 elements");
            this.labels = labels;
            return this;
        }

        public Builder setRating(Number rating) {
            // A null rating leaves the previous value in place.
            if (rating == null)
                return this;
            this.rating = rating;
            return this;
        }

        public Builder setClickListener(OnRatingSpectrumClickListener clickListener) {
            // A null listener is allowed; clicks are then ignored in handleClick.
            this.clickListener = clickListener;
            return this;
        }
    }
}
