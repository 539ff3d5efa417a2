/*
 * Stores a user object encrypted with an AndroidKeyStore AES key that requires user
 * authentication, and recovers it after a successful biometric prompt. authenticate creates the
 * key if it is missing, then opens the cipher for decryption when encrypted credentials are
 * already stored, or for encryption otherwise, and hands that cipher to BiometricPrompt. On
 * success the callback either decrypts and parses the stored user, or takes the current web user
 * from the user manager, encrypts it and saves the ciphertext and IV in preferences. The user is
 * passed to the listener after a 500 ms timer on the main thread. Key and crypto failures delete
 * the key entry and the stored ciphertext.
 */
package app.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import androidx.core.content.ContextCompat;
import app.elneto.Preferences;
import app.elneto.UserManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import logging.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.ModelAdapterFactory;
import de.oblefen.net.common.data.model.User;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

@TargetApi(23)
@SuppressLint("NewApi")
public class FingerprintLogin {

    private final AppCompatActivity activity;
    /**
     * Set by initCipher and used by saveCredentials or loadCredentials after the prompt has
     * authorised it; the CryptoObject wraps this same instance.
     */
    private Cipher cipher;
    private KeyStore keyStore;
    /**
     * Assigned only in isFingerprintAvailable. initCipher uses it when the key reports that the
     * user is not authenticated, so isFingerprintAvailable has to run before authenticate.
     */
    private KeyguardManager keyguardManager;
    private final Executor executor;
    private final Gson gson;
    private final Preferences preferences;
    /**
     * Supplies the current web user that is encrypted when nothing is stored yet.
     */
    private final UserManager userRepository;
    private LoginListener listener;
    /**
     * Pending delayed success notification; a newer success disposes an older pending one, so the
     * listener hears only the latest success.
     */
    private Disposable pendingTimer;

    public FingerprintLogin(final AppCompatActivity activity) {
        this.activity = activity;
        // The main executor makes the BiometricPrompt callbacks run on the UI thread, where the
        // Toasts are shown.
        this.executor = ContextCompat.getMainExecutor(activity);
        this.preferences = ApplicationBase.getInstance(activity).getAppComponent().getPreferences();
        this.userRepository = ApplicationBase.getInstance(activity).getAppComponent().getAdService();
        this.listener = null;

        // The same Gson instance serialises the user in saveCredentials and parses it in
        // loadCredentials, so both sides use the adapters from ModelAdapterFactory.
        this.gson = new GsonBuilder()
                .registerTypeAdapterFactory(ModelAdapterFactory.create())
                .create();
    }

    /**
     * Deletes the key alias and the encrypted credential preference. hasStoredCredentials then
     * turns false, and the next authenticate generates a fresh key and runs in encrypt mode. The
     * stored IV preference stays until the next save overwrites it.
     */
    private void clearCredentials() {
        try {
            this.keyStore.deleteEntry("KeyStorePublicKey");
            this.preferences.delete("PreferencesCredentialsKey");
        } catch (final KeyStoreException x) {
            Logger.report(x);
        }
    }

    private void initKeyStore() {
        try {
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore has to be loaded with a null parameter before it can be queried.
            this.keyStore.load(null);
            // The key is generated only once and later calls reuse the alias. Requiring user
            // authentication makes cipher.init throw UserNotAuthenticatedException or
            // KeyPermanentlyInvalidatedException, and initCipher handles both.
            if (!this.keyStore.containsAlias("KeyStorePublicKey")) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                if (keyGenerator != null) {
                    keyGenerator.init(new KeyGenParameterSpec
                            .Builder("KeyStorePublicKey", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .build());
                    keyGenerator.generateKey();
                }
            }
        } catch (KeyStoreException ex) {
            clearCredentials();
            ex.printStackTrace();
        } catch (Throwable x) {
            x.printStackTrace();
        }
    }

    /**
     * Returns true only when the cipher is ready: encrypt mode with the key alone, where the
     * cipher picks the IV that saveCredentials later reads, or decrypt mode with the Base64 IV
     * stored in preferences. Decrypt mode without a stored IV, any other mode, a missing keystore,
     * or any caught exception all give false, and then authenticate shows no prompt.
     */
    private boolean initCipher(final int mode) {
        final String transformationType = KeyProperties.KEY_ALGORITHM_AES + "/" +
                KeyProperties.BLOCK_MODE_CBC + "/" +
                KeyProperties.ENCRYPTION_PADDING_PKCS7;

        try {
            this.cipher = Cipher.getInstance(transformationType);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException x) {
            clearCredentials();
            Logger.log(x);
        }

        try {
            if (this.keyStore != null) {
                this.keyStore.load(null);
                SecretKey key = (SecretKey) this.keyStore.getKey("KeyStorePublicKey", null);

                if (mode == Cipher.ENCRYPT_MODE) {
                    this.cipher.init(mode, key);
                    return true;
                } else if (mode == Cipher.DECRYPT_MODE) {
                    String encryptedIv = this.preferences.getString("PreferencesCredentialsEncryptionIv", null);
                    if (!TextUtils.isEmpty(encryptedIv)) {
                        final byte[] iv = Base64.decode(encryptedIv, Base64.NO_WRAP);
                        final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                        this.cipher.init(mode, key, ivParameterSpec);
                        return true;
                    }
                } else {
                    return false;
                }
            }
        } catch (UserNotAuthenticatedException ex) {
            // Asks for the device lock-screen credential with request code 1, and the result goes
            // to the activity. This call still returns false, so no biometric prompt is shown this
            // time.
            Intent intent = this.keyguardManager.createConfirmDeviceCredentialIntent(
                    this.activity.getString(R.string.confirm_device_credentials_title),
                    this.activity.getString(R.string.confirm_device_credentials_description));
            this.activity.startActivityForResult(intent, 1);
        } catch (KeyPermanentlyInvalidatedException ex) {
            // The key can no longer be used, for example after biometric enrollment changed, so
            // the key and the stored ciphertext are removed.
            invalidateKeys();
        } catch (CertificateException | NoSuchAlgorithmException | IOException
                | KeyStoreException | UnrecoverableKeyException
                | InvalidKeyException | InvalidAlgorithmParameterException ex) {
            clearCredentials();
            Logger.log(ex);
        }

        return false;
    }

    private void invalidateKeys() {
        clearCredentials();
    }

    public boolean canAuthenticate() {
        // Only missing or unavailable hardware gives false; a device with no enrolled biometrics
        // still returns true here.
        int code = BiometricManager.from(this.activity).canAuthenticate();
        return code != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE && code != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
    }

    public void setFingerprintEnabled(final boolean enabled) {
        this.preferences.putBoolean2("PreferencesFingerprintEnabledKey", enabled);
    }

    public void setListener(final LoginListener listener) {
        this.listener = listener;
    }

    public interface LoginListener {
        void onFingerprintError(String message);

        void onLoginSucceeded(User user);
    }

    public void authenticate() {
        if (this.activity != null) {
            initKeyStore();
            // With no ciphertext stored, a successful prompt will encrypt the current web user;
            // with ciphertext stored, it will decrypt it.
            int mode = hasStoredCredentials() ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE;
            if (initCipher(mode)) {
                final BiometricPrompt biometricPrompt = new BiometricPrompt(this.activity, this.executor, new BiometricPrompt.AuthenticationCallback() {

                    private void notifySuccess(User user, Long time) throws Exception {
                        String successMessage = FingerprintLogin.this.activity.getString(R.string.fingerprint_success_message);
                        Toast.makeText(FingerprintLogin.this.activity, successMessage, Toast.LENGTH_LONG).show();
                        if (listener != null) {
                            listener.onLoginSucceeded(user);
                        }
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errMsgId) {
                        super.onAuthenticationError(errorCode, errMsgId);
                        if (listener != null) {
                            listener.onFingerprintError("Fingerabdruck nicht erkannt");
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        if (listener != null) {
                            listener.onFingerprintError("Fingerabdruck nicht erkannt");
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);

                        User user;
                        // Checked again at callback time, so this branch matches the cipher mode
                        // chosen before the prompt was shown.
                        if (FingerprintLogin.this.hasStoredCredentials()) {
                            user = loadCredentials();
                        } else {
                            // When the web user is null nothing is saved, and with nothing stored
                            // the callback ends without notifying the listener.
                            user = userRepository.getWebUser();
                            if (user != null) {
                                saveCredentials(user);
                            }
                        }

                        if (user != null) {
                            // Any earlier pending notification is disposed so two close successes
                            // do not notify twice.
                            if (pendingTimer != null && !pendingTimer.isDisposed()) {
                                pendingTimer.dispose();
                            }
                            final User loggedInUser = user;
                            // Erfolg nach kurzer Verzögerung auf dem Main-Thread melden
                            pendingTimer = Observable.timer(500L, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(l -> notifySuccess(loggedInUser, l));
                        } else if (FingerprintLogin.this.hasStoredCredentials()) {
                            // Stored ciphertext that fails to decrypt is dropped: a failure toast
                            // is shown and the key and ciphertext are removed, so the next attempt
                            // starts again in encrypt mode.
                            String errorMsg = FingerprintLogin.this.activity.getString(R.string.fingerprint_failure_message);
                            Toast.makeText(FingerprintLogin.this.activity, errorMsg, Toast.LENGTH_LONG).show();
                            clearCredentials();
                        }
                    }
                });

                Resources resources = this.activity.getResources();
                // Binding the cipher to the prompt allows the authentication-bound key to be used
                // by this cipher once the user authenticates.
                final BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(this.cipher);
                // Without required confirmation, passive biometrics such as face unlock succeed
                // without an extra confirm tap.
                biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                                .setTitle(resources.getString(R.string.fingerprint_title))
                                .setSubtitle(resources.getString(R.string.fingerprint_subtitle))
                                .setNegativeButtonText(resources.getString(R.string.fingerprint_use_password))
                                .setConfirmationRequired(false)
                                .build(),
                        cryptoObject);
            }
        }
    }

    public boolean hasStoredCredentials() {
        final String encryptedPassword = this.preferences.getString("PreferencesCredentialsKey", null);
        return !TextUtils.isEmpty(encryptedPassword);
    }

    public boolean isFingerprintAvailable() {
        // True only with a secure lock screen and with biometrics enrolled; other canAuthenticate
        // errors, such as missing hardware, still count as available here. Also assigns
        // keyguardManager as a side effect.
        boolean isCompatible = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BiometricManager biometricManager = BiometricManager.from(this.activity);
            int avail = biometricManager.canAuthenticate();
            this.keyguardManager = (KeyguardManager) this.activity.getSystemService(Context.KEYGUARD_SERVICE);
            isCompatible = this.keyguardManager.isKeyguardSecure() && avail != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
        }
        return isCompatible;
    }

    public boolean isFingerprintEnabled() {
        // An unset flag defaults to true and is then written back, so after the first read the
        // flag is persisted; a stored false is returned without any write.
        final boolean enabled = this.preferences.getBoolean("PreferencesFingerprintEnabledKey", true);
        if (enabled) {
            this.preferences.putBoolean2("PreferencesFingerprintEnabledKey", true);
        }
        return enabled;
    }

    /**
     * Needs the cipher initialised in ENCRYPT_MODE. The IV chosen at init is stored as Base64
     * NO_WRAP next to the ciphertext for the decrypt path in initCipher. Nothing is stored when
     * doFinal fails, and a successful save also turns fingerprint login back on.
     */
    private void saveCredentials(final User user) {
        final byte[] iv = this.cipher.getIV();
        final String json = this.gson.toJson(user);
        final byte[] bytes = json.getBytes(Charset.defaultCharset());

        byte[] result = null;
        try {
            result = this.cipher.doFinal(bytes);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }

        if (result != null) {
            final String encryptedResult = Base64.encodeToString(result, Base64.NO_WRAP);
            this.preferences.putString2("PreferencesCredentialsKey", encryptedResult);

            final String ivBase64 = Base64.encodeToString(iv, Base64.NO_WRAP);
            this.preferences.putString2("PreferencesCredentialsEncryptionIv", ivBase64);
            setFingerprintEnabled(true);
        }
    }

    /**
     * Reverses saveCredentials: Base64 decode, then doFinal with the cipher initialised in
     * DECRYPT_MODE with the stored IV, then JSON into User. Returns null when nothing is stored or
     * decryption fails.
     */
    private User loadCredentials() {
        String encryptedCredentials = this.preferences.getString("PreferencesCredentialsKey", null);
        if (!TextUtils.isEmpty(encryptedCredentials)) {
            final byte[] bytes = Base64.decode(encryptedCredentials, Base64.NO_WRAP);
            byte[] result = null;

            try {
                result = this.cipher.doFinal(bytes);
            } catch (BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }

            if (result != null) {
                String json = new String(result, Charset.defaultCharset());
                return this.gson.fromJson(json, User.class);
            }
        }

        return null;
    }
}
