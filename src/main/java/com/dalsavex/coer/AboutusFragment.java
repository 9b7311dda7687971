/*
 * Fragment whose view is the fragment_aboutus layout inflated unchanged. Each time it resumes, it
 * sets the host activity's title to "About Us" and checks nav_aboutus in the host's drawer. The
 * host activity must therefore contain a NavigationView with id nav_view that has that menu item.
 */
package com.dalsavex.coer;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Simple {@link Fragment} subclass showing a word about the college.
 */
public class AboutusFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the title and the drawer highlight stay correct after Back.
        getActivity().setTitle("About Us");
        // If the host has no view with id nav_view, findViewById returns null and the next line
        // throws a NullPointerException.
        NavigationView nv=(NavigationView)getActivity().findViewById(R.id.nav_view);
        nv.setCheckedItem(R.id.nav_aboutus);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_aboutus, container, false);
    }
}
