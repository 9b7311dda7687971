/*
 * Hosts a swipeable pager of nine student committees, each pairing a drawable with a title and
 * description string, handed to InfraSwipeAdapter and tracked by a CirclePageIndicator. On every
 * resume it sets the activity title and checks the matching item in the host's navigation drawer,
 * so the host layout must contain nav_view.
 */
package com.dalsavex.coer;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.CirclePageIndicator;

public class committee extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * The order here must match the name and info arrays built in onCreateView, position by
     * position, since the three are passed together to the adapter.
     */
    private int[] image_resources = {R.drawable.abhiyudya,R.drawable.disha,R.drawable.oorja,R.drawable.literary1,R.drawable.sports,R.drawable.spic,R.drawable.eco,R.drawable.karuna,R.drawable.connect};
    View v;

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
        getActivity().setTitle("Student Committee");
        NavigationView n = (NavigationView) getActivity().findViewById(R.id.nav_view);
        n.setCheckedItem(R.id.nav_committee);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Built here rather than as fields because getString needs the fragment to be attached to
        // a context.
        String[] name = {getString(R.string.abhudaya_title), getString(R.string.disha_title), getString(R.string.oorja_title), getString(R.string.lingustic_title), getString(R.string.sports_title), getString(R.string.spic_title), getString(R.string.eco_title), getString(R.string.karuna_title), getString(R.string.connect_title)};
        String[] info = {getString(R.string.abhudaya), getString(R.string.disha), getString(R.string.oorja), getString(R.string.lingustic), getString(R.string.sports), getString(R.string.spic), getString(R.string.eco), getString(R.string.karuna), getString(R.string.connect)};
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_committee, container, false);
        ViewPager viewPager = (ViewPager) v.findViewById(R.id.view_pager5);
        InfraSwipeAdapter adapter = new InfraSwipeAdapter(getActivity(), image_resources,name,info);
        viewPager.setAdapter(adapter);
        CirclePageIndicator indicator = (CirclePageIndicator) v.findViewById(R.id.indicator5);
        // The pager must already have its adapter when attached, because the indicator reads the
        // page count from it.
        indicator.setViewPager(viewPager);

        return v;
    }


}
