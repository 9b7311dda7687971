/*
 * Hosts the app shell: a toolbar with a drawer toggle, a navigation drawer, an options menu and
 * two floating buttons for mail and dialling. onCreate places the home fragment only on a fresh
 * start. Most drawer selections then replace the mainlayout container inside an animated
 * transaction added to the back stack, while a few start other activities. Back first closes an
 * open drawer, then pops those entries in order. Fragments shown here reach the drawer through the
 * activity's nav_view to keep its checked item in step.
 */
package com.dalsavex.coer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener {

    android.support.design.widget.CoordinatorLayout cl;
    Toolbar toolbar;
    /**
     * This static field is reassigned on every onCreate, so it refers to the drawer of the most
     * recently created MainActivity.
     */
    public static NavigationView navigationView;
    FragmentManager fm;
    /**
     * A single transaction field is reused; each drawer selection begins a new transaction,
     * because a committed one cannot be used again.
     */
    FragmentTransaction ft;
    View v;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
         toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button, and syncState draws the
        // icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

          navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Kept as the anchor for the snackbar shown when the updates app is missing.
        cl = (CoordinatorLayout) findViewById(R.id.mainactlayout);


        //Starting Fragment on Launch
        fm = getSupportFragmentManager();
        // The start fragment is placed with replace and is not added to the back stack. Back from
        // the home page therefore leaves the activity. A recreated activity keeps its restored page.
        if (savedInstanceState == null) {
            ft = fm.beginTransaction();
            MainFragment obj = new MainFragment();
            ft.replace(R.id.mainlayout, obj);
            ft.commit();
        }

        //for Floating Button
        FloatingActionMenu floatmenu=(FloatingActionMenu)findViewById(R.id.floatmenu);
        // Touching outside the floating menu collapses it.
        floatmenu.setClosedOnTouchOutside(true);
        FloatingActionButton fab1=(FloatingActionButton)findViewById(R.id.fab1);
        FloatingActionButton fab2=(FloatingActionButton)findViewById(R.id.fab2);

        fab1.setOnClickListener(this);
        fab2.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        boolean handled = true;
        int id = item.getItemId();

        if(id == R.id.action_feedback) {
            // The mail body gathers the kernel version, build incremental, API level, device,
            // model and product, so feedback arrives with the sender's platform details.
            String feedback = "Debug-infos:";
            feedback += "\n OS Version: " + System.getProperty("os.version") + "(" + android.os.Build.VERSION.INCREMENTAL + ")";
            feedback += "\n OS API Level: " + android.os.Build.VERSION.SDK_INT;
            feedback += "\n Device: " + android.os.Build.DEVICE;
            feedback += "\n Model (and Product): " + android.os.Build.MODEL + " (" + android.os.Build.PRODUCT + ")\n";

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer1@mail.example","developer2@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "COER APP FEEBACK");
            intent.putExtra(Intent.EXTRA_TEXT, feedback);
            intent.setType("message/rfc822");
            startActivity(Intent.createChooser(intent, "Choose App:"));
            // The chooser is already started, so the value returned from the superclass here only
            // affects further menu dispatch.
            handled = super.onOptionsItemSelected(item);

        }else if(id == R.id.action_about_dev){
            Intent intent = new Intent(MainActivity.this , AboutdevActivity.class);
            startActivity(intent);
        }
        else if(id==R.id.action_virtulatour){
            Intent in=new Intent(MainActivity.this,virtualtour.class);
            startActivity(in);
        }
        else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The transaction is begun before the item is known. For updates, admission or an
        // unmatched id it is never committed, and the container is left unchanged.
        ft=fm.beginTransaction();
        // The first two animations run on replace; the last two run in reverse when Back pops this
        // entry.
        ft.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left,R.anim.enter_from_left,R.anim.exit_to_right);
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            ft.replace(R.id.mainlayout, new MainFragment());
            // Every entry shares the name "frag"; the name matters only for popBackStack calls by
            // name, and plain Back pops one entry at a time.
            ft.addToBackStack("frag");
            ft.commit();
        }
        else if (id == R.id.nav_updates) {
            try {
                // The activity is addressed by explicit package and class name, so it starts only
                // when that separate app is installed; otherwise ActivityNotFoundException is
                // thrown.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setClassName("pkg.arun.coerupdates", "pkg.arun.coerupdates.Splash");
                startActivity(intent);
            }
            catch (ActivityNotFoundException e){
                // The snackbar is anchored to the coordinator layout. Its DOWNLOAD action opens
                // the app-store listing through the market: scheme, or shows a toast without a store.
                Snackbar snackbar=Snackbar.make(cl,"Plugin not Found!!!",Snackbar.LENGTH_LONG)
                        .setAction("DOWNLOAD", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent in=new Intent(Intent.ACTION_VIEW);
                                // The market: scheme is handled by an installed app-store app; on
                                // a device without one, startActivity throws and the toast shows
                                // the exception message.
                                in.setData(Uri.parse("market://details?id=pkg.arun.coerupdates"));
                                try {
                                    startActivity(in);
                                }
                                catch (ActivityNotFoundException e){
                                    Toast.makeText(MainActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                snackbar.show();
            }
            catch (Exception ex){
                Toast.makeText(this,ex.getMessage(),Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_courses) {
            CoursesFragment courses = new CoursesFragment();
            ft.replace(R.id.mainlayout, courses);
            ft.addToBackStack("frag");
            ft.commit();
        } else if (id == R.id.nav_admission) {

            Intent in=new Intent(MainActivity.this,AdmissionActivity.class);
            startActivity(in);

        } else if (id == R.id.nav_contactus) {
            ft.replace(R.id.mainlayout,new ContactusFragment());
            ft.addToBackStack("frag");
            ft.commit();

        } else if (id == R.id.nav_aboutus) {
            ft.replace(R.id.mainlayout,new AboutusFragment());
            ft.addToBackStack("frag");
            ft.commit();

        }
        else if (id == R.id.nav_download) {
            ft.replace(R.id.mainlayout,new fragment_download());
            ft.addToBackStack("frag");
            ft.commit();

        }else if (id == R.id.nav_placement) {
            ft.replace(R.id.mainlayout,new PlacementFragment());
            ft.addToBackStack("frag");
            ft.commit();

        }else if(id==R.id.nav_coer){
            ft.replace(R.id.mainlayout,new CoerFragment());
            ft.addToBackStack("frag");
            ft.commit();
        }
        else if(id==R.id.nav_coersm){
            ft.replace(R.id.mainlayout,new CoersmFragment());
            ft.addToBackStack("frag");
            ft.commit();
        }
        else if(id==R.id.nav_infra){
            ft.replace(R.id.mainlayout,new InfraFragment());
            ft.addToBackStack("frag");
            ft.commit();
        }
        else if(id==R.id.nav_committee){
            ft.replace(R.id.mainlayout,new committee());
            ft.addToBackStack("frag");
            ft.commit();
        }

        // The drawer closes after every selection, including those that start another activity.
        // Returning true shows the tapped item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()){
            case R.id.fab1:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"admission@college.example"});
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Addmission Querry");
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Choose App:"));
                break;
            case R.id.fab2:
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills in the dialer and places no call, so it needs no call
                // permission.
                dialIntent.setData(Uri.parse("tel:+91-5550100000"));
                startActivity(dialIntent);
                break;
        }

    }
}
