package model;

import java.util.ArrayList;
import java.util.List;

/** An FTP login: name, password, whether it may log in, and the folders it is rooted at. */
public class UserAccount {

    private final String name;
    private final String password;
    private boolean enabled;
    private final List<String> accessPaths = new ArrayList<>();

    public UserAccount(String name, String password, boolean enabled) {
        this.name = name;
        this.password = password;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<String> getAccessPaths() {
        return accessPaths;
    }
}
