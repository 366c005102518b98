/*
 * Bundles many unrelated single-method callback interfaces into one immutable class. Each instance
 * holds a target object and an integer kind, and each callback casts target to the type it expects
 * and forwards the call. Where several callers share one interface, kind picks the branch, and any
 * unmatched value falls to the default branch, so kind and target's type must be chosen together.
 * The one substantial body is sendRequest, which POSTs a gzip-compressed log request over
 * HttpURLConnection and maps the outcome to a BackendResponse holding a status code, an optional
 * redirect URL and a wait time.
 */
package app.adapters;

import app.backend.BackendConfig;
import app.backend.BackendResponse;
import app.campaigns.CampaignFetchResult;
import app.client.TransportClient;
import app.functions.Tagged;
import app.protocol.LogRequest;
import app.protocol.ResponseParser;
import app.streams.Subscriber;
import app.streams.TransportBackend;
import app.transport.BackendRequest;

import android.animation.AnimatorSet;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.CancellationSignal;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.i;
import com.google.android.play.core.appupdate.d_2;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.torrafen.refactor.views.templates.formTemplate.FormTemplates;
import com.torrafen.refactor.views.templates.formTemplate.TemplateFragment;
import com.torrafen.refactor.views.templates.quizTemplate.QuizTemplateFragment;
import com.torrafen.refactor.views.templates.quizTemplate.QuizTemplates;

import io.ktor.util.pipeline.k_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function2;

public final class CctBackendAdapter implements TransportBackend, ProgramaticContextualTriggers.Listener, MetricsLoggerClient.EngagementMetricsLoggerInterface, ActivityResultCallback, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, CancellationSignal.OnCancelListener, NavigationBarView.OnItemSelectedListener, AccessibilityViewCommand, CanvasCompat.CanvasOperation, AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener, Deferred.DeferredHandler, Continuation, Tagged, SuccessContinuation {
    // Selects which callback body this instance dispatches to.
    public final int kind;
    /**
     * Each callback casts this object to a type of its own, and for shared interfaces that type
     * also depends on kind. For sendRequest it must be a BackendConfig, and for onActivityResult
     * with kind 4 a TemplateFragment.
     */
    public final Object target;

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Kind is not consulted here, so target must be a BottomSheetDragHandleView whenever this
        // interface is used, and the boolean comes straight from BottomSheetDragHandleView.a.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    /**
     * Connection and encoding failures are mapped to 500 and 400 before any server status exists.
     * 301, 302 and 307 return the Location URL, other non-200 codes pass through unchanged, and a
     * 200 body is read only for its next-request wait. For example, a 302 whose Location is set
     * yields BackendResponse(302, that URL, 0). An IOException from reading the status or the 200
     * body is not caught and reaches the caller.
     */
    public BackendResponse sendRequest(BackendRequest backendRequest) throws IOException {
        // The read timeout and the encoder come from target, so target must be a BackendConfig for
        // this path, whatever kind holds.
        BackendConfig backendConfig = (BackendConfig) this.target;
        String tag = k_2.P("CctTransportBackend");
        // The URL is formatted and logged only when INFO is loggable for the tag, so the
        // String.format cost is skipped otherwise.
        boolean loggable = Log.isLoggable(tag, Log.INFO);
        URL url = (URL) backendRequest.url;
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms (30 s), while the read timeout varies with each
        // BackendConfig.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backendConfig.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Automatic redirects are off, so 301, 302 and 307 reach the status check below with their
        // Location header still readable.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // This header has to match the GZIPOutputStream wrapping of the body below.
        // Accept-Encoding gzip is why the 200 branch may need a GZIPInputStream.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) backendRequest.apiKey;
        // The key header is added only when the request carries a key. A null key omits it, while
        // any non-null string is sent as is.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream is finished and closed, writing its
        // trailer, before the output stream. This happens before getResponseCode runs.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            LogRequest logRequest = (LogRequest) backendRequest.logRequest;
            backendConfig.encoder.encode(logRequest, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            k_2.H("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            // Every response built here for a failure carries no URL and a wait time of 0.
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            // Any other IOException, whether from getOutputStream or the writes, and any
            // EncodingException from the encoder end here with status 400.
            k_2.H("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new BackendResponse(400, null, 0L);
        }
        // This call throws IOException on failure, and nothing here catches it.
        int code = httpURLConnection.getResponseCode();
        String statusTag = k_2.P("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", code));
        }
        k_2.F("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        k_2.F("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Only these three codes count as redirects. A 303 or 308, for example, falls to the next
        // branch and gets no URL.
        if (code == 302 || code == 301 || code == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new BackendResponse(code, new URL(headerField), 0L);
        } else if (code != 200) {
            // Any status other than 200 and the three redirects returns with neither URL nor wait
            // time, and the body is never read.
            return new BackendResponse(code, null, 0L);
        } else {
            // The body is decompressed only when the response's Content-Encoding is exactly
            // "gzip"; otherwise the raw stream is parsed. Both streams are closed when the block
            // exits.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                // Only the next-request wait is kept from the parsed response, and it becomes the
                // third field of the result.
                long nextRequestWaitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(responseInputStream))).getNextRequestWaitMillis();
                return new BackendResponse(code, null, nextRequestWaitMillis);
            }
        }
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        // Kind is ignored, so target must be a SpecialEffectsController.Operation for this
        // listener.
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public void run(Canvas canvas) {
        // Kind 13 draws through MaskableFrameLayout. Every other kind casts target to
        // NavigationView.
        switch (this.kind) {
            case 13:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                return;
        }
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public void onTouchExplorationStateChanged(boolean enabled) {
        // Kind 15 forwards to SearchBar. Any other kind casts target to i and works on its h and d
        // fields directly.
        switch (this.kind) {
            case 15:
                SearchBar.a((SearchBar) this.target, enabled);
                return;
            default:
                i delegate = (i) this.target;
                AutoCompleteTextView autoCompleteTextView = delegate.h;
                // Nothing changes when h is null or when d_2.J returns true for it.
                if (autoCompleteTextView != null && !d_2.J(autoCompleteTextView)) {
                    // With touch exploration on, view d is set to 2
                    // (IMPORTANT_FOR_ACCESSIBILITY_NO), and with it off, to 1
                    // (IMPORTANT_FOR_ACCESSIBILITY_YES).
                    ViewCompat.setImportantForAccessibility(delegate.d, enabled ? 2 : 1);
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Target must be a NavController. The boolean from NavigationUI.e goes back to the bar as
        // the listener's result for the selected item.
        return NavigationUI.e((NavController) this.target, menuItem);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // Target must be a Kotlin Function2, and the request key and bundle are passed to
        // FragmentKt.a unchanged.
        FragmentKt.a((Function2) this.target, requestKey, bundle);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        // Target must be the View that receives the committed content, and the flags and bundle
        // are forwarded untouched.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, flags, bundle);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // Kinds 3, 4 and 5 route to the FormTemplates, TemplateFragment and QuizTemplateFragment
        // handlers, and every other kind goes to QuizTemplates. Each branch casts the result to
        // ActivityResult.
        switch (this.kind) {
            case 3:
                FormTemplates.handleActivityResult((FormTemplates) this.target, (ActivityResult) obj);
                return;
            case 4:
                TemplateFragment.handleActivityResult((TemplateFragment) this.target, (ActivityResult) obj);
                return;
            case 5:
                QuizTemplateFragment.handleActivityResult((QuizTemplateFragment) this.target, (ActivityResult) obj);
                return;
            default:
                QuizTemplates.handleActivityResult((QuizTemplates) this.target, (ActivityResult) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kinds 20 to 23 cast target to four different types for the Crashlytics helpers. Any
        // other kind treats target as a Task and hands it to FirebaseRemoteConfig.e together with
        // the completed task.
        switch (this.kind) {
            case 20:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
            case 21:
                return Utils.a((CountDownLatch) this.target, task);
            case 22:
                return CrashlyticsWorker.d((Runnable) this.target, task);
            case 23:
                return CrashlyticsWorker.e((SuccessContinuation) this.target, task);
            default:
                return FirebaseRemoteConfig.e((Task) this.target, task);
        }
    }

    /**
     * Kind is ignored. When the animatable view reports the end of its animation, the AnimatorSet
     * held in target is started.
     */
    @Override // com.google.android.material.animation.AnimatableView.Listener
    public void onAnimationEnd() {
        ((AnimatorSet) this.target).start();
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        // Kind 18 uses the native-component proxy. Kind 19 casts target to
        // CrashlyticsRemoteConfigListener rather than to RemoteConfigDeferredProxy. Every other
        // kind hands the provider to ProxyAnalyticsConnector.
        switch (this.kind) {
            case 18:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            case 19:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                return;
            default:
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) this.target, provider);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object configContainer) {
        // Target is the FetchResponse captured at construction, and the success value must be a
        // ConfigContainer.
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) configContainer);
    }

    @Override // com.google.firebase.inappmessaging.internal.MetricsLoggerClient.EngagementMetricsLoggerInterface
    public void logEvent(byte[] bytes) {
        // Target must be the TransportClient, and the raw bytes pass through to
        // TransportClientModule.a.
        TransportClientModule.a((TransportClient) this.target, bytes);
    }

    @Override
    public void accept(Object obj) {
        // Kind 24 expects a TriggeredInAppMessage. Kind 25 and the default both expect a
        // CampaignFetchResult but send it to different receivers, so the argument's type depends
        // on kind.
        switch (this.kind) {
            case 24:
                FirebaseInAppMessaging.a((FirebaseInAppMessaging) this.target, (TriggeredInAppMessage) obj);
                return;
            case 25:
                ((AnalyticsEventsManager) this.target).updateContextualTriggers((CampaignFetchResult) obj);
                return;
            default:
                ((TestDeviceHelper) this.target).processCampaignFetch((CampaignFetchResult) obj);
                return;
        }
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        // Kind is ignored, and the subscriber must be the reactive k_2 type at runtime for the
        // cast to succeed.
        ProgrammaticContextualTriggerFlowableModule.b((ProgrammaticContextualTriggerFlowableModule) this.target, (io.reactivex.internal.operators.flowable.k_2) subscriber);
    }

    @Override // com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers.Listener
    public void onEventTrigger(String trigger) {
        // Here target is the Subscriber itself, and each trigger name is forwarded to it through
        // the module's static helper.
        ProgrammaticContextualTriggerFlowableModule.a((Subscriber) this.target, trigger);
    }

    /**
     * Target comes first and kind second. Together they fix every branch that later calls can
     * reach, and neither can change afterwards.
     */
    public CctBackendAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
