/*
 * Feeds an AdapterView such as a ListView one row per Bean_dielectric entry, using the
 * listallactivity layout. getCount and getItem read straight from the list given to the
 * constructor. getView inflates a row only when no recycled view is offered, and caches its child
 * views in a ViewHolder kept as the row's tag. Each row shows the entry's ID, name and formula, on
 * a background that alternates between #FFFFFF and #F9F9F9 by position.
 */
package com.zenvodex.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenvodex.Bean.Bean_dielectric;
import com.zenvodex.R;

import java.util.ArrayList;

public class Adapter_dielectric extends BaseAdapter {

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show up in
     * getCount and getView on their next call.
     */
    ArrayList<Bean_dielectric> dielectricList;
    Activity activity;

    public Adapter_dielectric(Activity activity,ArrayList<Bean_dielectric> dielectricArrayList) {
        this.dielectricList = dielectricArrayList;
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return dielectricList.size();
    }

    @Override
    public Object getItem(int i) {
        return dielectricList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View rowview = view;
        Adapter_dielectric.ViewHolder viewHolder;
        // A null view means there is nothing to recycle, so a new row is inflated and its children
        // are looked up once and cached, which saves repeated findViewById calls on later reuse.
        if (rowview == null) {
            rowview = layoutInflater.inflate(R.layout.listallactivity, null);
            viewHolder = new Adapter_dielectric.ViewHolder();
            viewHolder.idText = rowview.findViewById(R.id.listall_tv_formula1);
            viewHolder.cardView = rowview.findViewById(R.id.listall_cv_formula);
            viewHolder.nameText = rowview.findViewById(R.id.listall_tv_formula);
            viewHolder.formulaText = rowview.findViewById(R.id.txtformula);
            rowview.setTag(viewHolder);

        } else {
            // A recycled view must be one this method built, because its tag is cast straight to
            // ViewHolder.
            viewHolder = (Adapter_dielectric.ViewHolder) rowview.getTag();
        }

        viewHolder.idText.setText("" + dielectricList.get(i).getDielectricID());
        viewHolder.nameText.setText("" + dielectricList.get(i).getDielectricName());
        viewHolder.formulaText.setText("" + dielectricList.get(i).getDielectricformula());

        // Rows alternate by position: i = 4 gives 4 % 2 = 0 and #FFFFFF, while i = 5 gives 1 and
        // #F9F9F9.
        if (i % 2 == 0) {
            viewHolder.cardView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.cardView.setBackgroundColor(Color.parseColor("#F9F9F9"));

        }
        return rowview;


    }

    private class ViewHolder {
        TextView idText, nameText, formulaText;
        CardView cardView;
    }
}
