/*
 * Re-exports the attribute arrays and attribute indexes of this module's custom views, each equal
 * to the R.styleable field of the same name.
 */
package com.braderia.uicomponents;

/**
 * Attribute sets of this module's views.
 */
public final class Styleable {
  /**
   * The int[] is the array handed to obtainStyledAttributes; each OTPInput_ constant after it is
   * an index into the TypedArray that call returns.
   */
  public static final int[] OTPInput = R.styleable.OTPInput;
  public static final int OTPInput_autoFocus = R.styleable.OTPInput_autoFocus;
  public static final int OTPInput_setLength = R.styleable.OTPInput_setLength;
  public static final int[] PrimaryButton = R.styleable.PrimaryButton;
  public static final int PrimaryButton_setText = R.styleable.PrimaryButton_setText;
  public static final int[] TextShimmer = R.styleable.TextShimmer;
  public static final int TextShimmer_lineMargin = R.styleable.TextShimmer_lineMargin;
  public static final int TextShimmer_shimmerTextHeight = R.styleable.TextShimmer_shimmerTextHeight;
  public static final int TextShimmer_textLines = R.styleable.TextShimmer_textLines;
}
