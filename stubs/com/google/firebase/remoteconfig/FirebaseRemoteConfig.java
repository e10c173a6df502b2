/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), the public calls the
 * app makes. fetch() GETs a flat JSON object of string values from the URL in the system property
 * firebase.remoteconfig.url (default http://127.0.0.1:8080/remote-config, the stand-in server);
 * activate() makes the fetched values the ones getString answers. Every fetch goes to the server:
 * the minimum fetch interval is kept but not applied. Tasks are real play-services-tasks Tasks, so
 * listeners added without an executor run on the main thread, as with Firebase.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final String URL_PROPERTY = "firebase.remoteconfig.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8080/remote-config";

    private static FirebaseRemoteConfig instance;
    private static final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });

    private volatile Map<String, String> fetched;
    /**
     * Held only in memory, so a new process starts empty; Firebase keeps activated values on disk
     * across starts.
     */
    private volatile Map<String, String> active = Collections.emptyMap();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return Tasks.call(executor, () -> {
            fetched = download(System.getProperty(URL_PROPERTY, DEFAULT_URL));
            return null;
        });
    }

    /** True when fetched values were made active, false when there was nothing new to activate. */
    public Task<Boolean> activate() {
        return Tasks.call(executor, () -> {
            Map<String, String> values = fetched;
            if (values == null) {
                return false;
            }
            fetched = null;
            active = values;
            return true;
        });
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, ignored -> activate());
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }

    private static Map<String, String> download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try {
            // A failed fetch fails its task with an IOException here, where Firebase fails it with
            // a FirebaseRemoteConfigException.
            if (connection.getResponseCode() != 200) {
                throw new IOException("Remote config fetch failed: HTTP " + connection.getResponseCode());
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject json = new JSONObject(body);
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        } catch (org.json.JSONException e) {
            throw new IOException("Remote config fetch failed: " + e.getMessage(), e);
        } finally {
            connection.disconnect();
        }
    }
}
