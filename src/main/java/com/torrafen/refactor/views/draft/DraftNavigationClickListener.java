/*
 * Dispatches a click to a static handler on one of eight screen classes, so one class stands in
 * for many small listeners. The target is stored as Object and cast only inside onClick. The
 * caller must therefore pair each kind with an instance of the matching class; a mismatch surfaces
 * as a ClassCastException when the view is clicked, not when the listener is built.
 */
package com.torrafen.refactor.views.draft;

import android.view.View;

import com.torrafen.refactor.views.monetize.responseAddons.ResponseAddonsActivity;
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlanDetails;
import com.torrafen.refactor.views.notifications.NotificationViewer;
import com.torrafen.refactor.views.responses.ResponseActivity;
import com.torrafen.refactor.views.responses.collect_responses.CollectResponses;
import com.torrafen.refactor.views.responses.fragments.QuestionWiseResponses;
import com.torrafen.refactor.views.responses.fragments.ResponsesOverview;

// Shared click listener; kind selects the screen and handler the click goes to.
public final class DraftNavigationClickListener implements View.OnClickListener {
	public final int kind;
	/**
	 * Screen instance whose handler runs. The class it must have depends on kind.
	 */
	public final Object target;

	public DraftNavigationClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// Kinds 0 to 6 map to fixed classes, for example 4 to
		// ResponseActivity.onDownloadDialogDismissClick. Any other value, negative ones included,
		// treats the target as a ResponsesOverview.
		switch (kind) {
			case 0:
				DraftActivity.onBackNavigationClicked((DraftActivity) this.target, view);
				return;
			case 1:
				ResponseAddonsActivity.onBackButtonClick((ResponseAddonsActivity) this.target, view);
				return;
			case 2:
				SubscriptionPlanDetails.onBackClicked((SubscriptionPlanDetails) this.target, view);
				return;
			case 3:
				NotificationViewer.onBackClick((NotificationViewer) this.target, view);
				return;
			case 4:
				ResponseActivity.onDownloadDialogDismissClick((ResponseActivity) this.target, view);
				return;
			case 5:
				CollectResponses.onOptionClicked((CollectResponses) this.target, view);
				return;
			case 6:
				QuestionWiseResponses.onBackClicked((QuestionWiseResponses) this.target, view);
				return;
			default:
				ResponsesOverview.onBackClicked((ResponsesOverview) this.target, view);
				return;
		}
	}
}
