/*
 * Fragment whose view is the fragment_contactus layout inflated unchanged. Each time it resumes,
 * it sets the host activity's title to "Contact Us" and checks nav_contactus in the host's drawer.
 * The host activity must therefore contain a NavigationView with id nav_view that has that item.
 */
package com.dalsavex.coer;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Simple {@link Fragment} subclass showing the college's contact details.
 */
public class ContactusFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the title and the drawer highlight stay correct after Back.
        getActivity().setTitle("Contact Us");
        // A host without a nav_view gives null here, and setCheckedItem then throws a
        // NullPointerException.
        NavigationView nv=(NavigationView)getActivity().findViewById(R.id.nav_view);
        nv.setCheckedItem(R.id.nav_contactus);
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contactus, container, false);
    }
}
