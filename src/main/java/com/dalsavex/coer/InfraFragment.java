/*
 * Shows campus facilities as swipeable pages. Three parallel arrays go to InfraSwipeAdapter, which
 * backs a ViewPager: image ids held in a field, plus titles and descriptions built in
 * onCreateView. A circle indicator is bound to the pager so it tracks the current page. onResume
 * sets the title and checks the infrastructure item in the host's navigation drawer.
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

/**
 * Simple {@link Fragment} subclass showing the campus facilities in a swipeable pager.
 */
public class InfraFragment extends Fragment {

    View v;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public InfraFragment() {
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

        getActivity().setTitle("Infrastructure");
        // The drawer is found in the host activity's view tree, so the host must provide nav_view.
        NavigationView nv=(NavigationView)getActivity().findViewById(R.id.nav_view);
        nv.setCheckedItem(R.id.nav_infra);

    }

    /**
     * There are fifteen image ids, index-aligned with the name and info arrays: element 0 pairs
     * with adm_title and adm, and element 14 with trans_title and transport. One entry is a mipmap
     * rather than a drawable. Resource ids are compile-time ints, so they can live in a field
     * initializer.
     */
    private int image_resources[]={R.drawable.adm1,R.mipmap.acad2,R.drawable.lab,R.drawable.lib,
            R.drawable.coersm1,R.drawable.atm,R.drawable.audi,R.drawable.ashok,R.drawable.girls,
            R.drawable.cafe,R.drawable.studentcentre,R.drawable.gym,R.drawable.medic,R.drawable.print,
            R.drawable.transport};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Titles and descriptions, in the same order as image_resources
        String name[]={getString(R.string.adm_title),getString(R.string.acadmic_title),getString(R.string.lab_title),
                getString(R.string.library_title),getString(R.string.cac_title),getString(R.string.atm_title),
                getString(R.string.audi_title),getString(R.string.boys_title),getString(R.string.girls_title),
                getString(R.string.cafe_title),getString(R.string.stucent_title),getString(R.string.gym_title),
                getString(R.string.medical_title),getString(R.string.stustore_title),getString(R.string.trans_title)};

        // This array must keep the same length and order as name and image_resources; a mismatch
        // would pair a description with the wrong picture.
        String info[]={getString(R.string.adm),getString(R.string.acadmic),getString(R.string.lab),getString(R.string.lib),
       getString(R.string.coersm),getString(R.string.atm),getString(R.string.audi),getString(R.string.bhostel),
       getString(R.string.girlsh),getString(R.string.cafe),getString(R.string.student_centre),getString(R.string.gym),
                getString(R.string.medical),getString(R.string.stustore),getString(R.string.transport)};

        // Inflate the layout for this fragment
        v =inflater.inflate(R.layout.fragment_infra, container, false);


        ViewPager viewPager=(ViewPager)v.findViewById(R.id.view_pager4);
        InfraSwipeAdapter adapter=new InfraSwipeAdapter(getActivity(),image_resources,name,info);

        viewPager.setAdapter(adapter);

        CirclePageIndicator indicator=(CirclePageIndicator)v.findViewById(R.id.indicator4);
        // The indicator reads the pager's adapter for its page count, so it is bound only after
        // setAdapter.
        indicator.setViewPager(viewPager);

        return  v;
    }

}
