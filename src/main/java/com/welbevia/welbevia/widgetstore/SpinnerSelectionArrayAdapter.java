package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * This Array Adapter shows the text on Spinner based on currently selected item of Spinner.
 * This is useful in case user has selected an option and you don't want to reset the list to 0th index.
 *
 * You need to pass Spinner to this adapter to be able to access its current selected item index.
 * This works equally well for default layout (passing 0) or you can override only getView and other needed methods
 * and pass those layout Ids.
 */
public class SpinnerSelectionArrayAdapter<T> extends ArrayAdapter {

    public Spinner spinner;

    public SpinnerSelectionArrayAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull List<T> objects, Spinner spinner) {
        super(context, resource, textViewResourceId, objects);
        this.spinner = spinner;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The closed spinner always shows the selected item and ignores the position passed in.
        // spinner must be set before the first layout.
        int pos = spinner.getSelectedItemPosition();
        return super.getView(pos, convertView, parent);
    }
}
