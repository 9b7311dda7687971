/*
 * Robolectric tests that drive MainActivity through its drawer, options menu and floating menu,
 * and through the activities it starts. They check the page shown, the title, the checked drawer
 * item, the intents sent and the text on screen. A fresh activity is built before each test, and
 * private helpers stand in for taps, swipes, Back and the frames Robolectric does not draw.
 * Started activities are not run by the system: each is read from the shadow's queue of started
 * intents, and where its screen matters, launch builds it from that intent.
 */
package com.dalsavex.coer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each job as a user taps through it, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so a test can recreate the activity. After that, activity, drawer and nav point at the
     * old instance until attach runs again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DrawerLayout drawer;
    private NavigationView nav;

    @Before
    public void setUp() {
        // setup takes the activity through create, start, resume and visible, so each test begins
        // on a live activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        attach();
    }

    /** Points the test at the controller's current activity, its drawer and its navigation view. */
    private void attach() {
        activity = controller.get();
        drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        nav = (NavigationView) activity.findViewById(R.id.nav_view);
    }

    private void tapDrawerItem(int id) {
        // Opened without animation so the menu can be driven at once. performIdentifierAction then
        // fires the item as a tap on it would.
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(id, 0);
        settle();
    }

    private void settle() {
        settle(drawer);
    }

    /** Robolectric draws no frames, so a view's scroll (a drawer's slide) is stepped here as each frame would. */
    private void settle(View scrolling) {
        // 60 frames of 16 ms cover about one second, which is long enough for a drawer slide or
        // pager snap. Each computeScroll advances the view's scroller to the clock just moved.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            scrolling.computeScroll();
        }
    }

    private void back() {
        // Calls onBackPressed directly, the same path the Back key takes. settle then lets a
        // drawer close or a fragment pop finish.
        activity.onBackPressed();
        settle();
    }

    private Intent started(Activity from) {
        // Removes and returns the oldest intent not yet read, or null when none is left. Each call
        // consumes one intent, so intents must be read in the order they were started.
        return shadowOf(from).getNextStartedActivity();
    }

    private Activity launch(Intent intent) throws Exception {
        // The intent must name a component, or getComponent returns null and this line throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void assertPage(Class<?> page, String title, int item) {
        // The page is whichever fragment currently fills mainlayout. The title and checked item
        // come from that fragment's onResume.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainlayout);
        assertSame(page, shown.getClass());
        assertEquals(title, activity.getTitle().toString());
        // getCheckedItem returns null when nothing is checked, which fails here with a
        // NullPointerException rather than an assertion message.
        assertEquals(item, nav.getCheckedItem().getItemId());
    }

    private void assertViews(Activity on, int[] ids, String... urls) {
        // ids and urls are paired by index. Each click must start exactly one VIEW intent, and it
        // is read before the next click.
        for (int i = 0; i < ids.length; i++) {
            on.findViewById(ids[i]).performClick();
            Intent view = started(on);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
    }

    private void assertMail(Intent chooser, String subject, String... to) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels wrapped inside the chooser as EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(to, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** Expanding group i shows, right under it, its own text; titleAndText holds both per group. */
    private void assertGroups(ExpandableListView list, int... titleAndText) {
        // Flat adapter positions are used here. With all groups collapsed, group g sits at
        // position g; after expanding g, its single child sits at g + 1. For example, group 2's
        // title is at position 2 and, once expanded, its text is at position 3. Each group is
        // collapsed again so the next one starts from the same layout.
        assertEquals(titleAndText.length / 2, list.getExpandableListAdapter().getGroupCount());
        for (int group = 0; group < titleAndText.length / 2; group++) {
            assertEquals(activity.getString(titleAndText[2 * group]), text(list.getAdapter().getView(group, null, list)));
            list.expandGroup(group);
            assertEquals(activity.getString(titleAndText[2 * group + 1]), text(list.getAdapter().getView(group + 1, null, list)));
            list.collapseGroup(group);
        }
    }

    /** Slide i shows image i, title i and text i; a swipe moves the pager and its indicator on. */
    private void assertSlides(int pagerId, int indicatorId, int[] images, int... titleAndText) {
        ViewPager pager = (ViewPager) activity.findViewById(pagerId);
        assertEquals(images.length, pager.getAdapter().getCount());
        for (int i = 0; i < images.length; i++) {
            // A throwaway FrameLayout serves as the container, so building slides leaves the
            // pager's own pages untouched.
            View slide = (View) pager.getAdapter().instantiateItem(new FrameLayout(activity), i);
            ImageView image = (ImageView) slide.findViewById(R.id.image_view);
            // getCreatedFromResId gives the resource id the drawable was loaded from, so images
            // are matched by id rather than by pixels.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(activity.getString(titleAndText[2 * i]), text(slide.findViewById(R.id.image_title)));
            assertEquals(activity.getString(titleAndText[2 * i + 1]), text(slide.findViewById(R.id.image_info)));
        }
        // Dragging from 90% to 10% of the width is a leftward swipe, which should move the pager
        // from page 0 to page 1 when released.
        touch(pager, MotionEvent.ACTION_DOWN, 0.9f);
        touch(pager, MotionEvent.ACTION_MOVE, 0.1f);
        touch(pager, MotionEvent.ACTION_UP, 0.1f);
        assertEquals(1, pager.getCurrentItem());
        // The indicator follows the pager's scroll, so the scroll is stepped to its end before
        // mCurrentPage is read by reflection.
        settle(pager);
        assertEquals(1, (int) ReflectionHelpers.getField(activity.findViewById(indicatorId), "mCurrentPage"));
    }

    private void touch(View view, int action, float across) {
        long now = SystemClock.uptimeMillis();
        // across is a fraction of the width and the y value is the vertical middle. For example,
        // 0.1f on a view 1000 pixels wide gives x = 100.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() * across, view.getHeight() / 2f, 0));
        // Moves the clock 20 ms, so the next event has a later time and the drag has a nonzero
        // duration.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    private static String text(View view) {
        // A view that is not a TextView throws a ClassCastException here, so a wrong layout fails
        // the test at once.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void homeHasTheToolbarAsActionBarAndADrawerToggle() {
        assertPage(MainFragment.class, "Home", R.id.nav_home);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("Home", toolbar.getTitle().toString());
        // The drawer toggle appears as an ImageButton child of the toolbar, so clicking every
        // ImageButton stands in for tapping it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerSectionsShowTheirPagesAndBackReturnsToThePageBefore() {
        // items, pages and titles are parallel arrays. Index 0 is Home, the page shown at start,
        // so the forward walk begins at index 1.
        int[] items = {R.id.nav_home, R.id.nav_courses, R.id.nav_contactus, R.id.nav_aboutus, R.id.nav_download,
                R.id.nav_placement, R.id.nav_coer, R.id.nav_coersm, R.id.nav_infra, R.id.nav_committee};
        Class<?>[] pages = {MainFragment.class, CoursesFragment.class, ContactusFragment.class, AboutusFragment.class,
                fragment_download.class, PlacementFragment.class, CoerFragment.class, CoersmFragment.class,
                InfraFragment.class, committee.class};
        String[] titles = {"Home", "Courses", "Contact Us", "About Us", "Downloads", "Placement", "COER", "COER-SM",
                "Infrastructure", "Student Committee"};
        for (int i = 1; i < items.length; i++) {
            tapDrawerItem(items[i]);
            assertPage(pages[i], titles[i], items[i]);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // Tapping Home last adds one more page on top. Back then walks from Student Committee at
        // index 9 down to the first Home at index 0, and one more Back finishes the activity.
        tapDrawerItem(R.id.nav_home);
        for (int i = items.length - 1; i >= 0; i--) {
            back();
            assertPage(pages[i], titles[i], items[i]);
        }
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theShownSectionStaysWhenTheActivityIsRecreated() {
        tapDrawerItem(R.id.nav_infra);
        // recreate destroys and rebuilds the activity, so attach must run before any view is read.
        // The Back after it shows that the back stack survived as well.
        controller.recreate();
        attach();
        assertPage(InfraFragment.class, "Infrastructure", R.id.nav_infra);
        back();
        assertPage(MainFragment.class, "Home", R.id.nav_home);
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeavingThePage() {
        tapDrawerItem(R.id.nav_coer);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open over a page, the first Back must only close the drawer. The second
        // Back leaves the page.
        back();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertPage(CoerFragment.class, "COER", R.id.nav_coer);
        back();
        assertPage(MainFragment.class, "Home", R.id.nav_home);
    }

    @Test
    public void updatesStartsThePluginOrOffersItsDownload() {
        ShadowApplication app = shadowOf(activity.getApplication());
        // With checkActivities on, starting an activity no installed app handles throws, as on a
        // device. The plugin is absent here, so the updates item shows a snackbar instead.
        app.checkActivities(true);
        tapDrawerItem(R.id.nav_updates);
        assertEquals("Plugin not Found!!!", text(activity.findViewById(android.support.design.R.id.snackbar_text)));
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        // With checkActivities still on, the test expects the snackbar action to answer with a
        // toast rather than a started activity.
        assertNotNull(ShadowToast.getLatestToast());
        // Turned off, the store intent is recorded even with no handler, so its action and data
        // can be read.
        app.checkActivities(false);
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Intent market = started(activity);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=pkg.arun.coerupdates", market.getDataString());

        // Registering the plugin's activity with a MAIN filter lets the package manager find it,
        // so the next tap starts it directly.
        ComponentName plugin = new ComponentName("pkg.arun.coerupdates", "pkg.arun.coerupdates.Splash");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(plugin);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(plugin, new IntentFilter(Intent.ACTION_MAIN));
        app.checkActivities(true);
        tapDrawerItem(R.id.nav_updates);
        assertEquals(plugin, started(activity).getComponent());
    }

    @Test
    public void admissionOpensTheFormsAndEligibilityTabs() throws Exception {
        tapDrawerItem(R.id.nav_admission);
        // The admission item starts a separate activity, which launch builds from the recorded
        // intent.
        Activity admission = launch(started(activity));
        assertSame(AdmissionActivity.class, admission.getClass());
        TabLayout tabs = (TabLayout) admission.findViewById(R.id.tabs);
        assertEquals("Forms", tabs.getTabAt(0).getText().toString());
        assertEquals("Eligibility", tabs.getTabAt(1).getText().toString());
        ViewPager pager = (ViewPager) admission.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // getItem makes a new fragment on each call, so the class is checked on a fresh instance.
        assertSame(AdmissionFragment.class, ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getClass());
        assertEquals("Admission", admission.getTitle().toString());

        String files = "http://www.college.example/files/";
        assertViews(admission, new int[]{R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button5},
                files + "firstyearform.pdf", files + "leform.pdf", files + "mtform.pdf", files + "COERSM_PG.pdf",
                files + "COERSM_UG.pdf");
        // textView23 is expected to act as the admission mail link.
        admission.findViewById(R.id.textView23).performClick();
        assertMail(started(admission), "ADMISSION ENQUIRY", "admission@college.example");

        // Six title and text pairs, given in the order the eligibility list shows its groups.
        assertGroups((ExpandableListView) admission.findViewById(R.id.elig), R.string.btech_title, R.string.eligibilitybtech,
                R.string.lateral_title, R.string.lateralentry, R.string.mtech_title, R.string.mtecheligibility,
                R.string.mba_title, R.string.mbaeligibility, R.string.bca_title, R.string.bcaeligibility,
                R.string.mca_title, R.string.mcaeligibility);
    }

    @Test
    public void departmentsExpandToTheirOwnText() {
        tapDrawerItem(R.id.nav_coer);
        assertGroups((ExpandableListView) activity.findViewById(R.id.explv), R.string.CSE_title, R.string.CSE,
                R.string.IT_title, R.string.IT, R.string.ET_title, R.string.ET, R.string.AEI_title, R.string.AEI,
                R.string.EN_title, R.string.EN, R.string.ME_title, R.string.ME, R.string.CE_title, R.string.CE,
                R.string.PPE_title, R.string.ppe);
        // Tapping a second section replaces the page, so explv1 is looked up in the new fragment's
        // views.
        tapDrawerItem(R.id.nav_coersm);
        assertGroups((ExpandableListView) activity.findViewById(R.id.explv1), R.string.MCA_title, R.string.mcaI,
                R.string.MBA_title, R.string.MBAI);
    }

    @Test
    public void facilitiesSwipeThroughTheirSlides() {
        tapDrawerItem(R.id.nav_infra);
        // Fifteen images pair with fifteen title and text pairs. One image is a mipmap rather than
        // a drawable, and ids are compared exactly as given.
        assertSlides(R.id.view_pager4, R.id.indicator4, new int[]{R.drawable.adm1, R.mipmap.acad2, R.drawable.lab,
                        R.drawable.lib, R.drawable.coersm1, R.drawable.atm, R.drawable.audi, R.drawable.ashok,
                        R.drawable.girls, R.drawable.cafe, R.drawable.studentcentre, R.drawable.gym, R.drawable.medic,
                        R.drawable.print, R.drawable.transport},
                R.string.adm_title, R.string.adm, R.string.acadmic_title, R.string.acadmic, R.string.lab_title, R.string.lab,
                R.string.library_title, R.string.lib, R.string.cac_title, R.string.coersm, R.string.atm_title, R.string.atm,
                R.string.audi_title, R.string.audi, R.string.boys_title, R.string.bhostel, R.string.girls_title,
                R.string.girlsh, R.string.cafe_title, R.string.cafe, R.string.stucent_title, R.string.student_centre,
                R.string.gym_title, R.string.gym, R.string.medical_title, R.string.medical, R.string.stustore_title,
                R.string.stustore, R.string.trans_title, R.string.transport);
    }

    @Test
    public void committeesSwipeThroughTheirSlides() {
        tapDrawerItem(R.id.nav_committee);
        // Nine images pair with nine title and text pairs, checked in pager order.
        assertSlides(R.id.view_pager5, R.id.indicator5, new int[]{R.drawable.abhiyudya, R.drawable.disha,
                        R.drawable.oorja, R.drawable.literary1, R.drawable.sports, R.drawable.spic, R.drawable.eco,
                        R.drawable.karuna, R.drawable.connect},
                R.string.abhudaya_title, R.string.abhudaya, R.string.disha_title, R.string.disha, R.string.oorja_title,
                R.string.oorja, R.string.lingustic_title, R.string.lingustic, R.string.sports_title, R.string.sports,
                R.string.spic_title, R.string.spic, R.string.eco_title, R.string.eco, R.string.karuna_title,
                R.string.karuna, R.string.connect_title, R.string.connect);
    }

    @Test
    public void downloadsOpenTheirFiles() {
        tapDrawerItem(R.id.nav_download);
        // Buttons and expected links are paired by position, as assertViews requires.
        assertViews(activity, new int[]{R.id.button6, R.id.button9, R.id.button7},
                "http://campus.example/images/calender.JPG", "http://college.example/files/14/m4.pdf",
                "http://college.example/files/mukur.pdf");
    }

    @Test
    public void feedbackMailsTheDevelopersWithDebugInfos() {
        // clickMenuItem passes the item to the activity's options-menu handler without opening the
        // menu.
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        Intent chooser = started(activity);
        assertMail(chooser, "COER APP FEEBACK", "developer1@mail.example", "developer2@mail.example");
        String body = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The body doubles as the failure message, so a mismatch shows the whole text. It must
        // start with the debug header and name the running API level, model and product.
        assertTrue(body, body.startsWith("Debug-infos:") && body.contains("OS API Level: " + Build.VERSION.SDK_INT)
                && body.contains("Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")"));
    }

    @Test
    public void aboutDevelopersOpensItsPage() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_about_dev);
        Activity about = launch(started(activity));
        assertSame(AboutdevActivity.class, about.getClass());
        // The page is expected to be a TextView as the first child of the content frame, holding
        // aboutdev_text.
        View page = ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.aboutdev_text), text(page));
    }

    @Test
    public void virtualTourLoadsTheTour() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_virtulatour);
        Activity tour = launch(started(activity));
        assertSame(virtualtour.class, tour.getClass());
        WebView web = (WebView) tour.findViewById(R.id.webview);
        // getLastLoadedUrl reports what loadUrl was given; no page is fetched.
        assertEquals("http://www.college.example/virtualtour/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void floatingMenuMailsOrDialsAndClosesOnATapOutside() {
        FloatingActionMenu menu = (FloatingActionMenu) activity.findViewById(R.id.floatmenu);
        // Opened without animation and then settled, so its buttons are laid out and respond to
        // clicks.
        menu.open(false);
        settle();
        activity.findViewById(R.id.fab1).performClick();
        assertMail(started(activity), "Addmission Querry", "admission@college.example");
        activity.findViewById(R.id.fab2).performClick();
        Intent dial = started(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91-5550100000", dial.getDataString());

        // Sending the mail and dial intents leaves the menu open. A tap at 10% of its width and
        // mid-height is then expected to close it.
        assertTrue(menu.isOpened());
        touch(menu, MotionEvent.ACTION_DOWN, 0.1f);
        touch(menu, MotionEvent.ACTION_UP, 0.1f);
        settle();
        assertFalse(menu.isOpened());
    }
}
