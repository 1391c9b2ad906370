/*
 * Stores every FTP user as one JSON array string under a single preference key. Each read parses
 * the whole array into fresh UserAccount objects, and each change reads the list, edits it and
 * writes it all back. The methods are synchronized, so one read-modify-write cannot interleave
 * with another.
 */
package data;

import android.content.Context;

import net.xnano.android.ftpserver.MainApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import model.UserAccount;
import util.PrefsHelper;

/** The FTP users, kept as one JSON list in the app's preferences. */
public class UserRepository {

    private static final String KEY_USERS = "xnano.ftpserver.Users";
    private static final UserRepository INSTANCE = new UserRepository();

    public static UserRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Uses the application instance, so no caller has to pass a context. MainApplication.onCreate
     * must have run first.
     */
    private Context context() {
        return MainApplication.getInstance();
    }

    public synchronized List<UserAccount> getUsers() {
        // Each call builds new objects, so an edit to a returned user is stored only when a saving
        // method writes it.
        List<UserAccount> users = new ArrayList<>();
        try {
            // The stored string is parsed with "[]" passed as the default. Every entry needs name,
            // password, enabled and paths, and a missing key or malformed JSON raises
            // JSONException, which is rethrown unchecked.
            JSONArray array = new JSONArray(PrefsHelper.getString(context(), KEY_USERS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                UserAccount user = new UserAccount(json.getString("name"), json.getString("password"),
                        json.getBoolean("enabled"));
                JSONArray paths = json.getJSONArray("paths");
                for (int j = 0; j < paths.length(); j++) {
                    user.getAccessPaths().add(paths.getString(j));
                }
                users.add(user);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return users;
    }

    public synchronized void addUser(UserAccount user) {
        List<UserAccount> users = getUsers();
        // Appends without comparing names, so two users can end up with the same name.
        users.add(user);
        save(users);
    }

    public synchronized void setEnabled(String name, boolean enabled) {
        List<UserAccount> users = getUsers();
        for (UserAccount user : users) {
            // Every user with that name changes. An unknown name changes nothing, but the list is
            // still written back.
            if (user.getName().equals(name)) {
                user.setEnabled(enabled);
            }
        }
        save(users);
    }

    private void save(List<UserAccount> users) {
        JSONArray array = new JSONArray();
        try {
            for (UserAccount user : users) {
                // These keys must match the ones getUsers reads, giving entries like
                // {"name":"bob","password":"pw","enabled":true,"paths":["/sdcard"]}.
                array.put(new JSONObject().put("name", user.getName()).put("password", user.getPassword())
                        .put("enabled", user.isEnabled()).put("paths", new JSONArray(user.getAccessPaths())));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        PrefsHelper.putString(context(), KEY_USERS, array.toString());
    }
}
