/*
 * Shows the management courses in an expandable list. onCreateView inflates the layout,
 * prepareListData builds two headers and a one-item child list for each, and both collections go
 * to an ExpandableListAdapter set on the list. onResume sets the title and checks the matching
 * drawer item, so the highlight is right when the user returns by Back.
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
 * Simple {@link Fragment} subclass listing the management courses in an expandable list.
 */
public class CoersmFragment extends Fragment {

    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;

    View v;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public CoersmFragment() {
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

        getActivity().setTitle("COER-SM");
        // The drawer belongs to the host activity's layout; a host without nav_view leaves nv null
        // here.
        NavigationView nv=(NavigationView)getActivity().findViewById(R.id.nav_view);
        nv.setCheckedItem(R.id.nav_coersm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v=inflater.inflate(R.layout.fragment_coersm, container, false);
        expListView = (ExpandableListView)v.findViewById(R.id.explv1);
        prepareListData();
        // getActivity() and getContext() give the same hosting activity once the fragment is
        // attached, which is always the case during onCreateView.
        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);
        return v;
    }

    /*
    * Preparing the list data
    */
    private void prepareListData() {
        // Fresh collections on each call keep a recreated view from showing duplicate groups.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add(getString((R.string.MCA_title)));
        listDataHeader.add(getString((R.string.MBA_title)));

        // Adding child data
        List<String> mca = new ArrayList<String>();
        mca.add(getString((R.string.mcaI)));

        List<String> mba = new ArrayList<String>();
        mba.add(getString((R.string.MBAI)));


        // Pairing is by position: index 0 is the MCA title and index 1 the MBA title, matching the
        // order of the add calls above.
        listDataChild.put(listDataHeader.get(0), mca); // Header, Child data
        listDataChild.put(listDataHeader.get(1), mba);

    }

}
