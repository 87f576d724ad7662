/*
 * Abstract data-binding base for an old subscription plan detail layout. It exposes the container,
 * the image and three text views as final fields, plus a @Bindable planDetail item, and leaves the
 * binding logic to subclasses.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionPlanDetailItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class OldSubscriptionPlanDetailBinding
  extends ViewDataBinding
{
  @Bindable
  public OldSubscriptionPlanDetailItem planDetail;
  @NonNull
  public final CachedImageView imageView;
  @NonNull
  public final LinearLayout layoutContainer;
  @NonNull
  public final UCTextView textViewCaption;
  @NonNull
  public final UCTextView textViewSubtitle;
  @NonNull
  public final UCTextView textViewTitle;
  
  /**
   * Parameter order differs from field order: container, title, image, subtitle, caption. A
   * subclass must pass views in exactly this order, or the fields end up holding the wrong views.
   */
  public OldSubscriptionPlanDetailBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, UCTextView paramUCTextView, CachedImageView paramCachedImageView, UCTextView paramUCTextView1, UCTextView paramUCTextView2)
  {
    super(paramObject, paramView, paramInt);
    this.layoutContainer = paramLinearLayout;
    this.textViewTitle = paramUCTextView;
    this.imageView = paramCachedImageView;
    this.textViewSubtitle = paramUCTextView1;
    this.textViewCaption = paramUCTextView2;
  }
}
