/*
 * Process-wide singleton over one private SharedPreferences file that stores login credentials, an
 * autologin flag, an account name, current and previous cookie and JSON strings, and a no-identity
 * flag. getInstance builds it lazily, and construction reads App.getApp(), so it must run after
 * App.onCreate. Writes use apply, which updates the in-memory preferences at once and saves them
 * to disk in the background.
 */
package com.zalteto.mobile.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalteto.mobile.App;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Metodi accessori per gestire il contenuto del backend webview di system credentials
 */
public class PreferenceStorage {
    /**
     * Name of the preferences file and prefix of every key, so clear wipes all of them together.
     */
    private static final String DEFAULT_STORAGE = "DEFAULT_STORAGE";

    private static final String CREDENTIALS_KEY = DEFAULT_STORAGE + "_CREDENTIALS";

    private static final String WEBVIEWDATA_ACCOUNT_KEY = DEFAULT_STORAGE + "_WEBVIEWDATA_ACCOUNT";
    private static final String WEBVIEWDATA_JSON_KEY = DEFAULT_STORAGE + "_WEBVIEWDATA_JSON";
    private static final String WEBVIEWDATA_COOKIE_KEY = DEFAULT_STORAGE + "_WEBVIEWDATA_COOKIE";

    private static final String WEBVIEWDATA_OLD_COOKIE_KEY = DEFAULT_STORAGE + "_WEBVIEWDATA_OLD_COOKIE";
    private static final String WEBVIEWDATA_OLD_JSON_KEY = DEFAULT_STORAGE + "_WEBVIEWDATA_OLD_JSON";

    private static final String NO_IDENTITY_ACCOUNT_KEY = DEFAULT_STORAGE + "_NO_IDENTITY_ACCOUNT";
    private static final String AUTOLOGIN_KEY = DEFAULT_STORAGE + "_AUTOLOGIN";

    private static   volatile PreferenceStorage localData = null;
    /**
     * Static and set in the constructor, so every later call through the single instance reuses
     * the same preferences object.
     */
    private static SharedPreferences sharedPref = null;
    private static Gson gson = null;
    // This run's credentials; the preferences keep them only while autologin is on.
    private String credentials;

    private PreferenceStorage() {
        if (localData != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        sharedPref = App.getApp().getSharedPreferences(DEFAULT_STORAGE, Context.MODE_PRIVATE);
        gson = new GsonBuilder().create();
    }

    public static PreferenceStorage getInstance() {
        if (localData == null) {
              synchronized (PreferenceStorage.class) {
                  if (localData == null) {
                      localData = new PreferenceStorage();
                  }
                  if(gson == null) {
                      gson = new GsonBuilder().create();
                  }
              }
        }
        return localData;
    }

    public void setAutoLogin(boolean val) {
        sharedPref.edit().putBoolean(AUTOLOGIN_KEY,val).apply();
    }

    public boolean isAutoLogin() {
        return sharedPref.getBoolean(AUTOLOGIN_KEY,false);
    }

    public String[] getCredentials() {
        // A stored value wins; without one, the in-memory credentials of this run are used, and
        // null comes back only when both are absent.
        String result = sharedPref.getString(CREDENTIALS_KEY, credentials);
        if (result == null) {
            return null;
        }
        return result.split("://:");
    }

    public void setOldCookie(String cookie) {
        sharedPref.edit().putString(WEBVIEWDATA_OLD_COOKIE_KEY,cookie).apply();
    }

    public void setOldJson(String json) {
        sharedPref.edit().putString(WEBVIEWDATA_OLD_JSON_KEY,json).apply();
    }

    public String getCookie() {
        return sharedPref.getString(WEBVIEWDATA_COOKIE_KEY, null);
    }

    public String getJson() {
        return sharedPref.getString(WEBVIEWDATA_JSON_KEY, null);
    }

    public String getOldCookie() {
        return sharedPref.getString(WEBVIEWDATA_OLD_COOKIE_KEY, null);
    }

    public String getOldJson() {
        return sharedPref.getString(WEBVIEWDATA_OLD_JSON_KEY, null);
    }

    /**
     * Call setAutoLogin first: the flag read here decides whether the pair is saved or any saved
     * pair is removed, while the in-memory copy is kept either way.
     */
    public void setCredentials(String username, String password) {
        StringBuilder result = new StringBuilder();
        // A null username or password is appended as the text "null".
        result.append(username);
        result.append("://:");
        result.append(password);
        credentials = result.toString();
        if (isAutoLogin()) {
            sharedPref.edit().putString(CREDENTIALS_KEY,result.toString()).apply();
        } else {
            sharedPref.edit().remove(CREDENTIALS_KEY).apply();
        }
    }

    public void setAccount(String account) {
        sharedPref.edit().putString(WEBVIEWDATA_ACCOUNT_KEY,account).apply();
    }

    public String getAccount() {
        return sharedPref.getString(WEBVIEWDATA_ACCOUNT_KEY, null);
    }

    public boolean isNoIdentityAccount( ) {
        return sharedPref.getBoolean(NO_IDENTITY_ACCOUNT_KEY,false);
    }

    public void setJson(String json) {
        sharedPref.edit().putString(WEBVIEWDATA_JSON_KEY,json).apply();
    }

    public void setCookie(String cookie) {
        sharedPref.edit().putString(WEBVIEWDATA_COOKIE_KEY,cookie).apply();
    }

    public void setNoIdentityAccount(Boolean val) {
        sharedPref.edit().putBoolean(NO_IDENTITY_ACCOUNT_KEY,val).apply();
    }

    /**
     * Removes every key, including the autologin and no-identity flags, along with the in-memory
     * credentials.
     */
    public void clear() {
        credentials = null;
        sharedPref.edit().clear().apply();
    }
}
