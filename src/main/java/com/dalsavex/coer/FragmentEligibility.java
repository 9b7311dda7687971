/*
 * Shows eligibility criteria per course in an expandable list. onCreateView inflates the layout,
 * and prepareListData builds six course headers and a one-item child list of criteria text for
 * each. Both collections are then handed to an ExpandableListAdapter set on the list view.
 * onResume sets the activity title to "Admission" and leaves the navigation drawer untouched,
 * unlike the department list fragments.
 */
package com.dalsavex.coer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Simple {@link Fragment} subclass listing the eligibility criteria per course
 * in an expandable list.
 */
public class FragmentEligibility extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;

    View v;

    public FragmentEligibility() {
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

        // No drawer item is checked here, so the drawer keeps whatever highlight was already set.
        getActivity().setTitle("Admission");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v=inflater.inflate(R.layout.fragment_eligible, container, false);

        expListView = (ExpandableListView)v.findViewById(R.id.elig);
        // The collections must exist before the adapter constructor reads them, so the list is
        // prepared first.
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
        // Building new collections on every call means a recreated view does not repeat any
        // course.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add(getString(R.string.btech_title));
        listDataHeader.add(getString(R.string.lateral_title));
        listDataHeader.add(getString(R.string.mtech_title));
        listDataHeader.add(getString(R.string.mba_title));
        listDataHeader.add(getString(R.string.bca_title));
        listDataHeader.add(getString(R.string.mca_title));

        // Adding child data
        List<String> btech = new ArrayList<String>();
        btech.add(getString((R.string.eligibilitybtech)));

        List<String> lateral = new ArrayList<String>();
        lateral.add(getString((R.string.lateralentry)));

        List<String> mtech = new ArrayList<String>();
        mtech.add(getString((R.string.mtecheligibility)));

        List<String> mba = new ArrayList<String>();
        mba.add(getString((R.string.mbaeligibility)));

        List<String> bca = new ArrayList<String>();
        bca.add(getString((R.string.bcaeligibility)));

        List<String> mca = new ArrayList<String>();
        mca.add(getString((R.string.mcaeligibility)));



        // Each put reads its key back from listDataHeader by index, so the criteria stay with
        // their course only while the two orders match. Inserting a course in the middle means
        // shifting every later index.
        listDataChild.put(listDataHeader.get(0), btech); // Header, Child data
        listDataChild.put(listDataHeader.get(1), lateral);
        listDataChild.put(listDataHeader.get(2), mtech);
        listDataChild.put(listDataHeader.get(3), mba);
        listDataChild.put(listDataHeader.get(4), bca);
        listDataChild.put(listDataHeader.get(5), mca);

    }
}
