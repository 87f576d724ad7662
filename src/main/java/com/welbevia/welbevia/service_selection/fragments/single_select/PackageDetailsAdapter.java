/*
 * Fills a list of bullet lines describing what a package includes. Each line shows an icon glyph
 * and some text. A detail may set its own glyph and color string, and if either is missing the
 * line falls back to a default bullet glyph or the disabled text color from resources. The held
 * context resolves those defaults.
 */
package com.welbevia.welbevia.service_selection.fragments.single_select;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ColorResources;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.StringResources;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.create_request.SingleSelectAndMultiSelectOptionModel;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import extras.UcColor;

import java.util.ArrayList;

public class PackageDetailsAdapter extends RecyclerView.Adapter<PackageDetailsAdapter.PackageDetailsViewHolder> {

    public ArrayList<SingleSelectAndMultiSelectOptionModel.PackageDetails> packages;
    /**
     * Used to look up the fallback glyph string and color when a detail gives none.
     */
    public Context context;

    public PackageDetailsAdapter(ArrayList<SingleSelectAndMultiSelectOptionModel.PackageDetails> packages,
                                        Context context) {
        this.packages = packages;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PackageDetailsViewHolder holder, int position) {
        holder.bind(packages.get(position));
    }

    @Override
    public PackageDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(ServiceSelectionLayouts.bullet_item_single_select_package_option, parent, false);
        return  new PackageDetailsViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return packages == null ? 0 : packages.size();
    }


    public class PackageDetailsViewHolder extends RecyclerView.ViewHolder {

        public IconTextView icon;
        public UCTextView text;

        public PackageDetailsViewHolder(View itemView) {
            super(itemView);
            icon = (IconTextView) itemView.findViewById(ViewIds.itv_bullet_icon);
            text = (UCTextView) itemView.findViewById(ViewIds.tv_bullet_text);
        }

        public void bind(SingleSelectAndMultiSelectOptionModel.PackageDetails detail) {
            // A null or empty glyph falls back to the default bullet string resource.
            if (!TextUtils.isEmpty(detail.getIconFont())) {
                icon.setIcon(detail.getIconFont());
            } else {
                icon.setIcon(context.getString(StringResources.uc_icon_bullet));
            }

            if (!TextUtils.isEmpty(detail.getIconColor())) {
                // The detail's color string is parsed by UcColor; without a color string, the
                // disabled text color is used.
                icon.setTextColor(UcColor.parseColor(detail.getIconColor()));
            } else {
                icon.setTextColor(ContextCompat.getColor(context, ColorResources.disabled_text));
            }

            CodeUtil.setOrHideText(detail.getText(), text);
        }
    }
}
