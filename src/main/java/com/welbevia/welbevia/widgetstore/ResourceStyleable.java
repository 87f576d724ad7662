/*
 * Styleable attribute arrays and indexes through which the widget store views read their XML
 * attributes. Each int[] is what a view passes to obtainStyledAttributes, and each Name_attribute
 * int is the position of that attribute in the TypedArray obtained with the array of the same
 * Name; CachedImageView, for one, obtains CachedImageView and reads CachedImageView_effects and
 * CachedImageView_corner_radius from it.
 */
package com.welbevia.welbevia.widgetstore;

/**
 * Styleable arrays and attribute indexes of the widget store views.
 * Each field copies the value from the generated R class of this package.
 */
public final class ResourceStyleable {

    private ResourceStyleable() {
    }

    /**
     * An index is only meaningful with its own array: AddButton_primary_color reads correctly from
     * a TypedArray obtained with AddButton, not with AddButtonText.
     */
    public static final int[] AddButton = R.styleable.AddButton;
    public static final int[] AddButtonText = R.styleable.AddButtonText;
    /**
     * Sorted by name, AddButtonText and its index sit between AddButton and the AddButton indexes,
     * yet button_text still belongs to the AddButtonText array.
     */
    public static final int AddButtonText_button_text = R.styleable.AddButtonText_button_text;
    public static final int AddButton_primary_color = R.styleable.AddButton_primary_color;
    public static final int AddButton_secondary_color = R.styleable.AddButton_secondary_color;
    public static final int AddButton_text_size = R.styleable.AddButton_text_size;
    /**
     * uc_font has a separate index under each styleable that declares it, here and under UCButton,
     * UCCheckBox, UCCollapsingToolbar, UCEditText, UCRadioButton and UCTextView; use the one whose
     * array was obtained.
     */
    public static final int AddButton_uc_font = R.styleable.AddButton_uc_font;
    public static final int[] CachedImageView = R.styleable.CachedImageView;
    /**
     * CachedImageView reads this as a dimension in pixels with default 0 and truncates it to an
     * int.
     */
    public static final int CachedImageView_corner_radius = R.styleable.CachedImageView_corner_radius;
    /**
     * CachedImageView reads this as an int with default 0, the value of EFFECT_NONE.
     */
    public static final int CachedImageView_effects = R.styleable.CachedImageView_effects;
    public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
    public static final int ExpandableTextView_doTrim = R.styleable.ExpandableTextView_doTrim;
    /**
     * Each index is an offset into the array of the same prefix; given to a TypedArray from
     * another array, it reads some other slot or none.
     */
    public static final int ExpandableTextView_trimLength = R.styleable.ExpandableTextView_trimLength;
    public static final int[] IconTextView = R.styleable.IconTextView;
    public static final int IconTextView_iconText = R.styleable.IconTextView_iconText;
    public static final int[] QuantityToggle = R.styleable.QuantityToggle;
    public static final int QuantityToggle_quantity_toggle_selection_type = R.styleable.QuantityToggle_quantity_toggle_selection_type;
    public static final int[] ScratchView = R.styleable.ScratchView;
    public static final int ScratchView_overlay_height = R.styleable.ScratchView_overlay_height;
    public static final int ScratchView_overlay_image = R.styleable.ScratchView_overlay_image;
    /**
     * ScratchView's overlay height, image and width come from one TypedArray obtained with the
     * ScratchView array, which is recycled only after the last of the three reads.
     */
    public static final int ScratchView_overlay_width = R.styleable.ScratchView_overlay_width;
    public static final int[] TitleWidget = R.styleable.TitleWidget;
    public static final int TitleWidget_highlightColor = R.styleable.TitleWidget_highlightColor;
    public static final int TitleWidget_preSelectedTitle = R.styleable.TitleWidget_preSelectedTitle;
    public static final int[] UCButton = R.styleable.UCButton;
    public static final int UCButton_uc_font = R.styleable.UCButton_uc_font;
    public static final int[] UCCheckBox = R.styleable.UCCheckBox;
    public static final int UCCheckBox_uc_font = R.styleable.UCCheckBox_uc_font;
    public static final int[] UCCollapsingToolbar = R.styleable.UCCollapsingToolbar;
    public static final int UCCollapsingToolbar_uc_font = R.styleable.UCCollapsingToolbar_uc_font;
    public static final int[] UCEditText = R.styleable.UCEditText;
    public static final int UCEditText_uc_font = R.styleable.UCEditText_uc_font;
    public static final int[] UCRadioButton = R.styleable.UCRadioButton;
    public static final int UCRadioButton_uc_font = R.styleable.UCRadioButton_uc_font;
    public static final int[] UCTextView = R.styleable.UCTextView;
    public static final int UCTextView_uc_font = R.styleable.UCTextView_uc_font;
    public static final int[] UcAnimationImageView = R.styleable.UcAnimationImageView;
    public static final int UcAnimationImageView_srcImage = R.styleable.UcAnimationImageView_srcImage;
    public static final int[] UcCircleRecyclerViewIndicator = R.styleable.UcCircleRecyclerViewIndicator;
    public static final int UcCircleRecyclerViewIndicator_fillIndicatorColor = R.styleable.UcCircleRecyclerViewIndicator_fillIndicatorColor;
    public static final int UcCircleRecyclerViewIndicator_indicatorCentered = R.styleable.UcCircleRecyclerViewIndicator_indicatorCentered;
    public static final int UcCircleRecyclerViewIndicator_indicatorOrientation = R.styleable.UcCircleRecyclerViewIndicator_indicatorOrientation;
    public static final int UcCircleRecyclerViewIndicator_indicatorRadius = R.styleable.UcCircleRecyclerViewIndicator_indicatorRadius;
    public static final int UcCircleRecyclerViewIndicator_pageIndicatorColor = R.styleable.UcCircleRecyclerViewIndicator_pageIndicatorColor;
    public static final int UcCircleRecyclerViewIndicator_strokeIndicatorColor = R.styleable.UcCircleRecyclerViewIndicator_strokeIndicatorColor;
    /**
     * These seven indexes all belong to the UcCircleRecyclerViewIndicator array; an attribute left
     * out of the XML yields the default passed to the TypedArray getter.
     */
    public static final int UcCircleRecyclerViewIndicator_strokeIndicatorWidth = R.styleable.UcCircleRecyclerViewIndicator_strokeIndicatorWidth;
    public static final int[] UcDivider = R.styleable.UcDivider;
    public static final int UcDivider_dividerColor = R.styleable.UcDivider_dividerColor;
    public static final int UcDivider_dividerHeight = R.styleable.UcDivider_dividerHeight;
    public static final int UcDivider_marginBottom = R.styleable.UcDivider_marginBottom;
    public static final int UcDivider_marginLeft = R.styleable.UcDivider_marginLeft;
    public static final int UcDivider_marginRight = R.styleable.UcDivider_marginRight;
    /**
     * The four margin indexes are UcDivider's own attributes, read from its TypedArray; they are
     * not the layout_margin attributes that the parent layout applies.
     */
    public static final int UcDivider_marginTop = R.styleable.UcDivider_marginTop;
    public static final int[] UcFrameLayout = R.styleable.UcFrameLayout;
    public static final int UcFrameLayout_background_shape = R.styleable.UcFrameLayout_background_shape;
    public static final int UcFrameLayout_bottom_left_edge_radius = R.styleable.UcFrameLayout_bottom_left_edge_radius;
    public static final int UcFrameLayout_bottom_right_edge_radius = R.styleable.UcFrameLayout_bottom_right_edge_radius;
    public static final int UcFrameLayout_dashed_stroke = R.styleable.UcFrameLayout_dashed_stroke;
    public static final int UcFrameLayout_dashed_stroke_gap = R.styleable.UcFrameLayout_dashed_stroke_gap;
    public static final int UcFrameLayout_dashed_stroke_length = R.styleable.UcFrameLayout_dashed_stroke_length;
    public static final int UcFrameLayout_edge_radius = R.styleable.UcFrameLayout_edge_radius;
    /**
     * UcFrameLayout has fifteen indexes, three of them for the tap animation
     * (enable_on_tap_animation, on_tap_animation_depth, on_tap_animation_duration), which
     * UcRelativeLayout lacks.
     */
    public static final int UcFrameLayout_enable_on_tap_animation = R.styleable.UcFrameLayout_enable_on_tap_animation;
    public static final int UcFrameLayout_on_tap_animation_depth = R.styleable.UcFrameLayout_on_tap_animation_depth;
    public static final int UcFrameLayout_on_tap_animation_duration = R.styleable.UcFrameLayout_on_tap_animation_duration;
    public static final int UcFrameLayout_solid_color = R.styleable.UcFrameLayout_solid_color;
    public static final int UcFrameLayout_stroke_color = R.styleable.UcFrameLayout_stroke_color;
    public static final int UcFrameLayout_stroke_width = R.styleable.UcFrameLayout_stroke_width;
    public static final int UcFrameLayout_top_left_edge_radius = R.styleable.UcFrameLayout_top_left_edge_radius;
    public static final int UcFrameLayout_top_right_edge_radius = R.styleable.UcFrameLayout_top_right_edge_radius;
    public static final int[] UcRelativeLayout = R.styleable.UcRelativeLayout;
    /**
     * Same-named UcRelativeLayout attributes, such as edge_radius, have their own indexes; a
     * UcFrameLayout index read from a UcRelativeLayout TypedArray can land on another attribute,
     * since positions depend on each array's contents.
     */
    public static final int UcRelativeLayout_background_shape = R.styleable.UcRelativeLayout_background_shape;
    public static final int UcRelativeLayout_bottom_left_edge_radius = R.styleable.UcRelativeLayout_bottom_left_edge_radius;
    public static final int UcRelativeLayout_bottom_right_edge_radius = R.styleable.UcRelativeLayout_bottom_right_edge_radius;
    public static final int UcRelativeLayout_dashed_stroke = R.styleable.UcRelativeLayout_dashed_stroke;
    public static final int UcRelativeLayout_dashed_stroke_gap = R.styleable.UcRelativeLayout_dashed_stroke_gap;
    public static final int UcRelativeLayout_dashed_stroke_length = R.styleable.UcRelativeLayout_dashed_stroke_length;
    public static final int UcRelativeLayout_edge_radius = R.styleable.UcRelativeLayout_edge_radius;
    public static final int UcRelativeLayout_solid_color = R.styleable.UcRelativeLayout_solid_color;
    public static final int UcRelativeLayout_stroke_color = R.styleable.UcRelativeLayout_stroke_color;
    public static final int UcRelativeLayout_stroke_width = R.styleable.UcRelativeLayout_stroke_width;
    public static final int UcRelativeLayout_top_left_edge_radius = R.styleable.UcRelativeLayout_top_left_edge_radius;
    /**
     * Values come from R when this class loads, so they follow any regeneration of R with no edits
     * here, as long as each referenced name still exists.
     */
    public static final int UcRelativeLayout_top_right_edge_radius = R.styleable.UcRelativeLayout_top_right_edge_radius;
}
