/*
 * Robolectric tests that run the app and compare the ordered log messages written under chosen
 * tags, since the stubbed SDKs and engine only log what they are asked to do. They cover the
 * home-screen launch, the kept player identifier, the order of ad set-up, the signing fingerprint
 * and the rewarded-ad signals; launch and sign are shared with Start.
 */
package com.syvora.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import org.godotengine.godot.Godot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String PLUGIN = "ThirdGodotAndroidPlugin";
    /**
     * JUnit makes a fresh instance for each test, so each test gets its own GodotApp controller,
     * and nothing runs until setup drives it to resumed.
     */
    private final ActivityController<GodotApp> game = Robolectric.buildActivity(GodotApp.class);

    // as the home screen launches the app
    static MainActivity2 launch() {
        var home = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(MainActivity2.class.getName(), home.getComponent().getClassName());
        // setup runs the activity up to resumed, so its start-up work is done before it is
        // returned.
        return Robolectric.buildActivity(MainActivity2.class, home).setup().get();
    }

    /**
     * Swaps the signature list that the shadow package manager reports for this app; call it
     * before anything reads the signatures.
     */
    static void sign(byte[] certificate) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(BuildConfig.APPLICATION_ID).signatures =
                new Signature[]{new Signature(certificate)};
    }

    private static List<String> log(String... tags) {
        // Tags must match exactly, trailing spaces included, and messages keep the order they were
        // logged in.
        return ShadowLog.getLogs().stream().filter(log -> List.of(tags).contains(log.tag))
                .map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void signedInPlayerOpensGame() {
        MainActivity2 main = launch();
        assertEquals(GodotApp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(List.of("防沉迷登陆成功"), log("DemoTag ===> "));
    }

    @Test
    public void playerIdentifierIsKeptAcrossLaunches() {
        launch();
        // Read between the two launches: a second launch that made a new identifier would log a
        // different startup line.
        String uid = RuntimeEnvironment.getApplication().getSharedPreferences("SharePref1", 0)
                .getString("userIdentifier", null);
        launch();
        assertEquals(List.of("startup " + uid, "startup " + uid), log("AntiAddictionUIKit"));
    }

    @Test
    public void gameSetsUpAdSdkBeforeEngineLoadsPlugin() {
        assertEquals(R.style.GodotAppMainTheme, game.setup().get().getThemeResId());
        // Reading both tags into one list keeps their order, so this proves initSDK was logged
        // before the plug-in loaded.
        assertEquals(List.of("initSDK taptap YOUR_POCKET_APP_ID", "loaded plug-in " + PLUGIN), log("PocketSdk", "godot"));
    }

    @Test
    public void signStringIsSigningCertificateSha1() throws Exception {
        sign(getClass().getResourceAsStream("/cert.der").readAllBytes());
        game.setup().get().getGodotFragment().callPlugin(PLUGIN, "getSignString");
        // keytool -printcert -file src/test/resources/cert.der
        assertEquals(List.of("emits onSignStringResult [BC:03:66:AD:78:77:63:62:4E:19:2C:AA:0C:4E:A2:9F:A8:8C:6F:7A]"),
                log(PLUGIN));
    }

    @Test
    public void withNoActivitySignIsEmptyAndAdFailsToLoad() throws Exception {
        Godot godot = game.setup().get().getGodotFragment();
        // The Godot kept above outlives the destroyed activity, and its getActivity now gives null
        // to the plug-in.
        game.pause().stop().destroy();
        godot.callPlugin(PLUGIN, "getSignString");
        godot.callPlugin(PLUGIN, "showRewardVideoAD");
        // Arrays.toString prints both no arguments and one empty string as [].
        assertEquals(List.of("emits onSignStringResult []", "emits RewardedAdLoadError []"), log(PLUGIN));
    }

    @Test
    public void rewardVideoAndTestVideoAreLoadedThenRewarded() throws Exception {
        Godot godot = game.setup().get().getGodotFragment();
        godot.callPlugin(PLUGIN, "showRewardVideoAD");
        long start = System.currentTimeMillis();
        godot.callPlugin(PLUGIN, "showRewardVideoADTest");
        // Only the Test variant is timed: it must take at least 3000 ms before it returns.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(List.of("emits RewardedAdLoaded []", "emits RewardedAdComplete []",
                "emits RewardedAdLoaded []", "emits RewardedAdComplete []"), log(PLUGIN));
    }
}
