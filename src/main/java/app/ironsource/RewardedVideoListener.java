/*
 * Relays IronSource rewarded video events to the app's ad layer. Availability is passed to the ad
 * manager's AdStateListener as true or false, a reward completes the manager's pending
 * RewardCallback, and a failed show fails that callback and shows the user a message. Only the
 * error log in onAdShowFailed runs directly inside the SDK callback; every step that touches
 * adDelegate runs in a posted runnable.
 */
package app.ironsource;

import androidx.lifecycle.Gdx;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import app.ads.AdCallbackImpl;
import app.ads.AdManagerImpl;
import app.ads.AdStateListener;
import rewards.RewardCallback;

/**
 * Callbacks that touch adDelegate do so inside a runnable handed to Gdx.app.postRunnable and check it for null
 * there, when the runnable runs.
 */
public final class RewardedVideoListener implements LevelPlayRewardedVideoListener {
    
	/**
	 * Only adDelegate is read from the host; where the manager or message display is needed it is
	 * cast to AdCallbackImpl.
	 */
	public final IronSourceController host;

	public RewardedVideoListener(IronSourceController host) {

		this.host = host;
	}

	@Override
	public final void onAdAvailable(AdInfo adInfo) {

		Gdx.app.postRunnable(new Runnable() {

			@Override
			public final void run() {

				if (host.adDelegate != null) {
					
					StringBuilder sb = new StringBuilder("IronSource onAdAvailable: ");
					sb.append(adInfo);
					
					Gdx.app.log("OneMoreBrick:", sb.toString());
					
					AdManagerImpl manager = ((AdCallbackImpl) host.adDelegate).manager;
					// The listener is read when the runnable runs; if it is null the true state is
					// dropped and not stored anywhere in this class.
					AdStateListener listener = manager.listener;
					
					if (listener != null) {
						
						listener.onStateChanged(true);
					}
				}
			}
		});
	}

	@Override
	public final void onAdClicked(Placement placement, AdInfo adInfo) {}

	/**
	 * Closing only logs and leaves pendingReward untouched, so a close with no reward or failure
	 * event calls neither onCompleted nor onFailed.
	 */
	@Override
	public final void onAdClosed(AdInfo adInfo) {

		Gdx.app.postRunnable(new Runnable() {

			@Override
			public final void run() {

				if (host.adDelegate != null) {
					
					Gdx.app.log("OneMoreBrick:", "IronSource on Rewarded Video Closed");
				}
			}
		});
	}

	@Override
	public final void onAdOpened(AdInfo adInfo) {}

	/**
	 * Only this callback calls onCompleted; with no pendingReward set, the reward is not passed on.
	 */
	@Override
	public final void onAdRewarded(Placement placement, AdInfo adInfo) {

		Gdx.app.postRunnable(new Runnable() {

			@Override
			public final void run() {

				if (host.adDelegate != null) {
					
					Gdx.app.log("OneMoreBrick:", "IronSource on Rewarded Video Complete");
					
					AdCallbackImpl callback = (AdCallbackImpl) host.adDelegate;
					// pendingReward is read when the runnable runs, not when the SDK calls back,
					// so a reward set between those two moments still gets onCompleted.
					RewardCallback pendingReward = callback.manager.pendingReward;
					
					if (pendingReward != null) {
						
						pendingReward.onCompleted();
					}
				}
			}
		});
	}

	@Override
	public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

		// This log is written straight away, not posted; the posted failure handling below runs
		// even when the error is null.
		if (ironSourceError != null) {
			
			StringBuilder sb = new StringBuilder("IronSource Failed to show Rewarded Video: ");
			sb.append(ironSourceError.getErrorMessage());
			sb.append(". ");
			sb.append(adInfo);
			
			Gdx.app.log("OneMoreBrick:", sb.toString());
		}
		
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public final void run() {

				if (host.adDelegate != null) {
					
					Gdx.app.log("OneMoreBrick:", "IronSource on Rewarded Video Not complete");
					
					// adDelegate is cast without a type check, so other implementations throw
					// ClassCastException.
					AdCallbackImpl callback = (AdCallbackImpl) host.adDelegate;
					RewardCallback pendingReward = callback.manager.pendingReward;
					
					if (pendingReward != null) {
						
						pendingReward.onFailed();
					}
					
					// The message is shown on every failed show that reaches this point, whether
					// or not a reward was pending.
					callback.messageDisplay
							.showMessage("Ads server response failed",
							"Sorry, the connection to the ads server has failed. Please wait and try again.");
				}
			}
		});
	}

	@Override
	public final void onAdUnavailable() {
		
		// Sends false to the same state listener that onAdAvailable sends true to, under the same
		// null checks.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public final void run() {

				if (host.adDelegate != null) {
					
					Gdx.app.log("OneMoreBrick:", "IronSource onAdUnavailable");
					
					AdManagerImpl manager = ((AdCallbackImpl) host.adDelegate).manager;
					AdStateListener listener = manager.listener;
					
					if (listener != null) {
						
						listener.onStateChanged(false);
					}
				}
			}
		});
	}
}
