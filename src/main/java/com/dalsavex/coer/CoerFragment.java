/*
 * Shows the department list in an expandable list view. onCreateView inflates the layout, and
 * prepareListData fills a header list and a header-to-children map from string resources. Both are
 * then passed to an ExpandableListAdapter, which is set on the list. Each of the eight headers
 * gets a one-item child list holding that department's text. onResume sets the title and checks
 * the matching drawer item, so the drawer highlight follows the user back here when a back-stack
 * entry is popped.
 */
package com.dalsavex.coer;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Simple {@link Fragment} subclass listing the departments in an expandable list.
 */
public class CoerFragment extends Fragment {

    /**
     * The adapter, header list and child map are rebuilt together on every onCreateView, so each
     * new view gets fresh data.
     */
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;

    /**
     * Holds the root view; it is reassigned each time the view is recreated.
     */
    View v;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public CoerFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle("COER");
        // The drawer is looked up from the hosting activity, so this fragment needs a host whose
        // layout contains nav_view. Otherwise setCheckedItem is called on null.
        NavigationView nv=(NavigationView)getActivity().findViewById(R.id.nav_view);
        nv.setCheckedItem(R.id.nav_coer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v=inflater.inflate(R.layout.fragment_coer, container, false);

        expListView = (ExpandableListView)v.findViewById(R.id.explv);
        // prepareListData must run before the adapter is constructed, because it is what creates
        // the two collections passed in.
        prepareListData();
        listAdapter = new ExpandableListAdapter(getContext(), listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);
        return v;
    }
    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // New collections are made on every call, so a recreated view does not append a second
        // copy of each header.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add(getString(R.string.CSE_title));
        listDataHeader.add(getString(R.string.IT_title));
        listDataHeader.add(getString(R.string.ET_title));
        listDataHeader.add(getString(R.string.AEI_title));
        listDataHeader.add(getString(R.string.EN_title));
        listDataHeader.add(getString(R.string.ME_title));
        listDataHeader.add(getString(R.string.CE_title));
        listDataHeader.add(getString(R.string.PPE_title));

        // Adding child data
        List<String> cs = new ArrayList<String>();
        cs.add(getString((R.string.CSE)));

        List<String> it = new ArrayList<String>();
        it.add(getString((R.string.IT)));

        List<String> et = new ArrayList<String>();
        et.add(getString((R.string.ET)));

        List<String> aei = new ArrayList<String>();
        aei.add(getString((R.string.AEI)));

        List<String> en = new ArrayList<String>();
        en.add(getString((R.string.EN)));

        List<String> me = new ArrayList<String>();
        me.add(getString((R.string.ME)));

        List<String> ce = new ArrayList<String>();
        ce.add(getString((R.string.CE)));

        List<String> ppe = new ArrayList<String>();
        ppe.add(getString((R.string.ppe)));

        // Keys are read back from listDataHeader by index, so children pair with headers by
        // position: index 0 is the CSE title and index 7 the PPE title. If two titles resolved to
        // the same string, the later put would replace the earlier child list in the map.
        listDataChild.put(listDataHeader.get(0), cs); // Header, Child data
        listDataChild.put(listDataHeader.get(1), it);
        listDataChild.put(listDataHeader.get(2), et);
        listDataChild.put(listDataHeader.get(3), aei);
        listDataChild.put(listDataHeader.get(4), en);
        listDataChild.put(listDataHeader.get(5), me);
        listDataChild.put(listDataHeader.get(6), ce);
        listDataChild.put(listDataHeader.get(7), ppe);
    }
}
