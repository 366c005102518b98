/*
 * Implements many single-method interfaces without capturing any object; the only state is an
 * integer kind. Where one interface has several helpers, kind selects one and unmatched values
 * fall to the default branch. Every result is computed solely from the call's arguments and static
 * helpers. Several methods ignore kind altogether, and get always throws.
 */
package app.adapters;

import app.campaigns.Campaign;
import app.campaigns.SeenCampaignsMessage;
import app.checks.Preconditions;
import app.functions.AnimationUpdateListener;
import app.functions.CompletionHandler;
import app.functions.Tagged;
import app.plugins.Flowables;
import app.values.ValueProvider;
import app.values.ValueTransform;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.internal.f;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.m_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.reactivex.internal.operators.observable.r_2;

import java.util.List;

public final class RoutingAdapter implements ValueProvider, Interpolator, ValueTransform, ShapeAppearanceModel.CornerSizeUnaryOperator, f, TextInputLayout.LengthCounter, m_2, LibraryVersionComponent.VersionExtractor, OnFailureListener, OnSuccessListener, Tagged, AnimationUpdateListener, CompletionHandler {
    // Selects which callback body this instance dispatches to.
    public final int kind;

    @Override
    public Object apply(Object obj) {
        // Kind 0 expects a byte array, 21 a CrashlyticsReport, 27 a SeenCampaignsMessage, 28 a
        // List, and any other kind a Campaign. A mismatched argument fails at the cast.
        switch (this.kind) {
            case 0:
                return TransportClientModule.b((byte[]) obj);
            case 21:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 27:
                return ((SeenCampaignsMessage) obj).getAlreadySeenCampaignsList();
            case 28:
                List list = (List) obj;
                // A null list stops here with the message "source is null", before anything is
                // wrapped.
                Preconditions.checkNotNull(list, "source is null");
                return Flowables.wrap(new r_2(list));
            default:
                return ((Campaign) obj).getCampaignId();
        }
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        // Kind is ignored, and every corner size is mapped through MaskableFrameLayout.a.
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        // The length comes entirely from TextInputLayout.b, whatever kind holds.
        return TextInputLayout.b(editable);
    }

    /**
     * The body is empty, so any exception passed here is dropped.
     */
    public void ignoreFailure(Exception exc) {
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // Kinds 1 to 6 each select a different Transition helper. Any other kind, including 0,
        // uses Transition.b.
        switch (this.kind) {
            case 1:
                return Transition.a(f);
            case 2:
                return Transition.h(f);
            case 3:
                return Transition.f(f);
            case 4:
                return Transition.e(f);
            case 5:
                return Transition.c(f);
            case 6:
                return Transition.g(f);
            default:
                return Transition.b(f);
        }
    }

    @Override
    public void b(ValueAnimator valueAnimator, View view) {
        // Kinds 10, 11 and 12 select helpers d, a and b. Every other kind uses c, and the animator
        // and view are passed through unchanged.
        switch (this.kind) {
            case 10:
                MultiViewUpdateListener.d(valueAnimator, view);
                return;
            case 11:
                MultiViewUpdateListener.a(valueAnimator, view);
                return;
            case 12:
                MultiViewUpdateListener.b(valueAnimator, view);
                return;
            default:
                MultiViewUpdateListener.c(valueAnimator, view);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // Every failure reaching this listener goes to FirebaseCrashlytics.a, whatever kind holds.
        FirebaseCrashlytics.a(exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // The success value is cast to String, so only tasks yielding strings can use this
        // listener.
        FirebaseInAppMessaging.b((String) obj);
    }

    @Override
    public void run() {
        // Kind 24 runs DisplayCallbacksImpl.a, and any other kind runs k.
        switch (this.kind) {
            case 24:
                DisplayCallbacksImpl.a();
                return;
            default:
                DisplayCallbacksImpl.k();
                return;
        }
    }

    @Override
    public Object get() {
        // This always throws IllegalStateException, whatever kind holds, so the provider can never
        // yield a value.
        throw new IllegalStateException();
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        // The argument is cast to Throwable before the switch, so a wrong type fails for every
        // kind. Kind 23 picks helper b, and any other kind picks c.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 23:
                DisplayCallbacksImpl.b(th);
                return;
            default:
                DisplayCallbacksImpl.c(th);
                return;
        }
    }

    /**
     * Kind is the only state and never changes, so one instance always takes the same branches.
     */
    public RoutingAdapter(int kind) {
        this.kind = kind;
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        int i = this.kind;
        // The argument must be a Context. Kinds 16, 17 and 18 select helpers c, b and d, and every
        // other kind selects a.
        Context context = (Context) obj;
        switch (i) {
            case 16:
                return FirebaseCommonRegistrar.c(context);
            case 17:
                return FirebaseCommonRegistrar.b(context);
            case 18:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }
}
