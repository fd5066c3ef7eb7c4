package com.evroren.dropboxapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import com.evroren.parse.Parse;
import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.session.AccessTokenPair;
import com.dropbox.client2.session.AppKeyPair;
import com.dropbox.client2.session.Session;
import com.dropbox.client2.session.TokenPair;
import com.quateren.constants.AppConstants;

/**
 * Holds the Dropbox session and API client used by the application.
 */
@SuppressLint("NewApi")
public class DropBoxListener {
    final static private String ACCOUNT_PREFS_NAME = "prefs";
    final static private String ACCESS_KEY_NAME = "ACCESS_KEY";
    final static private String ACCESS_SECRET_NAME = "ACCESS_SECRET";
    public static final int FILE_SELECT_CODE = 0;
    public final static String PHOTO_DIR_ = "/";
    public static boolean dropboxcount = false;
    private Context context;
    public DropboxAPI<AndroidAuthSession> mApi;
    /**
     * One shared instance, created lazily by getInstance.
     */
    private static DropBoxListener instance;
    public boolean mLoggedIn;
    final static private Session.AccessType ACCESS_TYPE = Session.AccessType.APP_FOLDER;

    public DropBoxListener() {
    }

    public DropBoxListener(Context context) {
        this.context = context;
    }

    /**
     * The synchronized block makes sure only one instance of the DropboxAPI is
     * created in the Application. This is Singleton design pattern.
     */
    public static DropBoxListener getInstance(Context context) {
        // Locking on the class keeps two concurrent callers from each creating an instance. The
        // context from the first call is kept, and later contexts are ignored.
        synchronized (DropBoxListener.class) {
            if (instance == null) {
                instance = new DropBoxListener(context);
            }
            return instance;
        }
    }

    /**
     * DropboxAPI is initialized
     */
    public void setAuthentication() {
        AndroidAuthSession session = buildSession(); // pass the keys obtained
        // from dropbox
        mApi = new DropboxAPI<AndroidAuthSession>(session);
        // mLoggedIn is set only here and by setLoggedIn, so storing new keys in
        // getAuthenticateName does not change it.
        setLoggedIn(mApi.getSession().isLinked());
    }

    /**
     * Builds the session, reusing stored access tokens when available
     */
    private AndroidAuthSession buildSession() {
        AppKeyPair appKeyPair = new AppKeyPair("YOUR_APP_KEY", "YOUR_APP_SECRET");
        AndroidAuthSession session;

        // With a stored key and secret, the session starts with that token pair. Otherwise an
        // unlinked session is built and must go through authentication.
        String[] stored = getKeys();
        if (stored != null) {
            AccessTokenPair accessToken = new AccessTokenPair(stored[0],
                    stored[1]);
            session = new AndroidAuthSession(appKeyPair, ACCESS_TYPE,
                    accessToken);
        } else {
            session = new AndroidAuthSession(appKeyPair, ACCESS_TYPE);
        }

        return session;
    }

    /**
     * Keys are obtained
     */
    private String[] getKeys() {
        SharedPreferences prefs = context.getSharedPreferences(
                ACCOUNT_PREFS_NAME, Context.MODE_PRIVATE);
        String key = prefs.getString(ACCESS_KEY_NAME, null);
        String secret = prefs.getString(ACCESS_SECRET_NAME, null);
        // Both values must be present; a key without its secret counts as nothing stored and
        // yields null.
        if (key != null && secret != null) {
            String[] ret = new String[2];
            ret[0] = key;
            ret[1] = secret;
            return ret;
        } else {
            return null;
        }
    }

    /**
     * This is to set the LoggedIn to true or false.
     */
    public void setLoggedIn(boolean loggedIn) {
        mLoggedIn = loggedIn;
    }

    /**
     * Stored the keys got from the authenticator to preferences
     */
    public void storeKeys(String key, String secret) {
        SharedPreferences prefs = context.getSharedPreferences(
                ACCOUNT_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(ACCESS_KEY_NAME, key);
        edit.putString(ACCESS_SECRET_NAME, secret);
        // commit writes synchronously, so buildSession can read the keys as soon as this returns.
        edit.commit();
    }

    /**
     * This method is to show the toast message.
     */
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public void getAuthenticateName() {
        // StrictMode exists only from API 9. Permitting everything lets the accountInfo() network
        // calls below run on the calling thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Nothing happens unless the session reports a successful authentication.
        if (mApi.getSession().authenticationSuccessful()) {
            try {

                AndroidAuthSession session;
                session = mApi.getSession();
                if (session.authenticationSuccessful()) {
                    try {
                        // Mandatory call to complete the auth, before any account info is asked
                        session.finishAuthentication();
                        try {
                            // A DropboxException here is only logged; storing the keys still goes
                            // ahead.
                            Parse.getParse().getUIDEmailAddress(
                                    mApi.accountInfo().uid);
                        } catch (DropboxException e1) {

                            e1.printStackTrace();
                        }
                        // Store it locally in our app for later use
                        TokenPair tokens = session.getAccessTokenPair();
                        // The saved pair is what buildSession reuses on the next
                        // setAuthentication.
                        storeKeys(tokens.key, tokens.secret);

                        /**
                         * log the user name and uid and pass them to Parse
                         */
                        try {
                            // Each accountInfo() call is a separate request, so four are made in
                            // this block.
                            Log.i("displayName", mApi.accountInfo().displayName);
                            Log.i("UID", mApi.accountInfo().uid + "");
                            Parse.getParse().setUID(mApi.accountInfo().uid);
                            Parse.getParse().setDisplayname(
                                    mApi.accountInfo().displayName);
                            // The flag is set only when every account-info call above succeeded.
                            AppConstants.flag = 1;
                        } catch (DropboxException e) {
                            e.printStackTrace();
                        }

                    } catch (IllegalStateException e) {
                        Log.i("Error", "Error authenticating", e);
                    }
                }
            } catch (IllegalStateException e) {
                Log.i("DbAuthLog", "Error authenticating", e);
            }
        }
    }
}
