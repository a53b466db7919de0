/*
 * Turns one bidding SDK callback into a result object and adds it to a shared blocking queue, so a
 * thread waiting on that queue can take the bid outcome.
 */
package app.bidding;

import com.ironsource.mediationsdk.bidding.BiddingDataCallback;
import com.ironsource.mediationsdk.utils.d_2;
import com.ironsource.mediationsdk.utils.j_2;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public final class BiddingQueueCallback implements BiddingDataCallback {
	public final com.ironsource.mediationsdk.bidding.a_2 bidRequest;
	public final BlockingQueue queue;
	public final d_2 utils;

	/**
	 * The queue reference is stored as passed in, so these callbacks and the thread that takes
	 * from the queue share the same queue object.
	 */
	public BiddingQueueCallback(com.ironsource.mediationsdk.bidding.a_2 bidRequest, d_2 utils, ArrayBlockingQueue originalBlockingQueue) {

		this.bidRequest = bidRequest;
		this.utils = utils;
		this.queue = originalBlockingQueue;
	}

	@Override
	public final void onFailure(String error) {
		
		// Both outcomes build the same result type from the request and utils; a consumer tells
		// them apart because the token is null on failure and the error is null on success.
		j_2 result = new j_2(bidRequest.a, bidRequest.b, null, d_2.a(utils), error);
		// BlockingQueue.add throws IllegalStateException instead of waiting when a bounded queue
		// is full, so the queue needs room for each callback.
		queue.add(result);
	}

	@Override
	public final void onSuccess(Map<String, Object> token) {
		
		j_2 result = new j_2(bidRequest.a, bidRequest.b, token, d_2.a(utils), null);
		queue.add(result);
	}
}
