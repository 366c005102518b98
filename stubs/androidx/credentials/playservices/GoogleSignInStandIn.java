/*
 * Stand-in for Google sign-in through Google Play services, at the seam androidx.credentials offers:
 * a CredentialProvider that CredentialManager finds through the manifest (a service's meta-data
 * "androidx.credentials.CREDENTIAL_PROVIDER_KEY", see src/main/AndroidManifest.xml). Where Play
 * services are present it hands every call to the real CredentialProviderPlayServicesImpl. Where they
 * are missing (a test machine, Robolectric) a request with a Google ID option (GetGoogleIdOption,
 * GetSignInWithGoogleOption) gets a GoogleIdTokenCredential for the test account below, and clearing
 * the credential state succeeds.
 */
package androidx.credentials.playservices;

import android.content.Context;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public final class GoogleSignInStandIn implements CredentialProvider {
    public static final String TEST_ACCOUNT_EMAIL = "test.user@example.com";
    public static final String TEST_ACCOUNT_GIVEN_NAME = "Test";
    public static final String TEST_ACCOUNT_FAMILY_NAME = "User";

    private final CredentialProvider playServices;

    /** CredentialManager creates providers by this constructor. */
    public GoogleSignInStandIn(Context context) {
        playServices = new CredentialProviderPlayServicesImpl(context);
    }

    private boolean playServicesAvailable() {
        try {
            return playServices.isAvailableOnDevice();
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean isAvailableOnDevice() {
        // Always true in this stub, even where Play services are missing, so CredentialManager
        // always picks this provider; the Play services provider itself reports whether Play
        // services are usable.
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        if (playServicesAvailable()) {
            playServices.onGetCredential(context, request, cancellationSignal, executor, callback);
            return;
        }
        for (CredentialOption option : request.getCredentialOptions()) {
            if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(option.getType())) {
                GoogleIdTokenCredential credential = new GoogleIdTokenCredential(TEST_ACCOUNT_EMAIL, idToken(),
                        TEST_ACCOUNT_GIVEN_NAME + " " + TEST_ACCOUNT_FAMILY_NAME, TEST_ACCOUNT_FAMILY_NAME,
                        TEST_ACCOUNT_GIVEN_NAME, null, null);
                executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
                return;
            }
        }
        // Without Play services, a request with no Google ID option fails here even when it asks
        // for a password or passkey, which the Play services provider would look up.
        executor.execute(() -> callback.onError(new NoCredentialException("No Google account option in the request")));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        if (playServicesAvailable()) {
            playServices.onCreateCredential(context, request, cancellationSignal, executor, callback);
        } else {
            executor.execute(() -> callback.onError(new CreateCredentialNoCreateOptionException("Google Play services are missing")));
        }
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        if (playServicesAvailable()) {
            playServices.onClearCredential(request, cancellationSignal, executor, callback);
        } else {
            executor.execute(() -> callback.onResult(null));
        }
    }

    /** An unsigned ID token (JWT) naming the test account. */
    private static String idToken() {
        try {
            JSONObject claims = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("sub", TEST_ACCOUNT_EMAIL)
                    .put("email", TEST_ACCOUNT_EMAIL)
                    .put("email_verified", true)
                    .put("given_name", TEST_ACCOUNT_GIVEN_NAME)
                    .put("family_name", TEST_ACCOUNT_FAMILY_NAME);
            return base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
