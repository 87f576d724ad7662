/*
 * Keeps a RecyclerView and a scrolling pager indicator for a home screen carousel, as a base for a
 * data binding. It also declares one bindable CarouselItem variable. The views come in through the
 * constructor, and the variable stays null until assigned.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.homescreen.postoffice.response.CarouselItem;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class AbstractHomeScreenCarouselBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @Bindable
  public CarouselItem mCarouselItem;

  public AbstractHomeScreenCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ScrollingPagerIndicator pagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.pagerIndicator = pagerIndicator;
  }
}
