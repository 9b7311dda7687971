/*
 * Shows the admission screen: onCreateView inflates the layout, points five form buttons at this
 * fragment's own onClick and gives an e-mail label its own anonymous listener. A button press
 * turns the tapped view id into a PDF web address and starts a VIEW intent, so any app that
 * handles that URI opens the form. The label opens a chooser of mail apps with the recipient and
 * subject already filled in. onResume sets the activity title each time the fragment comes back to
 * the foreground.
 */
package com.dalsavex.coer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Simple {@link Fragment} subclass offering the admission forms for download
 * and an e-mail link for admission enquiries.
 */
public class  AdmissionFragment extends Fragment implements View.OnClickListener{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * The buttons are kept as fields but are read only while wiring listeners; onClick tells them
     * apart by view id, not by these references.
     */
    Button btnbtech,btnbtechl,btnmtech,btnmba,btnbca;
    private String mParam1;
    private String mParam2;

    public AdmissionFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; with no Bundle both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the title here rather than in onCreateView restores it whenever the user returns
        // to this screen from another one.
        getActivity().setTitle("Admission");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_admission, container, false);



        btnbtech=(Button)v.findViewById(R.id.button);
        btnbtech.setOnClickListener(this);


        btnbtechl=(Button)v.findViewById(R.id.button2);
        btnbtechl.setOnClickListener(this);

        btnmtech=(Button)v.findViewById(R.id.button3);
        btnmtech.setOnClickListener(this);

        btnmba=(Button)v.findViewById(R.id.button4);
        btnmba.setOnClickListener(this);

        btnbca=(Button)v.findViewById(R.id.button5);
        btnbca.setOnClickListener(this);

        TextView tvadmail=(TextView)v.findViewById(R.id.textView23);
        tvadmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with type message/rfc822 limits the chooser to mail-capable apps,
                // and EXTRA_EMAIL has to be a String array even for one recipient.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"admission@college.example"});
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "ADMISSION ENQUIRY");
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Send Email through:"));
            }
        });


        return v;
    }




    @Override
    public void onClick(View v) {

        Intent in=new Intent(Intent.ACTION_VIEW);
        // The mapping follows layout ids, not field names: button2 is the btechl button, and
        // button is btnbtech.
        switch(v.getId()){
            case R.id.button2:
                in.setData(Uri.parse("http://www.college.example/files/leform.pdf"));
                break;
            case R.id.button:
                in.setData(Uri.parse("http://www.college.example/files/firstyearform.pdf"));
                break;
            case R.id.button3:
                in.setData(Uri.parse("http://www.college.example/files/mtform.pdf"));
                break;
            case R.id.button4:
                in.setData(Uri.parse("http://www.college.example/files/COERSM_PG.pdf"));
                break;
            case R.id.button5:
                in.setData(Uri.parse("http://www.college.example/files/COERSM_UG.pdf"));
                break;
        }
        startActivity(in);

    }
}
