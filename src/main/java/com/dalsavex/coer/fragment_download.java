/*
 * Shows three buttons that each open a fixed remote file, a calendar image and two PDFs, by firing
 * an ACTION_VIEW intent and leaving the choice of viewer to the system. The fragment itself is the
 * click listener for all three and tells them apart by view id. On resume it sets the activity
 * title and checks the downloads item in the drawer.
 */
package com.dalsavex.coer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class fragment_download extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    Button btncalendar;
    Button btnmukur;
    Button btnm4;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v;
        // Inflate the layout for this fragment
        v= inflater.inflate(R.layout.fragment_download, container, false);
        btncalendar = (Button) v.findViewById(R.id.button6);
        // Each button shares this fragment's onClick; adding a button needs both a listener here
        // and a case there.
        btncalendar.setOnClickListener(this);
        btnm4 = (Button) v.findViewById(R.id.button9);
        btnm4.setOnClickListener(this);
        btnmukur = (Button) v.findViewById(R.id.button7);
        btnmukur.setOnClickListener(this);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Downloads");
        NavigationView n = (NavigationView) getActivity().findViewById(R.id.nav_view);
        n.setCheckedItem(R.id.nav_download);
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(Intent.ACTION_VIEW);
        // An id with no case falls through the switch, so the intent is built but never started.
        switch (v.getId())
        {
            case R.id.button6:
                // A view-only intent: the browser or a viewer app fetches the URL, and nothing is
                // saved by this code.
                in.setData(Uri.parse("http://campus.example/images/calender.JPG"));
                startActivity(in);
                break;

            case R.id.button9:
                in.setData(Uri.parse("http://college.example/files/14/m4.pdf"));
                startActivity(in);
                break;

            case R.id.button7:
                in.setData(Uri.parse("http://college.example/files/mukur.pdf"));
                startActivity(in);
                break;

        }
    }
}
