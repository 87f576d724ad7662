/*
 * Supplies ViewPager pages as fragments tracked by the id from getItemId rather than by position,
 * so a page that is rebuilt later gets back its saved state. instantiateItem reuses a live
 * fragment or builds one with getItem. destroyItem removes the fragment and keeps its state unless
 * getItemPosition reports it gone. Both queue their work on one shared transaction that
 * finishUpdate commits. saveState and restoreState carry the saved states and live fragments
 * through a Bundle.
 */
package com.welbevia.welbevia.widgetstore;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

public abstract class StatefulFragmentPagerAdapter extends PagerAdapter {
   @NonNull
   public final FragmentManager fragmentManager;
   /**
    * Live fragments by item id; instantiateItem adds entries and destroyItem removes them.
    */
   @NonNull
   public final LongSparseArray<Fragment> fragments;
   @NonNull
   public final LongSparseArray<Fragment.SavedState> savedStates;
   /**
    * Pending work between update calls; it stays null until destroyItem or instantiateItem needs
    * it and is cleared after finishUpdate commits it.
    */
   @Nullable
   public FragmentTransaction currentTransaction;
   @Nullable
   public Fragment primaryFragment;

   public StatefulFragmentPagerAdapter(@NonNull FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
      this.fragments = new LongSparseArray<>();
      this.savedStates = new LongSparseArray<>();
   }

   @Override
   public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
      Fragment fragment = (Fragment)object;
      // -2 is PagerAdapter.POSITION_NONE, meaning the item has left the data set, so its saved
      // state is dropped below rather than kept.
      int itemPosition = this.getItemPosition(fragment);
      // Stays -1 when the fragment is not in the map, and the state below is then stored or
      // removed under -1.
      long key = -1L;
      int index = this.fragments.indexOfValue(fragment);
      if (index != -1) {
         key = this.fragments.keyAt(index);
         this.fragments.removeAt(index);
      }

      if (fragment.isAdded() && itemPosition != -2) {
         // Only an added fragment can have its instance state saved.
         this.savedStates.put(key, this.fragmentManager.saveFragmentInstanceState(fragment));
      } else {
         this.savedStates.remove(key);
      }

      if (this.currentTransaction == null) {
         this.currentTransaction = this.fragmentManager.beginTransaction();
      }

      this.currentTransaction.remove(fragment);
   }

   @Override
   public void finishUpdate(ViewGroup container) {
      if (this.currentTransaction != null) {
         // Committing now attaches the queued fragments before the pager matches views, and
         // allowing state loss avoids an exception after the host has saved its state.
         this.currentTransaction.commitNowAllowingStateLoss();
         this.currentTransaction = null;
      }

   }

   @NonNull
   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      long itemId = this.getItemId(position);
      Fragment fragment = this.fragments.get(itemId);
      if (fragment != null) {
         return fragment;
      } else {
         if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
         }

         fragment = this.getItem(position);
         Fragment.SavedState savedState = this.savedStates.get(itemId);
         if (savedState != null) {
            // Must come before the add below, because the initial state can only be set before the
            // fragment is attached.
            fragment.setInitialSavedState(savedState);
         }

         fragment.setMenuVisibility(false);
         fragment.setUserVisibleHint(false);
         this.fragments.put(itemId, fragment);
         // Tagged f plus the id, so id 42 gets the tag f42.
         this.currentTransaction.add(container.getId(), fragment, "f" + itemId);
         return fragment;
      }
   }

   @Override
   public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return ((Fragment)object).getView() == view;
   }

   @Override
   public void restoreState(@Nullable Parcelable state, ClassLoader loader) {
      if (state != null) {
         Bundle bundle = (Bundle)state;
         bundle.setClassLoader(loader);
         long[] savedStateIds = bundle.getLongArray("states");
         this.savedStates.clear();
         this.fragments.clear();
         if (savedStateIds != null) {
            for (long id : savedStateIds) {
               String key = Long.toString(id);
               Fragment.SavedState savedState = (Fragment.SavedState)bundle.getParcelable(key);
               this.savedStates.put(id, savedState);
            }
         }

         for (String key : bundle.keySet()) {
            // Keys such as f12 hold fragment references written by saveState and map back to id
            // 12; the states array key and the numeric keys never start with f.
            if (key.startsWith("f")) {
               Fragment fragment = this.fragmentManager.getFragment(bundle, key);
               if (fragment != null) {
                  fragment.setMenuVisibility(false);
                  long id = Long.parseLong(key.substring(1));
                  this.fragments.put(id, fragment);
               }
            }
         }

      }
   }

   @Override
   public Parcelable saveState() {
      Bundle savedState = null;
      // Returns null when there are no saved states and no added fragments.
      if (this.savedStates.size() > 0) {
         savedState = new Bundle();
         long[] ids = new long[this.savedStates.size()];

         for(int i = 0; i < this.savedStates.size(); ++i) {
            Fragment.SavedState state = this.savedStates.valueAt(i);
            long id = this.savedStates.keyAt(i);
            ids[i] = id;
            String key = Long.toString(id);
            savedState.putParcelable(key, state);
         }

         savedState.putLongArray("states", ids);
      }

      for(int i = 0; i < this.fragments.size(); ++i) {
         Fragment fragment = this.fragments.valueAt(i);
         if (fragment != null && fragment.isAdded()) {
            if (savedState == null) {
               savedState = new Bundle();
            }

            String key = "f" + this.fragments.keyAt(i);
            this.fragmentManager.putFragment(savedState, key, fragment);
         }
      }

      return (Parcelable)savedState;
   }

   @Override
   public void setPrimaryItem(ViewGroup container, int position, @Nullable Object object) {
      Fragment fragment = (Fragment)object;
      if (fragment != this.primaryFragment) {
         if (this.primaryFragment != null) {
            this.primaryFragment.setMenuVisibility(false);
            this.primaryFragment.setUserVisibleHint(false);
         }

         if (fragment != null) {
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
         }

         this.primaryFragment = fragment;
      }

   }

   @Override
   public void startUpdate(@NonNull ViewGroup container) {
      // -1 is View.NO_ID; the container id is needed to add fragments to it.
      if (container.getId() == -1) {
         String message = "ViewPager with adapter " + this + " requires a view id";
         throw new IllegalStateException(message);
      }
   }

   public abstract Fragment getItem(int position);

   /**
    * Must stay the same for an item across position changes, since saved states and live fragments
    * are looked up by it.
    */
   public abstract long getItemId(int position);
}
