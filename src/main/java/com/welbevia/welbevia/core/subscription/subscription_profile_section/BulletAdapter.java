/*
 * Displays a list of strings in a RecyclerView, one inflated bullet row per string. Each holder
 * looks up its text view once and then only receives new text on every bind.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;

public class BulletAdapter extends RecyclerView.Adapter<BulletAdapter.BulletViewHolder> {
    public ArrayList<String> bullets;

    public BulletAdapter(ArrayList<String> bullets) {
        // Keeps the caller's list itself rather than a copy, so later edits to that list show up
        // only after the adapter is notified.
        this.bullets = bullets;
    }

    @Override
    public void onBindViewHolder(@NonNull BulletViewHolder holder, int position) {
        holder.bindText(bullets.get(position));
    }

    @NonNull
    @Override
    public BulletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BulletViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.bullet_item, parent , false ));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because the size is read directly with no check.
        return bullets.size();
    }

    public class BulletViewHolder extends RecyclerView.ViewHolder {
        public UCTextView bulletText;

        public BulletViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding only has to set text.
            bulletText = itemView.findViewById(ViewIds.tv_bullet_text);
        }

        public void bindText(String text){
            bulletText.setText(text);
        }
    }
}
