/*
 * Adapts UserRepository to the FTP server's UserManager. Every lookup reads the stored users anew
 * and matches an exact name among the enabled ones, so changes made in the app apply at the next
 * login without restarting the server. A matched account becomes a server user with write
 * permission, rooted at its first access folder. The server cannot save or delete users through
 * this manager.
 */
package net.xnano.android.ftpserver.service;

import org.apache.ftpserver.ftplet.Authentication;
import org.apache.ftpserver.ftplet.AuthenticationFailedException;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.User;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.usermanager.UsernamePasswordAuthentication;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import data.UserRepository;
import model.UserAccount;

/** Logs the enabled users of UserRepository in, with write access, rooted at their access folder. */
class AccountUserManager implements UserManager {

    private UserAccount find(String name) {
        for (UserAccount account : UserRepository.getInstance().getUsers()) {
            // Disabled users are skipped, so they count as not existing and cannot log in. When
            // names repeat, the first enabled match wins.
            if (account.isEnabled() && account.getName().equals(name)) {
                return account;
            }
        }
        return null;
    }

    private User toUser(UserAccount account) {
        BaseUser user = new BaseUser();
        user.setName(account.getName());
        // Only the first access path becomes the home folder. With no paths the home directory is
        // null.
        user.setHomeDirectory(account.getAccessPaths().isEmpty() ? null : account.getAccessPaths().get(0));
        // In ConcurrentLoginPermission, zero limits mean no cap on logins, in total or per IP
        // address.
        user.setAuthorities(Arrays.<Authority>asList(new WritePermission(), new ConcurrentLoginPermission(0, 0)));
        return user;
    }

    @Override
    public User getUserByName(String name) {
        UserAccount account = find(name);
        return account == null ? null : toUser(account);
    }

    @Override
    public String[] getAllUserNames() {
        List<String> names = new ArrayList<>();
        // Lists every stored name, disabled users included, unlike getUserByName and doesExist.
        for (UserAccount account : UserRepository.getInstance().getUsers()) {
            names.add(account.getName());
        }
        return names.toArray(new String[0]);
    }

    @Override
    public void delete(String name) {
        throw new UnsupportedOperationException("Users are managed by the app");
    }

    @Override
    public void save(User user) {
        throw new UnsupportedOperationException("Users are managed by the app");
    }

    @Override
    public boolean doesExist(String name) {
        return find(name) != null;
    }

    @Override
    public User authenticate(Authentication authentication) throws AuthenticationFailedException {
        // Anonymous and other kinds of authentication skip straight to the failure below.
        if (authentication instanceof UsernamePasswordAuthentication) {
            UsernamePasswordAuthentication login = (UsernamePasswordAuthentication) authentication;
            UserAccount account = find(login.getUsername());
            // The password is compared exactly as stored, so the match is case-sensitive.
            if (account != null && account.getPassword().equals(login.getPassword())) {
                return toUser(account);
            }
        }
        throw new AuthenticationFailedException("Authentication failed");
    }

    @Override
    public String getAdminName() {
        return "admin";
    }

    @Override
    public boolean isAdmin(String name) {
        // No user is treated as admin, whatever name getAdminName returns.
        return false;
    }
}
