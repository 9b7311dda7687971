package com.dalsavex.coer;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    }

    private void tapDrawerItem(int id) {
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        settle();
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as each frame would. */
    private void settle() {
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainlayout);
    }

    @Test
    public void homeShowsMainFragment() {
        assertTrue(page() instanceof MainFragment);
        assertEquals("Home", activity.getTitle());
        tapDrawerItem(R.id.nav_coer);
        assertTrue(page() instanceof CoerFragment);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(page() instanceof CoerFragment);
        activity.onBackPressed();
        settle();
        assertTrue(page() instanceof MainFragment);
        assertEquals("Home", activity.getTitle());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
