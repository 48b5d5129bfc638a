/*
 * Drives the game's Home activity under Robolectric and judges it by what it leaves behind: lines
 * that the stubbed ad, billing and Unity classes log under their own tags, toasts, view visibility
 * and started intents. Each test starts Home with launch, reaches MainActivity's private methods
 * with call, and reads logs back with messages. Billing tests set the stub store's static owned
 * SKUs and payment switch before launch. Because the stub answers at once, one call runs the whole
 * setup, purchase or consume chain.
 */
package com.dalsalix.fastracing;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.ad.libad.AdColonyNetWork;
import com.dalsalix.fastracing.util.IabHelper;
import com.dalsalix.fastracing.util.Purchase;
import com.dranoto.city.racer.Home;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the activity does as Android and the game reach it: Home is started from the manifest's
 * launcher intent, and the game's private calls are made by reflection, as JNI makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Looks the activity class up from the package's launcher intent, so the test starts whatever
	 * the manifest names, and setup takes it through create, start and resume. The cast goes
	 * through Object because the class is known only at run time.
	 */
	@SuppressWarnings("unchecked")
	static ActivityController<Home> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		Class<?> activity = Class.forName(intent.getComponent().getClassName());
		return (ActivityController<Home>) (Object) Robolectric.buildActivity(
				(Class<Activity>) activity, intent).setup();
	}

	/** Calls a method of MainActivity by name, then lets the main looper run what it posted. */
	static Object call(Home home, String name, Object... args) throws Exception {
		// Home.class.getDeclaredMethods would not list private methods that Home inherits, so
		// MainActivity's are searched. Overloads are not told apart: whichever one reflection
		// lists first with that name is invoked.
		for (Method method : MainActivity.class.getDeclaredMethods()) {
			if (method.getName().equals(name)) {
				method.setAccessible(true);
				Object result = method.invoke(home, args);
				// Work that the method posted to the main thread, such as a toast or a view
				// change, runs here, so callers can assert right after.
				shadowOf(Looper.getMainLooper()).idle();
				return result;
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * Returns the tag's messages in the order they were logged. The log holds everything since the
	 * test began or since the last ShadowLog.clear.
	 */
	static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	static int visibility(Home home, int id) {
		return home.findViewById(id).getVisibility();
	}

	/**
	 * paying is static in the stub IabHelper, so without this reset a test that turns it on would
	 * leave purchases paid in later tests.
	 */
	@After
	public void storeTakesNoPayment() {
		IabHelper.setPaying(false);
	}

	@Test
	public void startLaysTheOverlayAndStartsTheAds() throws Exception {
		ActivityController<Home> controller = launch();
		Home home = controller.get();
		assertEquals(View.VISIBLE, visibility(home, R.id.fake_loading));
		assertEquals(View.GONE, visibility(home, R.id.feature_container));
		// Moves the looper's clock on by one second, so work that Home delayed by up to that long
		// has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(messages("Test").contains("_interanlShowFullScreen"));

		controller.pause().stop().destroy();
		// containsAll checks neither order nor count, so other lines may come between these. The
		// numbers are the arguments Home passed, logged by the stub as given.
		assertTrue(messages("GameSDKADV").containsAll(asList("startEngineSDK(4000)",
				"showInteristitialStart(1200)", "onStart", "onResume", "onPause",
				"onStop", "onDestroy")));
		assertTrue(messages("AdColonyNetWork").containsAll(asList("init(10000)",
				"onResume", "onPause", "onDestroy")));
	}

	@Test
	public void featureViewShowsAnInterstitialThroughTheRouter() throws Exception {
		Home home = launch().get();
		// Drops launch's lines, so the exact lists below hold only what this call logged.
		ShadowLog.clear();
		call(home, "internalShowFeatureView");
		assertEquals(View.VISIBLE, visibility(home, R.id.feature_container));
		assertEquals(asList("showInteristitial(0)"), messages("GameSDKADV"));
		assertEquals(asList("show"), messages("AdColonyNetWork"));

		// The stub never sets isShow, so the test sets it here. After the second call the
		// AdColonyNetWork log still holds only the one show from the first call.
		Field field = Home.class.getDeclaredField("adColonyNetWork");
		field.setAccessible(true);
		((AdColonyNetWork) field.get(home)).isShow = true;
		call(home, "internalShowFeatureView");
		assertEquals(asList("show"), messages("AdColonyNetWork"));

		call(home, "internalHideFeatureView");
		assertEquals(View.GONE, visibility(home, R.id.feature_container));
	}

	@Test
	public void featureIconViewShowsAndHides() throws Exception {
		Home home = launch().get();
		assertEquals(View.GONE, visibility(home, R.id.featureview));
		call(home, "internalShowFeatureIconView");
		assertEquals(View.VISIBLE, visibility(home, R.id.featureview));
		call(home, "internalHideFeatureIconView");
		assertEquals(View.GONE, visibility(home, R.id.featureview));
	}

	@Test
	public void hideFakeLoadingUncoversTheGame() throws Exception {
		Home home = launch().get();
		call(home, "internalHideFakeLoading");
		assertEquals(View.GONE, visibility(home, R.id.fake_loading));
	}

	@Test
	public void rateOpensTheMarketOrSaysItDoesNotWork() throws Exception {
		Home home = launch().get();
		call(home, "internalDirectToMarket");
		assertEquals("market://details?id=com.dranoto.city.racer",
				shadowOf(home).getNextStartedActivity().getDataString());

		// With this on, Robolectric's startActivity throws ActivityNotFoundException for an intent
		// that no activity resolves, so Home takes its toast path.
		shadowOf(home.getApplication()).checkActivities(true);
		call(home, "internalDirectToMarket");
		assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreGamesReachesTheAdLibrary() throws Exception {
		Home home = launch().get();
		call(home, "internalDirectToMoreGame");
		assertTrue(messages("GameSDKADV").contains("showMore"));
	}

	@Test
	public void showTotalToastsTheText() throws Exception {
		Home home = launch().get();
		call(home, "internalShowTotal", "Total: 1200");
		assertEquals("Total: 1200", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void removeAdsStopsTheNextStartsInterstitial() throws Exception {
		Home home = launch().get();
		// The effect of iapAddFree is checked on a second Home started afterward. The one-second
		// idles let each launch's delayed work run, and the log is cleared between them so only
		// the second launch's lines count.
		call(home, "iapAddFree");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ShadowLog.clear();

		launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(messages("Test").contains("_interanlShowFullScreen"));
	}

	@Test
	public void leftTimeCountsFromTheStart() throws Exception {
		Home home = launch().get();
		// A real sleep, not a looper advance, so the result must come from elapsed wall time:
		// after 50 ms it is at least 50 and below 10000.
		Thread.sleep(50);
		float left = (Float) call(home, "internalGetLeftTime");
		assertTrue(left >= 50 && left < 10000);
	}

	@Test
	public void bannerShowsOnlyWithoutAType() throws Exception {
		Home home = launch().get();
		ShadowLog.clear();
		// The exact list shows that the call with a banner type logs nothing, while the call
		// without one logs banner type 0.
		home.onShowBanner(1);
		home.onShowBanner();
		home.onHideBanner();
		assertEquals(asList("showBanner(0)", "hideBanner"), messages("GameSDKADV"));
	}

	@Test
	public void billingSetupConsumesAnOwnedProduct() throws Exception {
		// creatBilling's inventory query finds this SKU and consumes it; the stub then removes it
		// from owned, and the game is told through the Unity log.
		IabHelper.own("fastracing_999");
		Home home = launch().get();
		call(home, "creatBilling");
		assertTrue(((MainActivity) home).supportBilling);
		assertEquals(asList("GameManager.onConsumeFinished(fastracing_999)"),
				messages("Unity"));
	}

	@Test
	public void unpaidPurchaseIsInterrupted() throws Exception {
		Home home = launch().get();
		call(home, "creatBilling");
		// paying is off, so the stub's flow fails with a null purchase; Home shows this toast and
		// sends the game nothing.
		call(home, "callBilling", "fastracing_199");
		assertEquals("Purchase interrupted. If money charged, reopen the game.",
				ShadowToast.getTextOfLatestToast());
		assertEquals(0, messages("Unity").size());
	}

	@Test
	public void paidPurchaseIsConsumedForTheGame() throws Exception {
		// With paying on, the stub adds the SKU to owned and reports success, so Home's following
		// consume of it also succeeds.
		IabHelper.setPaying(true);
		Home home = launch().get();
		call(home, "creatBilling");
		call(home, "callBilling", "fastracing_499");
		assertEquals(asList("GameManager.onConsumeFinished(fastracing_499)"),
				messages("Unity"));
	}

	@Test
	public void failedConsumeSaysSo() throws Exception {
		Home home = launch().get();
		call(home, "creatBilling");
		MainActivity main = home;
		// This SKU is not owned, so the stub's consume fails and Home's listener gets the failure.
		main.mHelper.consumeAsync(new Purchase("fastracing_199"),
				main.mConsumeFinishedListener);
		assertEquals("Error Purchasing. If money charged, reopen the game.",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void consumeFinishedToastsTheCoinsOfAListedSku() throws Exception {
		Home home = launch().get();
		call(home, "consumeFinished", "fastracing_999");
		assertEquals("60000 coins", ShadowToast.getTextOfLatestToast());
		// An unlisted SKU gives no toast, so the count stays at 1 from the first call.
		call(home, "consumeFinished", "other_sku");
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void disposeReleasesTheHelperAndListeners() throws Exception {
		Home home = launch().get();
		MainActivity main = home;
		call(home, "creatBilling");
		assertNotNull(main.mHelper);
		// After dispose both fields are null, and a later callBilling shows no toast at all.
		call(home, "dispose");
		assertNull(main.mHelper);
		assertNull(main.mConsumeFinishedListener);
		call(home, "callBilling", "fastracing_199");
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
