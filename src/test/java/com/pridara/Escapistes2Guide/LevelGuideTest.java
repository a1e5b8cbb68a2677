/*
 * Drives the level list activity LevelAll and the Level1 to Level10 screens under Robolectric, and
 * checks when their banners and interstitials appear and when a level opens. The ad classes answer
 * each load on the main looper from the device's network state. So each test sets the network with
 * online() before a load is answered, then runs idle() to deliver it. Interstitials are counted
 * from their log lines under the tag InterstitialAd. Level classes and their helper methods are
 * reached by name, so renaming one breaks these tests at run time rather than at compile time.
 */
package com.pridara.Escapistes2Guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LevelGuideTest {

    /**
     * Index n - 1 holds the button for level n, which the tests both click and check for the label
     * "Level n".
     */
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10};

    private ConnectivityManager connectivity;
    /**
     * The active network Robolectric reports when each test starts, kept so online(true) can put
     * it back after online(false) cleared it.
     */
    private NetworkInfo network;

    @Before
    public void setUp() {
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
    }

    private void online(boolean on) {
        // With null, the ad classes find no active network and answer every later load as failed.
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
    }

    private static void idle() {
        // Runs every task posted to the main looper, which is where pending ad loads get their
        // answer; until then a clicked level stays unopened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many interstitials of one network ("Audience Network" or "AdMob") have been shown. */
    private static long shown(String network) {
        // Each interstitial shown logs one line whose message starts with its network's name, so
        // the count grows by one per display.
        return ShadowLog.getLogsForTag("InterstitialAd").stream()
                .filter(log -> log.msg.startsWith(network)).count();
    }

    private static Class<? extends Activity> level(int n) throws ClassNotFoundException {
        // Throws ClassNotFoundException for any n with no LevelN class on the classpath.
        return Class.forName("com.pridara.Escapistes2Guide.Level" + n).asSubclass(Activity.class);
    }

    private static void call(Activity activity, String method) throws Exception {
        // getDeclaredMethod finds only a no-argument method declared on the activity's own class,
        // not an inherited one, and with no setAccessible call a private method can't be invoked.
        Method m = activity.getClass().getDeclaredMethod(method);
        m.invoke(activity);
    }

    private static String nextStarted(Activity activity) {
        // Robolectric removes the intent it returns, so a later call sees only activities started
        // since; null means none was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Whether the AdMob banner in admob_adview has loaded: it takes room only once loaded. */
    private static boolean adMobBannerShown(Activity activity) {
        View banner = activity.findViewById(R.id.admob_adview);
        // An exact 360 px width with an unspecified height lets the view report its own height,
        // which is 0 until a load succeeds and 50 dp in pixels after.
        banner.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return banner.getMeasuredHeight() > 0;
    }

    private static int audienceNetworkBanners(Activity activity) {
        LinearLayout container = activity.findViewById(R.id.ad_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            // Fails the test if anything but an Audience Network banner sits in ad_container, so
            // the count includes no other views.
            assertTrue(container.getChildAt(i) instanceof com.facebook.ads.AdView);
        }
        return container.getChildCount();
    }

    @Test
    public void listStartsWithTenLevelButtonsBannerAndEntryInterstitial() {
        // The entry interstitial is counted right after setup(), with no idle() call.
        LevelAll list = Robolectric.buildActivity(LevelAll.class).setup().get();
        for (int n = 1; n <= 10; n++) {
            assertEquals("Level " + n, ((Button) list.findViewById(BUTTONS[n - 1])).getText().toString());
        }
        assertEquals(1, audienceNetworkBanners(list));
        assertEquals(1, shown("Audience Network"));
    }

    @Test
    public void oddLevelOpensOnlineAfterAudienceNetworkInterstitialIsDismissed() throws Exception {
        LevelAll list = Robolectric.buildActivity(LevelAll.class).setup().get();
        for (int n = 1; n <= 9; n += 2) {
            list.findViewById(BUTTONS[n - 1]).performClick();
            // A click only starts the interstitial's load, so nothing opens until idle() answers
            // it, the ad is shown and its dismissal opens the level.
            assertNull(nextStarted(list));
            idle();
            assertEquals(level(n).getName(), nextStarted(list));
            // One entry interstitial plus one per odd level clicked so far: n = 1 gives 2, n = 9
            // gives 6.
            assertEquals(1 + (n + 1) / 2, shown("Audience Network"));
        }
        assertEquals(0, shown("AdMob"));
    }

    @Test
    public void evenLevelOpensOnlineAfterAdMobInterstitialIsClosed() throws Exception {
        LevelAll list = Robolectric.buildActivity(LevelAll.class).setup().get();
        for (int n = 2; n <= 10; n += 2) {
            list.findViewById(BUTTONS[n - 1]).performClick();
            assertNull(nextStarted(list));
            idle();
            assertEquals(level(n).getName(), nextStarted(list));
            // Even levels use AdMob instead: n = 2 gives 1 and n = 10 gives 5, while the Audience
            // Network count stays at the entry one.
            assertEquals(n / 2, shown("AdMob"));
        }
        assertEquals(1, shown("Audience Network"));
    }

    @Test
    public void levelOpensOfflineAtOnceWithNoAd() throws Exception {
        // Going offline before the list is built makes its entry interstitial and banner fail too,
        // hence no log lines and an empty ad_container at the end.
        online(false);
        LevelAll list = Robolectric.buildActivity(LevelAll.class).setup().get();
        for (int n = 1; n <= 10; n++) {
            list.findViewById(BUTTONS[n - 1]).performClick();
            // Offline, the level starts within the click itself, with no idle() needed.
            assertEquals(level(n).getName(), nextStarted(list));
        }
        idle();
        // Running the looper starts nothing more, so no ad path opens a second copy of a level.
        assertNull(nextStarted(list));
        assertEquals(0, audienceNetworkBanners(list));
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void backOnListLoadsEntryInterstitialAndCloses() {
        LevelAll list = Robolectric.buildActivity(LevelAll.class).setup().get();
        list.onBackPressed();
        assertTrue(list.isFinishing());
        idle();
        // The back press starts a second Audience Network load after the entry one, shown once
        // idle() answers it even though the activity is already finishing.
        assertEquals(2, shown("Audience Network"));
    }

    @Test
    public void levelScreenShowsItsBanner() throws Exception {
        for (int n = 1; n <= 10; n++) {
            Activity screen = Robolectric.buildActivity(level(n)).setup().get();
            boolean odd = n % 2 == 1;
            // Odd levels carry an Audience Network banner in ad_container, even ones a loaded
            // AdMob banner, never both.
            assertEquals(odd ? 1 : 0, audienceNetworkBanners(screen));
            assertEquals(!odd, adMobBannerShown(screen));
        }
    }

    @Test
    public void backOnLevelScreenLoadsInterstitialAndCloses() throws Exception {
        for (int n = 1; n <= 10; n++) {
            Activity screen = Robolectric.buildActivity(level(n)).setup().get();
            // Counts carry over between screens in this loop, so each is compared with its value
            // just before the back press.
            long adMob = shown("AdMob");
            long audienceNetwork = shown("Audience Network");
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            idle();
            boolean odd = n % 2 == 1;
            // Back uses the network the screen's banner doesn't: AdMob on odd levels, Audience
            // Network on even ones.
            assertEquals(adMob + (odd ? 1 : 0), shown("AdMob"));
            assertEquals(audienceNetwork + (odd ? 0 : 1), shown("Audience Network"));
        }
    }

    @Test
    public void interstitialErrorStillOpensLevel() throws Exception {
        LevelAll list = Robolectric.buildActivity(LevelAll.class).setup().get();
        for (int n = 1; n <= 10; n++) {
            // Online at the click so the ad path is taken, then offline so the load fails when
            // idle() answers it.
            online(true);
            list.findViewById(BUTTONS[n - 1]).performClick();
            online(false);
            idle();
            assertEquals(level(n).getName(), nextStarted(list));
            // The AdMob helper for level n, called while still offline, must also open its level
            // when its load fails.
            call(list, "RUNPOPUPAdAdMod" + n);
            idle();
            assertEquals(level(n).getName(), nextStarted(list));
        }
        // Only the entry interstitial was ever shown, as every later load failed.
        assertEquals(1, shown("Audience Network"));
        assertEquals(0, shown("AdMob"));
    }

    @Test
    public void failedAudienceNetworkBannerIsReleasedAndEvenScreensFallBackToAdMob() throws Exception {
        for (int n = 1; n <= 10; n++) {
            // Offline from setup on, so the screen's own banner loads fail when answered.
            online(false);
            Activity screen = Robolectric.buildActivity(level(n)).setup().get();
            call(screen, "exeBannerFAN");
            // Runs just one posted task while still offline, so that load fails; idle() then
            // answers whatever is left with the network back on.
            shadowOf(Looper.getMainLooper()).runOneTask();
            online(true);
            idle();
            // A failed Audience Network banner leaves ad_container, and only even screens go on to
            // show the AdMob banner.
            assertEquals(0, audienceNetworkBanners(screen));
            assertEquals(n % 2 == 0, adMobBannerShown(screen));
        }
    }

    @Test
    public void otherAdHelpersWork() throws Exception {
        LevelAll list = Robolectric.buildActivity(LevelAll.class).setup().get();
        // On the list this helper shows an AdMob banner once idle() answers its load.
        list.RUNBANNERAdMod();
        idle();
        assertTrue(adMobBannerShown(list));
        for (int n = 1; n <= 9; n += 2) {
            // Each numbered AdMob helper loads, shows and then opens its level, like an even-level
            // click.
            call(list, "RUNPOPUPAdAdMod" + n);
            assertNull(nextStarted(list));
            idle();
            assertEquals(level(n).getName(), nextStarted(list));
        }
        // The unnumbered helper shows an ad but opens nothing.
        list.RUNPOPUPAdAdMod();
        idle();
        assertNull(nextStarted(list));
        // Five numbered helpers plus the unnumbered one.
        assertEquals(6, shown("AdMob"));

        for (int n = 1; n <= 10; n++) {
            Activity screen = Robolectric.buildActivity(level(n)).setup().get();
            long adMob = shown("AdMob");
            long audienceNetwork = shown("Audience Network");
            for (String helper : new String[] {"exeBannerFAN", "exeBannerAdMod", "exePOPUPAdFAN", "exePOPUPAdAdMod"}) {
                call(screen, helper);
            }
            idle();
            // Odd screens now hold their own banner plus the one from exeBannerFAN, even ones just
            // the new one.
            assertEquals(n % 2 == 1 ? 2 : 1, audienceNetworkBanners(screen));
            assertTrue(adMobBannerShown(screen));
            // Each interstitial helper adds exactly one display of its own network.
            assertEquals(adMob + 1, shown("AdMob"));
            assertEquals(audienceNetwork + 1, shown("Audience Network"));
        }
    }

    @Test
    public void onClickAndOnDestroyReleaseAudienceNetworkAds() throws Exception {
        ActivityController<LevelAll> controller = Robolectric.buildActivity(LevelAll.class).setup();
        LevelAll list = controller.get();
        list.findViewById(R.id.button1).performClick();
        // onClick(null) after the click has started its load releases it, so idle() shows nothing
        // and no level opens.
        list.onClick(null);
        idle();
        assertNull(nextStarted(list));
        assertEquals(1, shown("Audience Network"));

        for (int n = 1; n <= 10; n++) {
            ActivityController<? extends Activity> level = Robolectric.buildActivity(level(n)).setup();
            Activity screen = level.get();
            call(screen, "exePOPUPAdFAN");
            ((View.OnClickListener) screen).onClick(null);
            call(screen, "exeBannerFAN");
            // Destroying the screen before idle() means neither pending interstitial is shown and
            // the exeBannerFAN banner is not counted, so odd screens keep only their own banner.
            level.pause().stop().destroy();
            idle();
            // Still only the list's entry interstitial.
            assertEquals(1, shown("Audience Network"));
            assertEquals(n % 2 == 1 ? 1 : 0, audienceNetworkBanners(screen));
        }
    }
}
