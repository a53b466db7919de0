/*
 * Hosts the game in one Android activity. onCreate builds the game object from the platform
 * helpers and loads the native library once per process. It wires the rendering, input, file and
 * settings backends into the global Gdx fields, then lays out the game view beside a disabled
 * banner, picks a refresh-rate level and builds the Google sign-in client. The lifecycle callbacks
 * drive those helpers: banner pause, resume and destroy, a resumed billing action, and a silent
 * sign-in on each resume. onActivityResult finishes interactive sign-in, sign-out and cloud
 * snapshot loads or creations, all reading the helper fields and Gdx.app that onCreate must set
 * first.
 */
package com.fennorio.onemorebrick;

import a3.SignInClient;
import a3.SignInResult;
import a3.StatusExceptionFactory;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.RelativeLayout;

import androidx.datastore.preferences.protobuf.SnapshotOpenFailureLogger;
import androidx.lifecycle.Gdx;

import b0.AppLogger;

import app.signin.SignInLogHolder;
import app.signin.SignInStore;
import app.signin.SilentSignInOperation;

import app.games.OpenSnapshotRequest;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.GoogleApiClient;
import com.google.android.gms.common.api.internal.PendingResultWrapper;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.internal.play_billing.u_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.ironsource.mediationsdk.IronSource;

import app.util.NativesLoader;
import app.util.SharedLibraryLoader;

import app.logging.DebugLogger;

import app.billing.BillingController;

import store.BillingManager;
import m7.PendingBillingAction;

import app.gameservices.GoogleSignInManager;
import app.gameservices.SilentSignInListener;
import app.gameservices.SignOutListener;
import app.gameservices.SnapshotLoadListener;
import app.gameservices.SnapshotReadContinuation;
import app.gameservices.SnapshotWriteListener;


import app.screens.DisplayRateController;

import app.game.MainGame;

import a7.BannerController;
import b7.ActivityBinder;
import b7.LifecycleComponent;
import c7.RatingPrompt;
import api.ApiException;
import d3.CompletedPendingResult;
import api.SnapshotsClient;
import d8.ShareHelper;
import app.analytics.LogSink;
import f1.ActivityInputHandler;
import f1.ForegroundHandler;
import f1.GameActivityBase;
import f1.GameBackend;
import f1.GameConfig;
import f1.GameSettingsHandler;
import f1.GameViewHandler;
import f1.LifecycleBridge;
import f1.AssetFileResolver;
import f1.UiVisibilityListener;
import f3.OptionsValidator;
import f3.ResultCallback;
import f3.ScopeEquality;
import g1.GameView;
import g1.ViewFactoryOptions;
import h7.PlatformServices;
import i8.BannerTracker;
import b2.ClickTracker;
import m3.ScopeConstants;
import t3.SnapshotMetadata;
import y0.BillingClient;
import y0.BillingServiceConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Acts as the shared owner of the platform helpers: the same instances are handed to the game in
 * onCreate and later driven directly by the lifecycle callbacks below.
 */
public class AndroidLauncher extends GameActivityBase {

	/**
	 * Its adView is created and configured in onCreate, and onPause, onResume and onDestroy
	 * null-check it before touching the banner.
	 */
	public BannerController adController;
	public app.ironsource.IronSourceController ironSourceHelper;
	public LifecycleComponent lifecycleComponent;
	public PlatformServices featureInitializer;
	public GoogleSignInManager googleSignInManager;
	/**
	 * Its billingManager may be null, so onResume and onDestroy both check it before resuming a
	 * purchase query or tearing down the billing connection.
	 */
	public BillingController billingController;
	public DisplayRateController displayRateController;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The config is read twice below: its flags feed the backends, and useWakelock and
		// useImmersiveMode decide which window flags and listeners are applied.
		GameConfig config = new GameConfig();
		config.useWakelock = true;
		config.useImmersiveMode = true;
		config.useAccelerometer = false;
		config.useCompass = false;

		adController = new BannerController(this, getString(R.string.admob_ad_unit));
		ironSourceHelper = new app.ironsource.IronSourceController(this);
		lifecycleComponent = new LifecycleComponent(new ActivityBinder(this));
		googleSignInManager = new GoogleSignInManager(this);
		featureInitializer = new PlatformServices(this);
		billingController = new BillingController(this);
		displayRateController = new DisplayRateController(this);

		// The game receives the helper fields built just above, so those constructors must run
		// before this call and the game shares their state with the lifecycle callbacks.
		MainGame game = new MainGame(
				billingController,
				googleSignInManager,
				adController,
				lifecycleComponent,
				new ShareHelper(this),
				new BannerTracker(this),
				new RatingPrompt(this),
				featureInitializer,
				ironSourceHelper,
				displayRateController,
				new LogSink(),
				new ClickTracker()
		);

		ViewGroup layout = new RelativeLayout(this);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// Load the native library only once per process
		synchronized (NativesLoader.class) {
			// The static flag and the class-level lock keep a recreated activity, or two
			// activities created at once, from loading the native library a second time.
			if (!NativesLoader.loaded) {
				new SharedLibraryLoader();
				SharedLibraryLoader.load("gdx");
				NativesLoader.loaded = true;
			}
		}
		this.logger = new AppLogger();

		// When the config has no resolution strategy, a default ViewFactoryOptions is used; the
		// view it creates is later placed in the layout and handed to the input handler.
		this.backend = new GameBackend(this, config,
				config.resolutionStrategy == null ? new ViewFactoryOptions() : config.resolutionStrategy);
		this.inputHandler = new ActivityInputHandler(this, this, backend.view, config);
		this.lifecycleBridge = new LifecycleBridge(this, config);
		this.getFilesDir();
		this.fileResolver = new AssetFileResolver(this.getAssets(), this);
		this.settingsHandler = new GameSettingsHandler(this, config);
		// The game becomes the application listener here, so the base activity's lifecycle
		// forwards to it only after this assignment.
		this.listener = game;
		this.handler = new Handler();
		this.immersiveMode = config.useImmersiveMode;
		this.viewHandler = new GameViewHandler(this);
		addLifecycleListener(new ForegroundHandler(this));
		// The lifecycle methods below log through Gdx.app, so they rely on these assignments having
		// run in onCreate.
		Gdx.app = this;
		Gdx.input = this.inputHandler;
		Gdx.audio = this.lifecycleBridge;
		Gdx.files = this.fileResolver;
		Gdx.graphics = this.backend;
		Gdx.net = this.settingsHandler;

		if (config.useWakelock) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		if (this.immersiveMode) {
			this.getWindow().getDecorView().setSystemUiVisibility(5894);
		}

		if (this.immersiveMode) {
			try {
				// Creating the listener can fail on some devices; the Throwable is caught so the
				// activity still starts, just without the immersive-mode listener, and is logged
				// only when logLevel is 2 or more.
				this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
			} catch (Throwable e) {
				if (this.logLevel >= 2) {
					this.logger.getClass();
					Log.i("AndroidApplication", "Can't create OnSystemUiVisibilityChangeListener, unable to use immersive mode.", e);
				}
			}
		}

		if (this.getResources().getConfiguration().keyboard != 1) {
			this.inputHandler.getClass();
		}

		GameView gameView = backend.view;

		// ----- Ad setup -----
		List testDeviceIds = Arrays.asList(new String[]{
				"9C07672155A4BD76D9225328CC252454",
				"A6F5B63D02AAABFBFB3DB90BF03662F1",
				"D017AB813AD8398F14BD2664A54AF337",
				"E05C76A4F374097F68D8467B2F08CC70",
				"91628E49789A0E22C93A7F8B88F2BEA2",
				"A003A52F2C8993EBD9FC7D2937DD6DED",
				"B210C9F5385BBB0F7D967FFA9145FEE8",
				"B3EEABB8EE11C2BE770B684D95219ECB"
		});
		// Registers the listed test device ids with the ads SDK before any banner view is created,
		// so the configuration applies to every request the banner makes afterwards.
		MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
		Activity adActivity = adController.activity;
		adController.adView = new AdView(adActivity);
		adController.adView.setDescendantFocusability(393216);
		adController.adView.setAdUnitId(adController.adUnitId);
		BaseAdView bannerView = adController.adView;
		int sdkInt = Build.VERSION.SDK_INT;
		// Banner width in dp
		int adWidth;
		// The width is converted from pixels to dp by dividing by density and truncating. Below
		// API 30 the full real display width is used, e.g. 1080 px at density 2.625 gives 411.43,
		// so 411 dp.
		if (sdkInt < 30) {
			DisplayMetrics metrics = new DisplayMetrics();
			((DisplayManager) adActivity.getSystemService("display")).getDisplay(0).getRealMetrics(metrics);
			adWidth = (int) (metrics.widthPixels / metrics.density);
		} else {
			// From API 30 the navigation-bar and cutout insets are removed first: bounds 1080 px
			// with insets 0 and 126 gives 954 px, and 954 / 2.625 = 363.4, so 363 dp.
			WindowMetrics windowMetrics = adActivity.getWindowManager().getCurrentWindowMetrics();
			Rect bounds = windowMetrics.getBounds();
			float density = adActivity.getResources().getDisplayMetrics().density;
			Insets insets = windowMetrics.getWindowInsets()
					.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
			int right = insets.right;
			int horizontalInsets = insets.left + right;
			adWidth = (int) ((bounds.width() - horizontalInsets) / density);
		}
		// The adaptive banner size is derived from that dp width, so the banner matches the usable
		// screen width rather than a fixed size.
		bannerView.setAdSize(AdSize.getPortraitAnchoredAdaptiveBannerAdSize(adActivity, adWidth));
		adController.adView.setId(View.generateViewId());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
		params.addRule(12, -1);
		params.addRule(14, -1);
		adController.adView.setLayoutParams(params);
		// An alpha of 0 makes the banner background fully transparent, so the colour channels have
		// no visible effect.
		adController.adView.setBackgroundColor(Color.argb(0, 57, 9, 47));
		// The banner starts disabled and not shown; the banner controller, which the game holds,
		// is left to switch it on later.
		adController.adView.setEnabled(false);
		adController.adView.setVisibility(8);
		AdView adView = adController.adView;

		// The game view is added before the banner, so the banner is drawn on top of it in the
		// RelativeLayout.
		layout.addView(gameView);
		layout.addView(adView);
		setContentView(layout);

		// Pick a refresh rate level from the display's refresh rate
		DisplayRateController rateController = displayRateController;
		// Only API 30 and above query the refresh rate; older versions always get level 1. For
		// example 120 Hz gives level 3, 90 Hz gives level 2 and 60 Hz gives level 1.
		if (sdkInt >= 30) {
			float refreshRate = ((DisplayManager) rateController.context.getSystemService("display")).getDisplay(0).getRefreshRate();
			if (refreshRate > 119.0F) {
				rateController.refreshRateLevel = 3;
			} else if (refreshRate > 89.0F) {
				rateController.refreshRateLevel = 2;
			} else {
				rateController.refreshRateLevel = 1;
			}
		} else {
			rateController.refreshRateLevel = 1;
		}
		lifecycleComponent.onCreate();

		// ----- IronSource setup -----
		// IronSource setup:
		String appKey = getString(R.string.irsrc_app_key);
		// The key is only stored here; the IronSource helper reads it later when it initialises
		// the SDK.
		ironSourceHelper.appKey = appKey;

		// ----- Google Play Services setup -----
		{
			GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
			new HashSet<>();
			new HashMap<>();
			OptionsValidator.checkNotNull(defaultOptions);
			// The default scopes are copied into a new set so the additions below leave
			// GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN unchanged.
			HashSet scopes = new HashSet<>(defaultOptions.scopes);
			boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
			boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
			boolean idTokenRequested = defaultOptions.idTokenRequested;
			String serverClientId = defaultOptions.serverClientId;
			Account account = defaultOptions.account;
			String hostedDomain = defaultOptions.hostedDomain;
			HashMap extensions = GoogleSignInOptions.E0(defaultOptions.extensions);
			String logSessionId = defaultOptions.logSessionId;
			Scope gamesScope = ScopeConstants.GAMES_SCOPE;
			Scope[] extraScopes = new Scope[0];
			scopes.add(gamesScope);
			scopes.addAll(Arrays.asList(extraScopes));
			// When the full games scope is present, the lite games scope is dropped so the request
			// never asks for both.
			if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
				Scope supersededScope = GoogleSignInOptions.SCOPE_GAMES_LITE;
				if (scopes.contains(supersededScope)) {
					scopes.remove(supersededScope);
				}
			}
			// An OpenID scope is added when an ID token is requested, unless an account is set and
			// the scope set is empty.
			if (idTokenRequested && (account == null || !scopes.isEmpty())) {
				scopes.add(GoogleSignInOptions.SCOPE_OPENID);
			}
			GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList<Scope>(scopes), account,
					idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain,
					extensions, logSessionId);
			// onResume and onActivityResult read this client unconditionally, so it must be
			// assigned here before either runs.
			this.googleSignInManager.signInClient = new SignInClient(this.googleSignInManager.activity, googleSignInOptions);
		}
	}

	@Override
	public final void onPause() {
		Gdx.app.log("OneMoreBrick:", "onPause()");

		// The banner is paused before super.onPause, while onResume resumes it after
		// super.onResume, so the banner brackets the base class's own pause and resume.
		BaseAdView adView = adController.adView;
		if (adView != null) {
			adView.pause();
		}
		IronSource.onPause(ironSourceHelper.activity);

		super.onPause();
	}

	@Override
	public final void onResume() {
		Gdx.app.log("OneMoreBrick:", "onResume()");
		super.onResume();

		BaseAdView adView = adController.adView;
		if (adView != null) {
			adView.resume();
		}

		// Resume any pending billing operation
		BillingManager billingManager = billingController.billingManager;
		// A pending purchase query is resumed only when queryState is 0: it runs at once if the
		// billing service is connected, otherwise it is queued to run once the connection
		// completes.
		if (billingManager != null && billingManager.queryState == 0) {
			PendingBillingAction pendingBillingAction = new PendingBillingAction(billingManager);
			if (billingManager.connected) {
				pendingBillingAction.run();
			} else {
				billingManager.runWhenConnected(pendingBillingAction);
			}
		}

		IronSource.onResume(ironSourceHelper.activity);

		GoogleSignInManager signInManager = this.googleSignInManager;
		Log.d("GPGS", "signInSilently()");
		SignInClient signInClient = signInManager.signInClient;
		GoogleApiClient apiClient = signInClient.apiClient;
		Context context = signInClient.context;
		GoogleSignInOptions options = signInClient.options;
		// A sign-in mode of 3 marks silent sign-in as unavailable; it is only used below when no
		// saved result can be reused.
		int signInMode = signInClient.getSignInMode();
		boolean signInUnavailable = signInMode == 3;
		DebugLogger logger = SignInLogHolder.logger;
		logger.log("silentSignIn()");
		logger.log("getEligibleSavedSignInResult()");
		OptionsValidator.checkNotNull(options);
		SignInStore store = SignInStore.getInstance(context);
		GoogleSignInOptions savedOptions;
		// The saved options are read under the store's lock so a concurrent save cannot be seen
		// half written.
		synchronized (store) {
			savedOptions = store.savedOptions;
		}
		SignInResult savedResult;
		if (savedOptions != null) {
			Account savedAccount = savedOptions.account;
			Account requestedAccount = options.account;
			// A saved result is only reused when the saved options were built for the same account
			// (two null accounts also match) and the request's serverAuthCodeRequested flag is off. Every scope in the
			// request's scopes list must also appear in the saved list. If the request has idTokenRequested set, the
			// saved options need idTokenRequested set too, with an equal serverClientId.
			if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount)) && !options.serverAuthCodeRequested
					&& ((!options.idTokenRequested || savedOptions.idTokenRequested && ScopeEquality.equal(options.serverClientId, savedOptions.serverClientId))
					&& new HashSet<>(new ArrayList(savedOptions.scopes)).containsAll(new HashSet<>(new ArrayList(options.scopes))))) {
				GoogleSignInAccount account = SignInStore.getInstance(context).getSavedAccount();
				// The saved account is only used when it is not within 300 seconds of expiring
				if (account != null && System.currentTimeMillis() / 1000L < account.expirationTimeSecs - 300L) {
					savedResult = new SignInResult(account, Status.RESULT_SUCCESS);
				} else {
					savedResult = null;
				}
			} else {
				savedResult = null;
			}
		} else {
			savedResult = null;
		}
		PendingResultWrapper pendingResult;
		// One of three completed-or-pending results is chosen: a reusable saved result completes
		// at once, an unavailable mode completes at once with a failure of status code 4, and
		// otherwise a silent sign-in call is executed on the API client.
		if (savedResult != null) {
			logger.log("Eligible saved sign in result found");
			BasePendingResult result = new CompletedPendingResult<>(apiClient);
			result.setResult(savedResult);
			pendingResult = new PendingResultWrapper<>(result);
		} else if (signInUnavailable) {
			SignInResult failedResult = new SignInResult(null, new Status(4, null));
			BasePendingResult result = new CompletedPendingResult<>(apiClient);
			result.setResult(failedResult);
			pendingResult = new PendingResultWrapper<>(result);
		} else {
			logger.log("trySilentSignIn()");
			SilentSignInOperation operation = new SilentSignInOperation(apiClient, context, options);
			apiClient.execute(operation);
			pendingResult = new PendingResultWrapper<>(operation);
		}
		StatusExceptionFactory exceptionFactory = SignInClient.exceptionFactory;
		TaskCompletionSource source = new TaskCompletionSource<>();
		// The status listener bridges the pending result into the Task: success sets the result
		// and failure becomes an exception from the client's exception factory, which the
		// SilentSignInListener then receives on the activity.
		pendingResult.addStatusListener(new ResultCallback(pendingResult, source, exceptionFactory));
		source.getTask().addOnCompleteListener(signInManager.activity, new SilentSignInListener(signInManager));
	}

	@Override
	public final void onStart() {
		Gdx.app.log("OneMoreBrick:", "onStart()");
		super.onStart();
	}

	@Override
	public final void onStop() {
		Gdx.app.log("OneMoreBrick:", "onStop()");

		// Closes any loading dialog that onActivityResult may have shown for a cloud snapshot load
		// before the activity stops.
		googleSignInManager.dismissProgressDialog();

		app.ironsource.IronSourceController ironSource = ironSourceHelper;
		try {
			// Network-state tracking is switched off when the activity stops; an
			// IllegalArgumentException from the SDK is swallowed so onStop still reaches
			// lifecycleComponent and super.onStop.
			IronSource.shouldTrackNetworkState(ironSource.activity, false);
		} catch (IllegalArgumentException e) {
			// ignored
		}
		lifecycleComponent.onStop();

		super.onStop();
	}

	@Override
	public final void onDestroy() {
		Gdx.app.log("OneMoreBrick:", "onDestroy()");
		BillingManager billingManager = this.billingController.billingManager;
		if (billingManager != null) {
			Log.d("BillingManager", "Destroying the manager.");
			BillingClient client = billingManager.client;
			// Teardown runs only when the client exists and reports ready; otherwise nothing is
			// ended and the manager keeps its client reference.
			if (client != null && client.isReady()) {
				BillingClient billingClient = billingManager.client;
				try {
					billingClient.broadcastManager.destroy();
					if (billingClient.serviceConnection != null) {
						BillingServiceConnection connection = billingClient.serviceConnection;
						// The listener is cleared and the connection marked disconnected under the
						// connection's lock, so a callback racing with teardown sees a consistent
						// state.
						synchronized (connection.lock) {
							connection.listener = null;
							connection.disconnected = true;
						}
					}
					// The service is unbound only when both the connection and the bound service
					// exist, and the connection is then nulled so it cannot be unbound twice.
					if (billingClient.serviceConnection != null && billingClient.service != null) {
						u_2.d("BillingClient", "Unbinding from service.");
						billingClient.context.unbindService(billingClient.serviceConnection);
						billingClient.serviceConnection = null;
					}
					billingClient.service = null;
					ExecutorService executorService = billingClient.executorService;
					if (executorService != null) {
						// shutdownNow stops queued billing work instead of letting it run after
						// the activity is gone.
						executorService.shutdownNow();
						billingClient.executorService = null;
					}
				} catch (Exception e) {
					u_2.f("BillingClient", "There was an exception while ending connection!", e);
				} finally {
					// The finally block sets clientState to 3 even when teardown throws, so the
					// client is never left in its ready state.
					billingClient.clientState = 3;
				}
				billingManager.client = null;
			}
		}
		BaseAdView adView = this.adController.adView;
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		Gdx.app.log("OneMoreBrick:", "onActivityResult()");
		super.onActivityResult(requestCode, resultCode, data);
		GoogleSignInManager signInManager = this.googleSignInManager;
		Activity activity = signInManager.activity;
		// A result code of 10001 triggers sign-out whatever the request code was, and only when
		// the manager reports being connected; the sign-in and snapshot handling below still run
		// for the same result.
		if (resultCode == 10001) {
			Log.d("GPGS", "signOut()");
			if (!signInManager.isConnected()) {
				Log.w("GPGS", "signOut() called, but was not signed in!");
			} else {
				signInManager.signInClient.signOut().addOnCompleteListener(activity, new SignOutListener(signInManager));
			}
		}
		// The four request codes share one sign-in result path and differ only in which screen is
		// opened after a successful sign-in.
		if (requestCode == 9001 || requestCode == 9002 || requestCode == 9003 || requestCode == 9004) {
			DebugLogger logger = SignInLogHolder.logger;
			SignInResult signInResult;
			// A missing intent or a missing account with no status both become an internal-error
			// result, so the failure branch always has a status to report.
			if (data == null) {
				signInResult = new SignInResult(null, Status.RESULT_INTERNAL_ERROR);
			} else {
				Status intentStatus = (Status) data.getParcelableExtra("googleSignInStatus");
				GoogleSignInAccount intentAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
				if (intentAccount == null) {
					signInResult = new SignInResult(null, intentStatus == null ? Status.RESULT_INTERNAL_ERROR : intentStatus);
				} else {
					// When an account is present, the status extra is ignored and Status.RESULT_SUCCESS is
					// used.
					signInResult = new SignInResult(intentAccount, Status.RESULT_SUCCESS);
				}
			}
			Status status = signInResult.status;
			GoogleSignInAccount account;
			Task<GoogleSignInAccount> task;
			// Only a status code of 0 or below together with a non-null account yields a
			// successful task; anything else becomes a failed task carrying an ApiException built
			// from the status.
			if (status.statusCode <= 0 && (account = signInResult.account) != null) {
				task = Tasks.forResult(account);
			} else {
				task = Tasks.forException(StatusExceptionFactory.fromStatus(status));
			}
			try {
				// getResult rethrows the failed task's ApiException, so onConnected and the screen
				// launches run only on success and the catch block handles every failure.
				signInManager.onConnected(task.getResult(ApiException.class));
				if (requestCode == 9002) {
					signInManager.showLeaderboards();
				} else if (requestCode == 9003) {
					signInManager.showAchievements();
				} else if (requestCode == 9004) {
					signInManager.showSavedGames();
				}
			} catch (ApiException e) {
				GameActivityBase application = Gdx.app;
				String message = e.getMessage();
				Status errorStatus = e.status;
				application.error("NewApiAndroidGameplayService", "There was an issue with sign in: " + message + ":" + errorStatus.statusCode);
				// Failures mark the manager disconnected before the optional error dialog is
				// shown.
				signInManager.onDisconnected(false);
				// 12501: sign-in cancelled by the user
				if (errorStatus.statusCode != 12501) {
					new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.signin_other_error))
							.setNeutralButton(android.R.string.ok, null).show();
				}
			}
		}
		// Snapshot extras are checked for every result, whatever the request code. An existing
		// snapshot is opened by its unique name with a loading dialog, while a new-snapshot
		// request opens one under a temporary name.
		if (data != null) {
			if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_METADATA")) {
				String snapshotName = ((SnapshotMetadata) data.getParcelableExtra("com.google.android.gms.games.SNAPSHOT_METADATA")).getUniqueName();
				// The progress dialog is created lazily on the first snapshot load and reused
				// afterwards, so its message is set only once.
				if (signInManager.progressDialog == null) {
					signInManager.progressDialog = new ProgressDialog(activity);
					signInManager.progressDialog.setMessage(activity.getString(R.string.loading_from_cloud));
				}
				signInManager.progressDialog.show();
				SnapshotsClient snapshotsClient = signInManager.snapshotsClient;
				p_2.a_2 callBuilder = new p_2.a_2<>();
				callBuilder.call = new OpenSnapshotRequest(3, snapshotName);
				callBuilder.methodKey = 6671;
				// Failures are logged first, then the continuation reads the opened snapshot, and
				// the complete listener receives the read result.
				snapshotsClient.execute(1, callBuilder.build()).addOnFailureListener(new SnapshotOpenFailureLogger())
						.continueWith(new SnapshotReadContinuation(signInManager))
						.addOnCompleteListener(new SnapshotLoadListener(signInManager));
			} else if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_NEW")) {
				// The temporary name is built from the current time in milliseconds, e.g. 12345
				// gives "snapshotTemp-12345", so each new save request gets a distinct name.
				String snapshotName = androidx.datastore.preferences.protobuf.Concat.of("snapshotTemp-",
						Long.toString(System.currentTimeMillis()));
				SnapshotsClient snapshotsClient = signInManager.snapshotsClient;
				p_2.a_2 callBuilder = new p_2.a_2<>();
				callBuilder.call = new OpenSnapshotRequest(-1, snapshotName);
				callBuilder.methodKey = 6671;
				// Unlike the load path, no progress dialog is shown, and the opened snapshot goes
				// straight to the write listener.
				snapshotsClient.execute(1, callBuilder.build()).addOnCompleteListener(new SnapshotWriteListener(signInManager));
			}
		}
	}

}
