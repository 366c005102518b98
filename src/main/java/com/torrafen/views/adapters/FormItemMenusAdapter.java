/*
 * Supplies rows for a ListView-style menu. Each row shows a title from a string array, an icon
 * resource from the same index and an optional divider. The three arrays are held by reference and
 * indexed by row position, so the icon array must be at least as long as the title array.
 */
package com.torrafen.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import java.util.Arrays;

public class FormItemMenusAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private String[] formItemListNormalCase;
    private int[] formItemMenuIcons;
    /**
     * Row positions written as decimal strings whose divider is shown; for example {"2", "5"}
     * shows the divider only on rows 2 and 5.
     */
    private String[] dividers;

    public FormItemMenusAdapter(Activity context, String[] formItemList, int[] formItemMenuIcons,
                                String[] dividers) {
        inflater = context.getLayoutInflater();
        this.formItemListNormalCase = formItemList;
        this.formItemMenuIcons = formItemMenuIcons;
        this.dividers = dividers;
    }

    @Override
    public int getCount() {
        return formItemListNormalCase.length;
    }

    @Override
    public Object getItem(int position) {
        return formItemListNormalCase[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_inflate_survey_heart_icon_menu, null);
        }

        TorraFenTextView itemName = convertView.findViewById(R.id.txt_inflate_menu_title);
        ImageView imgIcon = convertView.findViewById(R.id.img_inflate_menu_icon);

        itemName.setText(formItemListNormalCase[position]);
        imgIcon.setImageResource(formItemMenuIcons[position]);

        // Both branches set the visibility because a recycled convertView may still carry the
        // previous row's divider state.
        if (Arrays.asList(dividers).contains(String.valueOf(position))) {
            convertView.findViewById(R.id.view_inflate_divider)
                    .setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.view_inflate_divider)
                    .setVisibility(View.GONE);
        }

        return convertView;
    }
}
