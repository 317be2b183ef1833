/*
 * Feeds an AutoCompleteTextView with suppliers whose name matches the typed text, showing each as
 * parma id over name. performFiltering queries the supplier DAO by name on the filter's worker
 * thread. publishResults, on the UI thread, takes a non-empty result as the new list that
 * getCount, getItem and getView read.
 */
package com.elredor.gtp.auditapp.ui.audit.setup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Supplier;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;

import java.util.ArrayList;
import java.util.List;

public class SupplierNameAutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * Handed as is to getAllSuppliersByName as its limit argument.
     */
    private static final int MAX_RESULTS = -1;

    private Context mContext;
    /**
     * Holds the last non-empty result; publishResults is the only place that assigns it.
     */
    private List<Supplier> resultList = new ArrayList<Supplier>();

    public SupplierNameAutoCompleteAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public Supplier getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id is valid only for the current result list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given and inflates the two-line layout only
        // otherwise.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.simple_dropdown_item_2line, parent, false);
        }

        Supplier supplier = getItem(position);

        ((TextView) convertView.findViewById(R.id.text1)).setText(supplier.getParmaId());
        ((TextView) convertView.findViewById(R.id.text2)).setText(supplier.getName());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Null input yields empty results with count 0; any other input, even an empty
                // string, is looked up by name.
                if (constraint != null && !isTheSamePartInCurrentWorkOrderLine(constraint)) {
                    // Retrieve the autocomplete results.
                    List<Supplier> supplierList = DaoFactory.getSupplierDao().getAllSuppliersByName(
                            constraint.toString(), MAX_RESULTS);
                    // Assign the data to the FilterResults
                    filterResults.values = supplierList;
                    filterResults.count = supplierList.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A result of 0 suppliers leaves the old list in place and reports invalidation; 5
                // suppliers become the new list and getCount returns 5.
                if (results != null && results.count > 0) {
                    resultList = (List<Supplier>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    /**
     * Currently always returns false, so every constraint is queried.
     *
     * @param constraint i.e the string that is set for the <code>AutoCompleteTextView</code>.
     * @return always false.
     */
    private boolean isTheSamePartInCurrentWorkOrderLine(CharSequence constraint) {
        return false;
    }
}
