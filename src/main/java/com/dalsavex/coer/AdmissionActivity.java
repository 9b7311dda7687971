/*
 * Activity that shows activity_admission and gives its ViewPager two pages through an anonymous
 * FragmentPagerAdapter. Page 0 is an AdmissionFragment titled "Forms" and page 1 a
 * FragmentEligibility titled "Eligibility". The TabLayout is bound to the pager after the adapter
 * is set, so its tabs are built from the adapter's count and titles, and they follow swipes.
 */
package com.dalsavex.coer;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Admission pages in two tabs: the forms (AdmissionFragment) and the eligibility list
 * (FragmentEligibility).
 */
public class AdmissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager holds no fragment for this position yet.
                // Any position other than 0 yields the eligibility page, so this must change
                // together with getCount and getPageTitle.
                return position == 0 ? new AdmissionFragment() : new FragmentEligibility();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Forms" : "Eligibility";
            }
        });
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // Must come after setAdapter, because setupWithViewPager reads the adapter's count and
        // page titles to create one tab per page.
        tabs.setupWithViewPager(viewPager);
    }
}
